/*
 * Click listener that uses TabSwitchHelper to move the tabs and pager held by a DialogHolder to
 * the second position, index 1. Only after that does it dismiss the Layer it was given.
 */
package wallpaper.click;

import android.view.View;

import per.goweii.anylayer.Layer;

/**
 * 切换到索引 1 的 Tab 并关闭对话框的点击监听器。
 */
public final class SecondTabClickListener implements View.OnClickListener {
    public final DialogHolder dialogHolder;
    public final Layer dialog;

    @Override
    public final void onClick(View v) {
        TabSwitchHelper.switchTab(dialogHolder.tabs, dialogHolder.pager, 1);
        dialog.dismiss();
    }

    public SecondTabClickListener(DialogHolder dialogHolder, Layer dialog) {
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }
}
