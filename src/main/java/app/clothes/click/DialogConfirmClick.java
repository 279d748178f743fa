package app.clothes.click;

import android.view.View;

import per.goweii.anylayer.Layer;

public final class DialogConfirmClick implements View.OnClickListener {
    public final Layer dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DialogConfirmClick(Layer dialog) {
        this.dialog = dialog;
    }
}
