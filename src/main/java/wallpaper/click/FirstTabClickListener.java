package wallpaper.click;

import android.view.View;

import m.a.a.u;

/**
 * 切换到索引 1 的 Tab 并关闭对话框的点击监听器。
 */
public final class FirstTabClickListener implements View.OnClickListener {
    public final DialogHolder dialogHolder;
    public final u dialog;

    @Override
    public final void onClick(View v) {
        DialogHolder holder = this.dialogHolder;
        TabSwitchHelper.switchTab(holder.tabs, holder.pager, 1);
        dialog.b();
    }

    public FirstTabClickListener(DialogHolder dialogHolder, u dialog) {
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }
}
