/*
 * Click listener that dismisses the AnyLayer Layer it was built with, no matter which view was
 * clicked.
 */
package wallpaper.click;

import android.view.View;

import per.goweii.anylayer.Layer;

/**
 * 简单关闭对话框的点击监听器。
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Layer dialog;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    public DismissClickListener(Layer dialog) {
        this.dialog = dialog;
    }
}
