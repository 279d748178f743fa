package wallpaper.click;

import android.view.View;

import m.a.a.u;

/**
 * 简单关闭对话框的点击监听器。
 */
public final class DismissClickListener implements View.OnClickListener {
    public final u dialog;

    @Override
    public final void onClick(View v) {
        dialog.b();
    }

    public DismissClickListener(u dialog) {
        this.dialog = dialog;
    }
}
