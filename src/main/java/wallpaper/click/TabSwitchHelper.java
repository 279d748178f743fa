/*
 * A static, non-instantiable helper that moves the pager to a page and marks the matching tab
 * selected.
 */
package wallpaper.click;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/** Shows a channel: its page in the pager and its tab marked selected. */
public final class TabSwitchHelper {

    private TabSwitchHelper() {
    }

    public static void switchTab(LinearLayout tabs, ViewPager pager, int index) {
        // Without an adapter, or with an index past the last page, nothing changes at all. For
        // example, with 3 pages, index 3 returns here.
        if (pager.getAdapter() == null || index >= pager.getAdapter().getCount()) {
            return;
        }
        pager.setCurrentItem(index);
        // Every child is visited, so exactly the child at index ends up selected and any earlier
        // selection is cleared.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
    }
}
