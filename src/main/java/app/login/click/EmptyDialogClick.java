package app.login.click;

import android.view.View;

import m.a.a.u;

public final class EmptyDialogClick implements u.e_2 {
    public static final EmptyDialogClick INSTANCE = new EmptyDialogClick();

    @Override
    public final void onClick(u dialog, View view) {
    }
}
