package app.clothes.click;

import android.view.View;

import m.a.a.u;

public final class DialogCloseClick implements View.OnClickListener {
    public final u dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.b();
    }

    public DialogCloseClick(u dialog) {
        this.dialog = dialog;
    }
}
