package app.clothes.click;

import android.view.View;

import per.goweii.anylayer.Layer;

public final class DialogCloseClick implements View.OnClickListener {
    public final Layer dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DialogCloseClick(Layer dialog) {
        this.dialog = dialog;
    }
}
