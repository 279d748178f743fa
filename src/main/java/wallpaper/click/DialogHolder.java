/*
 * Copies the first three tab titles from the tab row into the dialog's three shortcut labels, then
 * gives each shortcut and the close icon its own click listener. The holder keeps the tab row and
 * pager as public final fields, and each tab listener is handed this holder and the dialog.
 */
package wallpaper.click;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zaltavia.module_wallpaper.R;

import per.goweii.anylayer.Layer;

/** The wallpaper screen's tab dialog: shortcuts to the first three channels and a close button. */
public final class DialogHolder implements Layer.DataBinder {
    /**
     * Public so the click listeners, which receive this holder, can read the tab row and the
     * pager.
     */
    public final LinearLayout tabs;
    public final ViewPager pager;

    public DialogHolder(LinearLayout tabs, ViewPager pager) {
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public void bindData(Layer dialog) {
        // Order matters: position i in this array is filled from tab child i, so shortcut 0
        // mirrors the first tab.
        int[] ids = {R.id.tv_tab_0, R.id.tv_tab_1, R.id.tv_tab_2};
        for (int i = 0; i < ids.length; i++) {
            TextView shortcut = dialog.getView(ids[i]);
            // With fewer than three tabs, the leftover shortcuts get empty text; for example, two
            // tabs leave the third label blank. Each tab child is cast to TextView.
            shortcut.setText(i < tabs.getChildCount() ? ((TextView) tabs.getChildAt(i)).getText() : "");
        }
        // Each tab listener gets both this holder and the dialog, so it can reach the tab row, the
        // pager and the layer it sits on.
        dialog.getView(R.id.tv_tab_0).setOnClickListener(new FirstTabClickListener(this, dialog));
        dialog.getView(R.id.tv_tab_1).setOnClickListener(new SecondTabClickListener(this, dialog));
        dialog.getView(R.id.tv_tab_2).setOnClickListener(new ThirdTabClickListener(this, dialog));
        dialog.getView(R.id.iv_close).setOnClickListener(new DismissClickListener(dialog));
    }
}
