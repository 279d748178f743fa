/*
 * Robolectric tests for the Wifi1 screens and tabs, reached through RouterHelper paths against a
 * local BackendServer with user "7"'s token. open navigates, takes the Intent that navigation
 * queued on the shadow application, checks its class and builds the activity from it;
 * assertStarted checks the same queue after a click. Timed animations run on the main looper clock
 * through idle and idleFor, while server replies are polled in real time with await. The default
 * SPUtils store is cleared first because several screens keep toggles and per-day state there.
 */
package com.zaltavia.module_lorrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.opensource.svgaplayer.SVGAImageView;
import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.module_lorrorix.fragment.Wifi1HdFragment;
import com.zaltavia.module_lorrorix.fragment.Wifi1MineFragment;
import com.zaltavia.module_lorrorix.fragment.Wifi1WlcsFragment;
import com.zaltavia.utils.sp.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.router.RouterHelper;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class Wifi1ScreensTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // app is the shadowed application whose start queue started() reads.
        app = RuntimeEnvironment.getApplication();
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
        TokenManager.saveToken(server.tokenFor("7"));
        SPUtils.getInstance().clear();
        // the screen routes start from (the activity stack outlives a test)
        Robolectric.buildActivity(AppCompatActivity.class).setup();
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    @Test
    public void safetyCheckTicksEveryRowAndFillsThePercentages() {
        Wifi1AqjcActivity check = open("/moduleCoreFindyr/Wifi1AqjcActivity", Wifi1AqjcActivity.class);
        // After 1.3 s of looper time every row is ticked and its spinner hidden.
        idleFor(1300);
        for (int i = 1; i <= 6; i++) {
            assertEquals(View.VISIBLE, check.findViewById(id("iv_right" + i)).getVisibility());
            assertEquals(View.GONE, check.findViewById(id("svg" + i)).getVisibility());
        }
        // Another 9 s fills each percentage with text such as "87%".
        idleFor(9000);
        for (int i = 1; i <= 6; i++) {
            String percent = ((TextView) check.findViewById(id("yl" + i))).getText().toString();
            assertTrue(percent, percent.matches("\\d+%"));
        }
        // One banner ad view is mounted.
        assertEquals(1, ((ViewGroup) check.findViewById(R.id.fl_banner)).getChildCount());
        // the award ad shown on opening closed (lCall): the check stays open
        assertFalse(check.isFinishing());
        // Back closes the check screen.
        check.findViewById(R.id.iv_back).performClick();
        assertTrue(check.isFinishing());
    }

    @Test
    public void checkDoneAndCheckFailedScreens() {
        Wifi1AqjcFinishActivity done = open("/moduleCoreFindyr/Wifi1AqjcFinishActivity", Wifi1AqjcFinishActivity.class);
        idle();
        assertEquals(1, ((ViewGroup) done.findViewById(R.id.fl_banner)).getChildCount());
        done.findViewById(R.id.iv_back).performClick();
        assertTrue(done.isFinishing());

        // The route name says Xhzq while the activity built is Wifi1AqjcUnPassActivity; started()
        // asserts that class.
        Wifi1AqjcUnPassActivity failed = open("/moduleCoreFindyr/Wifi1XhzqUnPassActivity", Wifi1AqjcUnPassActivity.class);
        idle();
        // After idling, the SVGA animation has a drawable loaded.
        assertNotNull(((SVGAImageView) failed.findViewById(R.id.sv_1)).getDrawable());
        failed.findViewById(R.id.iv_back).performClick();
        // Back starts the check screen again and closes this one.
        assertStarted(Wifi1AqjcActivity.class);
        assertTrue(failed.isFinishing());
    }

    @Test
    public void bodyguardSwitchesOnFreeAndOffAfterTheAd() {
        Wifi1BaobiaoActivity off = open("/moduleCoreFindyr/Wifi1BaobiaoActivity", Wifi1BaobiaoActivity.class);
        // With the flag unset, the button offers to switch protection on.
        assertEquals("开启保护", ((TextView) off.findViewById(R.id.tv1)).getText().toString());
        off.findViewById(R.id.ll_open_protect).performClick();
        // get() defaults to false here, so true shows the flag was written; turning protection on
        // finishes without any idling.
        assertTrue(SPUtils.getInstance().get("key_wifi1_baobiao", false));
        assertTrue(off.isFinishing());

        // Built from the Intent the finished screen queued, so this second instance starts in the
        // on state.
        Wifi1BaobiaoActivity on = Robolectric.buildActivity(Wifi1BaobiaoActivity.class, started(Wifi1BaobiaoActivity.class)).setup().get();
        assertEquals("取消保护", ((TextView) on.findViewById(R.id.tv1)).getText().toString());
        on.findViewById(R.id.ll_open_protect).performClick();
        // Turning protection off completes only after idling; the default of true shows that false
        // was written.
        idle();
        assertFalse(SPUtils.getInstance().get("key_wifi1_baobiao", true));
        assertTrue(on.isFinishing());

        // Switching off queued the Finish1 screen, which is built here from that Intent.
        Wifi1BaobiaoFinish1Activity finish = Robolectric.buildActivity(Wifi1BaobiaoFinish1Activity.class,
                started(Wifi1BaobiaoFinish1Activity.class)).setup().get();
        finish.findViewById(R.id.ll_cancel_protect).performClick();
        idle();
        // Cancelling from there reopens the protection screen.
        assertStarted(Wifi1BaobiaoActivity.class);
        assertTrue(finish.isFinishing());
    }

    @Test
    public void earpieceCleaningPlaysItsAnimationAndVideo() {
        Wifi1TtccActivity ttcc = open("/moduleCoreFindyr/Wifi1TtccActivity", Wifi1TtccActivity.class);
        idle();
        assertNotNull(((SVGAImageView) ttcc.findViewById(R.id.iv_image)).getDrawable());
        assertEquals(1, ((ViewGroup) ttcc.findViewById(R.id.fl_banner)).getChildCount());
        // Playing the video leaves the screen open.
        ttcc.findViewById(R.id.ll_play_video).performClick();
        idle();
        assertFalse(ttcc.isFinishing());
        ttcc.findViewById(R.id.iv_back).performClick();
        assertTrue(ttcc.isFinishing());
    }

    @Test
    public void speedTestShowsTheSsidTurnsTheNeedleAndOpensTheSpeedUp() {
        // Sets a connection named "Home" at 50 Mbps as the shadow WifiManager's current
        // connection.
        connectWifi("Home", 50);
        Wifi1WlcsActivity wlcs = open("/moduleCoreFindyr/Wifi1WlcsActivity", Wifi1WlcsActivity.class);
        assertEquals("Home", ((TextView) wlcs.findViewById(R.id.tv_wifi_name)).getText().toString());
        wlcs.findViewById(R.id.fl_start_cs).performClick();
        // The needle turns asynchronously, so await polls until the screen reports a rotation of
        // 90.
        await(() -> wlcs.getRotation() == 90f);
        // Both speed-up entries open the acceleration screen; assertStarted also drains the queue,
        // so each click is checked on its own.
        wlcs.findViewById(R.id.ll_wifi_speed_up).performClick();
        assertStarted(Wifi1WljsActivity.class);
        wlcs.findViewById(R.id.ll_game_speed_up).performClick();
        assertStarted(Wifi1WljsActivity.class);

        // the same test as a tab
        Wifi1WlcsFragment tab = new Wifi1WlcsFragment();
        // As a tab the back button is hidden, and the needle is read through getCurrentRotation.
        host(tab);
        assertEquals("Home", ((TextView) tab.requireView().findViewById(R.id.tv_wifi_name)).getText().toString());
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.iv_back).getVisibility());
        tab.requireView().findViewById(R.id.fl_start_cs).performClick();
        await(() -> tab.getCurrentRotation() == 90f);
        tab.requireView().findViewById(R.id.ll_game_speed_up).performClick();
        assertStarted(Wifi1WljsActivity.class);
    }

    @Test
    public void accelerationTicksItsRowsThenOpensTheDoneScreen() {
        Wifi1WljsActivity wljs = open("/moduleCoreFindyr/Wifi1WljsActivity", Wifi1WljsActivity.class);
        // At 3.1 s three rows are ticked, the fourth is not, and the screen is still open.
        idleFor(3100);
        for (int i = 1; i <= 3; i++) {
            assertEquals(View.VISIBLE, wljs.findViewById(id("iv_right" + i)).getVisibility());
        }
        assertEquals(View.GONE, wljs.findViewById(R.id.iv_right4).getVisibility());
        assertFalse(wljs.isFinishing());
        // Another 2 s ticks the fourth row and finishes the screen, which has queued the done
        // screen built below.
        idleFor(2000);
        assertEquals(View.VISIBLE, wljs.findViewById(R.id.iv_right4).getVisibility());
        assertTrue(wljs.isFinishing());

        Wifi1WljsFinishActivity done = Robolectric.buildActivity(Wifi1WljsFinishActivity.class,
                started(Wifi1WljsFinishActivity.class)).setup().get();
        idle();
        assertEquals(1, ((ViewGroup) done.findViewById(R.id.fl_banner)).getChildCount());
        done.findViewById(R.id.iv_back).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void signalBoostTicksSevenRowsAndItsDoneScreenShowsTheBanner() {
        Wifi1XhzqActivity boost = open("/moduleCoreFindyr/Wifi1XhzqActivity", Wifi1XhzqActivity.class);
        // 10 s in, the seventh row is not yet ticked; 1.1 s more ticks all seven.
        idleFor(10000);
        assertEquals(View.GONE, boost.findViewById(R.id.iv_right7).getVisibility());
        idleFor(1100);
        for (int i = 1; i <= 7; i++) {
            assertEquals(View.VISIBLE, boost.findViewById(id("iv_right" + i)).getVisibility());
        }

        Wifi1XhzqFinishActivity done = open("/moduleCoreFindyr/Wifi1XhzqFinishActivity", Wifi1XhzqFinishActivity.class);
        idle();
        ViewGroup banner = done.findViewById(R.id.fl_banner);
        // The done screen's banner is visible and holds one ad view.
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void optimizeRowsStayDoneForTheDayOnly() {
        Wifi1HdFragment hd = new Wifi1HdFragment();
        ActivityController<AppCompatActivity> host = host(hd);
        View view = hd.requireView();
        for (int i = 1; i <= 5; i++) {
            assertEquals(View.VISIBLE, view.findViewById(id("ll_optimize" + i)).getVisibility());
        }
        // Tapping rows 1 and 4 marks them done, and row 1 shows its finished overlay.
        view.findViewById(R.id.ll_optimize1).performClick();
        view.findViewById(R.id.ll_optimize4).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.fl_optimize_finish1).getVisibility());

        // Pausing and resuming makes the tab re-read its stored state: row 4 stays hidden and
        // untouched row 2 stays visible.
        host.pause().resume();
        assertEquals(View.VISIBLE, view.findViewById(R.id.fl_optimize_finish1).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_optimize4).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_optimize2).getVisibility());

        // A stored date long past makes the next resume treat today as a new day: rows reappear,
        // overlays hide, and key_recharge_pm is written false, against a default of true.
        SPUtils.getInstance().put("key_recharge_date", "2000.1.1");
        host.pause().resume();
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_optimize1).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.fl_optimize_finish4).getVisibility());
        assertFalse(SPUtils.getInstance().get("key_recharge_pm", true));
    }

    @Test
    public void mineTabShowsTheUserAndOpensItsEntries() {
        // Seeds 2500 coins before the tab loads.
        server.user("7").put("coin", 2500);
        Wifi1MineFragment mine = new Wifi1MineFragment();
        host(mine);
        View view = mine.requireView();
        await(() -> "2500".contentEquals(((TextView) view.findViewById(R.id.tv_coin)).getText()));
        // 2500 coins show as a balance of "0.25", which is one unit per 10000 coins.
        assertEquals("0.25", ((TextView) view.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals(1, ((ViewGroup) view.findViewById(R.id.fl_banner)).getChildCount());
        view.findViewById(R.id.ll_ttcc).performClick();
        assertStarted(Wifi1TtccActivity.class);
        view.findViewById(R.id.ll_sjcs).performClick();
        assertStarted(Wifi1WlcsActivity.class);
        view.findViewById(R.id.ll_exchange_coin).performClick();
        assertStarted(com.zaltavia.module_mine.activity.ExchangeCoinActivity.class);

        // the other generation of the tab: coins row hidden, same user info and entries
        com.zaltavia.module_lorrorix.fragment.Wifi1Mine2Fragment mine2 = new com.zaltavia.module_lorrorix.fragment.Wifi1Mine2Fragment();
        host(mine2);
        View view2 = mine2.requireView();
        // This tab hides the coin row but loads the same balance and entries.
        assertEquals(View.GONE, view2.findViewById(R.id.ll_coin).getVisibility());
        await(() -> "0.25".contentEquals(((TextView) view2.findViewById(R.id.tv_balance)).getText()));
        view2.findViewById(R.id.ll_ttcc).performClick();
        assertStarted(Wifi1TtccActivity.class);
        view2.findViewById(R.id.ll_exchange_coin).performClick();
        assertStarted(com.zaltavia.module_mine.activity.ExchangeCoinActivity.class);
    }

    @Test
    public void newerDialogsAdvanceTheWithdrawProgressByVideoUntilItCanBeWithdrawn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        com.zaltavia.frame.api.bean.WifiIndexData index =
                new com.zaltavia.frame.api.bean.WifiIndexData("0.00", false, "0.30", "0.30", "0", false, false);
        androidx.appcompat.app.AlertDialog first = new androidx.appcompat.app.AlertDialog.Builder(activity).create();
        first.show();
        // The click sets key_wifi1_newer, closes the first dialog and shows the acquire dialog.
        new com.zaltavia.module_lorrorix.widget.Wifi1NewerDialogClickListener(activity, first, index).onClick(new View(activity));
        idle();
        assertTrue(SPUtils.getInstance().get("key_wifi1_newer", false));
        assertFalse(first.isShowing());

        Dialog acquire = ShadowDialog.getLatestDialog();
        // The acquire dialog shows the target amount "0.30".
        assertEquals("0.30", ((TextView) acquire.findViewById(R.id.tv_amount)).getText().toString());
        acquire.findViewById(R.id.ll_start).performClick();
        // Each video replaces the dialog, so nextDialog waits for a different showing AlertDialog.
        Dialog result = nextDialog(acquire);
        assertFalse(acquire.isShowing());
        assertEquals("1000", ((TextView) result.findViewById(R.id.tv_coins1)).getText().toString());
        assertEquals("0.10", ((TextView) result.findViewById(R.id.tv_amount)).getText().toString());
        // One video earns 1000 coins worth 0.10; 0.10 of 0.30 is 33.3 %, which the integer
        // progress bar holds as 33.
        assertEquals(33, ((android.widget.ProgressBar) result.findViewById(R.id.progress)).getProgress());
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_video).getVisibility());

        // Videos two and three raise the total to 3000 coins, or 0.30, the full target.
        for (int video = 2; video <= 3; video++) {
            result.findViewById(R.id.ll_start).performClick();
            Dialog next = nextDialog(result);
            assertFalse(result.isShowing());
            result = next;
        }
        // At 100.0 % the video icon hides and the next tap withdraws.
        assertEquals("100.0%", ((TextView) result.findViewById(R.id.tv_current_progress)).getText().toString());
        assertEquals(View.GONE, result.findViewById(R.id.iv_video).getVisibility());
        assertTrue(result.isShowing());
        result.findViewById(R.id.ll_start).performClick();
        assertFalse(result.isShowing());
        // The server total is 3 videos × 1000 coins.
        assertEquals(3000, server.user("7").get("coin"));
    }

    @Test
    public void closingTheNewerVideoBeforeItsRewardKeepsTheDialogToTryAgain() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        com.zaltavia.module_lorrorix.widget.Wifi1NewerAcquireDialog.INSTANCE.show(activity,
                new com.zaltavia.frame.api.bean.WifiIndexData("0.00", false, "0.30", "0.30", "0", false, false));
        Dialog acquire = ShadowDialog.getLatestDialog();
        // Static switch on the ad class that makes the video close before its reward; the finally
        // block resets it so later tests get normal videos.
        com.bytedance.sdk.openadsdk.TTRewardVideoAd.closedBeforeReward = true;
        try {
            acquire.findViewById(R.id.ll_start).performClick();
            idle();
        } finally {
            com.bytedance.sdk.openadsdk.TTRewardVideoAd.closedBeforeReward = false;
        }
        assertEquals("请看完视频", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The dialog stays up for another try.
        assertTrue(acquire.isShowing());
    }

    // --- helpers ---

    private static int id(String name) {
        // Resolves a view id by name in the "com.zaltavia" package so numbered ids like iv_right1
        // can be looped over; an unknown name gives 0.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.zaltavia");
    }

    private <T extends Activity> T open(String path, Class<T> cls) {
        RouterHelper.navigate(path);
        // The activity is built from the start Intent the navigation queued, after checking its
        // class.
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    private Intent started(Class<? extends Activity> cls) {
        // Pops the next queued Intent, so each call consumes one start.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void assertStarted(Class<? extends Activity> cls) {
        started(cls);
        // An empty queue afterwards shows the click started nothing else.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private ActivityController<AppCompatActivity> host(Fragment fragment) {
        // Each hosted fragment gets a fresh activity, and the controller is returned so a test can
        // pause and resume it.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow means requireView works as soon as this returns.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return controller;
    }

    private void connectWifi(String ssid, int mbps) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setLinkSpeed(mbps);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    private Dialog nextDialog(Dialog previous) {
        // The identity check skips the dialog just dismissed, and the AlertDialog type skips other
        // dialog kinds.
        await(() -> ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        // Runs everything due now without moving the clock, whereas idleFor moves the clock
        // forward and fires delayed posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before any idling, so one that is already true returns at once;
        // the deadline is wall-clock time.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
