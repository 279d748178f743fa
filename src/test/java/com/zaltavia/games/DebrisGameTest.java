/*
 * Tests the debris game's page bridge. showAccountDialog picks a dialog from its arguments and
 * amount, and each path ends by loading javascript:getPhone with a true or false flag that the
 * tests pin down. When the video fails, nothing is loaded. Other tests cover the direct video's
 * toast and task report, an interstitial started from a non-main thread, and the getters that give
 * the page the stored token, user id and app id. Every test opens a fresh screen through openGame.
 */
package com.zaltavia.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.widget.TextView;

import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.game_debris.Debris2Activity;
import com.zaltavia.game_debris.bridgt.DebrisWebContrl;
import com.zaltavia.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebrisGameTest extends GameTestSupport {
    private static final String PAGE = "file:///android_asset/gp2.html";

    private Debris2Activity debris;
    private DebrisWebContrl bridge;

    private void openGame() {
        debris = open("/gameDebris/Debris2Activity", Debris2Activity.class);
        assertEquals(PAGE, lastUrl(debris));
        bridge = bridge(debris);
        // the double-tap guard keeps its last tap across tests, while the clock starts anew
        try {
            // lastClickTime is static, as setLong(null, …) requires. Setting it to 0 lets the
            // first tap of each test through; renaming the field breaks every test here.
            java.lang.reflect.Field last = com.zaltavia.utils.DoubleClick.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure is rethrown as an immediate test failure.
            throw new AssertionError(e);
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Returns null only when the multiplier layout holds no text starting with "+".
     */
    private static String amount(Dialog dialog) {
        if (dialog.findViewById(R.id.tv_amount) != null) { // the credited dialog
            return text(dialog, R.id.tv_amount);
        }
        // the multiplier dialog: its one text that starts with "+"
        android.view.ViewGroup root = (android.view.ViewGroup) dialog.findViewById(R.id.dialog_acquire).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TextView && ((TextView) root.getChildAt(i)).getText().toString().startsWith("+")) {
                return ((TextView) root.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void singleAccountDialogCreditsAndTellsThePage() {
        openGame();
        // With amount "0.3" and arguments 2 and 1, the credited dialog shows the amount with its
        // unit. Completing it reports true to the page.
        bridge.showAccountDialog(2, 1, "", "", "0.3");
        idle();
        Dialog dialog = latestDialog();
        assertEquals("+0.3 元", amount(dialog));
        click(dialog, R.id.btn_complete);
        assertEquals("javascript:getPhone(true)", lastUrl(debris));
    }

    @Test
    public void doubleAccountDialogMultipliesAfterTheVideo() throws Exception {
        openGame();
        // With arguments 3 and 3, the first dialog shows the plain +100 and the credited one +300
        // after the video, a threefold result.
        bridge.showAccountDialog(3, 3, "", "", "100");
        idle();
        Dialog doubleDialog = latestDialog();
        assertEquals("+100", amount(doubleDialog));
        click(doubleDialog, R.id.dialog_double);
        Dialog credited = latestDialog();
        assertNotSame(doubleDialog, credited);
        assertEquals("+300 金币", amount(credited));
        click(credited, R.id.btn_complete);
        assertEquals("javascript:getPhone(true)", lastUrl(debris));
        // The video completion reaches the server from another thread, so it is polled for rather
        // than read at once.
        waitFor(() -> user.get("ad_completes") != null);
    }

    @Test
    public void doubleDialogTakenAsItIs() {
        openGame();
        bridge.showAccountDialog(2, 3, "", "", "0.3");
        idle();
        // Taking the amount without the video reports false to the page, unlike the credited path.
        click(latestDialog(), R.id.dialog_acquire);
        assertEquals("javascript:getPhone(false)", lastUrl(debris));
    }

    @Test
    public void aFailedVideoShowsNoMultipliedAmount() {
        openGame();
        bridge.showAccountDialog(3, 3, "", "", "100");
        idle();
        Dialog doubleDialog = latestDialog();
        debris.finish(); // the video has no screen to show on, so it fails
        click(doubleDialog, R.id.dialog_double);
        // assertSame shows that no credited dialog replaced it, and the unchanged URL shows that
        // no callback ran.
        assertSame(doubleDialog, latestDialog());
        assertEquals(PAGE, lastUrl(debris));
    }

    @Test
    public void prizeClaimedThroughTheVideo() {
        openGame();
        // A first argument of 1 with a name and image URL gives the prize dialog. After the video,
        // the credited dialog shows the name with ×2, and acquiring reports false.
        bridge.showAccountDialog(1, 2, "运动手环", "http://upload.example/debris/band.png", "0");
        idle();
        Dialog prize = latestDialog();
        assertEquals("运动手环", text(prize, R.id.lottery_name));
        click(prize, R.id.dialog_double);
        Dialog credited = latestDialog();
        assertEquals("恭喜获得 运动手环 ×2", text(credited, R.id.lottery_name));
        click(credited, R.id.dialog_acquire);
        assertEquals("javascript:getPhone(false)", lastUrl(debris));
    }

    @Test
    public void directVideoReportsTheTask() throws Exception {
        openGame();
        bridge.derectPlayVideo("获得一块碎片");
        idle();
        assertEquals("获得一块碎片", ShadowToast.getTextOfLatestToast());
        waitFor(() -> user.get("action_task") != null);
    }

    @Test
    public void interstitialFromThePageThreadThenNextAction() throws Exception {
        openGame();
        Thread js = new Thread(bridge::playGromoreCp); // the page calls its bridge on its own thread
        js.start();
        // join waits until the bridge call has returned, so whatever it posted to the main thread
        // is run by the idle() that follows.
        js.join();
        idle();
        assertEquals("javascript:nextAction()", lastUrl(debris));
    }

    @Test
    public void gettersGiveTheSignedInUser() {
        openGame();
        // Each getter must match TokenManager, with the user id given as its decimal string.
        assertEquals(TokenManager.getToken(), bridge.getToken());
        assertEquals(String.valueOf(TokenManager.getUseID()), bridge.getUserId());
        assertEquals(TokenManager.getAppId(), bridge.getAppId());
        bridge.finish();
        assertEquals(true, debris.isFinishing());
    }
}
