/*
 * Shared layer click listener whose onClick does nothing, whatever layer or view it receives.
 */
package app.login.click;

import android.view.View;

import per.goweii.anylayer.Layer;

public final class EmptyDialogClick implements Layer.OnClickListener {
    public static final EmptyDialogClick INSTANCE = new EmptyDialogClick();

    @Override
    public final void onClick(Layer dialog, View view) {
    }
}
