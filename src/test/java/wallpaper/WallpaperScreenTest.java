/*
 * Opens WallpaperActivity against a BackendServer and waits for five channel tabs and the first
 * page's pictures. It then uses the iv_more dialog's shortcuts to switch channels and to close the
 * dialog. The server address is set as a system property before the activity is built and cleared
 * after the test.
 */
package wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaltavia.module_wallpaper.R;
import com.zaltavia.module_wallpaper.WallpaperActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The wallpaper screen: channels as tabs over pages of pictures, and the tab dialog's shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperScreenTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    @Test
    public void tabDialogShortcutsSwitchChannelAndClose() throws Exception {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        LinearLayout tabs = activity.findViewById(R.id.ll_tabs);
        ViewPager pager = activity.findViewById(R.id.vp_wallpaper);
        // Tabs and pages are filled from server answers, so each is awaited by idling the looper.
        waitFor(() -> tabs.getChildCount() == 5);
        assertEquals("4K专区", ((TextView) tabs.getChildAt(0)).getText().toString());
        waitFor(() -> pager.getChildCount() > 0 && ((RecyclerView) pager.getChildAt(0)).getAdapter() != null);
        // The first channel's page lists 25 pictures.
        assertEquals(25, ((RecyclerView) pager.getChildAt(0)).getAdapter().getItemCount());

        activity.findViewById(R.id.iv_more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView second = dialog.findViewById(R.id.tv_tab_2);
        assertEquals("爱情美图", second.getText().toString());
        // tv_tab_2 picks the channel at index 2: the pager moves there, that tab becomes selected
        // and the dialog closes.
        second.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.iv_more).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // tv_tab_0 takes the pager back to the first channel.
        dialog.findViewById(R.id.tv_tab_0).performClick();
        assertEquals(0, pager.getCurrentItem());

        activity.findViewById(R.id.iv_more).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // iv_close only closes the dialog, so the channel stays at 0.
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * Runs up to 500 rounds of idling and 20 ms sleeps, about 10 s in all, then asserts the
     * condition once more, so a success on the last round still passes.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
