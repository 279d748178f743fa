/*
 * Robolectric tests that mount lorrorix fragments in a plain AppCompatActivity and talk to a local
 * BackendServer as user "7". They check both the screen and the user record kept on the server.
 * setUp starts the server, publishes its address in the "zaltavia.api.server" property, stores a
 * token and user id for "7", and clears the ad state and both sign-package static task flags,
 * because statics outlive a single test. Each test mounts a fragment with open and acts through
 * click or performClick. It then polls with waitFor or dialogWith until the reply posted to the
 * main looper has landed, and reads results back through user() and number().
 */
package com.zaltavia.module_lorrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.module_lorrorix.fragment.Home4Fragment;
import com.zaltavia.module_lorrorix.fragment.HomeFragment;
import com.zaltavia.module_lorrorix.fragment.OperationSignPackage2Fragment;
import com.zaltavia.module_lorrorix.fragment.OperationSignPackageFragment;
import com.zaltavia.module_lorrorix.fragment.SearchTaskFragment;
import com.zaltavia.utils.sp.SPUtils;
import com.zaltavia.view.dialog.LoadingDialog;
import com.zaltavia.view.dialog.OperationTomorrowSignDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common.ad.AdStateManager;
import backend.BackendServer;

/** The lorrorix sign-package, WeChat-bind, home and task-search screens' handlers, against the backend stand-in (user "7"). */
@RunWith(RobolectricTestRunner.class)
public class SignPackageTest {

    private BackendServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        // The property is set before any screen is built, and tearDown clears it before stopping
        // the server.
        System.setProperty("zaltavia.api.server", server.start());
        TokenManager.saveToken(server.tokenFor("7"));
        SPUtils.getInstance("login_data_file").put("user_id", 7);
        AdStateManager.reset();
        // Both flags are static, so a value raised by the package-opening test would otherwise
        // carry into the next test; that test asserts which of the two is set.
        OperationSignPackageFragment.setNeedOpenTask(false);
        OperationSignPackage2Fragment.setNeedOpenTask(false);
        // setup() drives the activity to resumed, so a fragment committed later gets its view at
        // once.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Dismisses any loading dialog the screen left up, so it cannot be the latest dialog seen
        // by the next test.
        LoadingDialog.cancel();
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    @Test
    public void goldVideoCreditsCoinsAndShowsTheResult() {
        open(new OperationSignPackageFragment());
        // The spinner going GONE marks the index reply as applied.
        waitFor(() -> gone(R.id.loading));
        ViewGroup ad = activity.findViewById(R.id.fl_ad);
        // One ad view sits in the container before the video; after the reward it is emptied.
        assertEquals(1, ad.getChildCount());

        click(R.id.tv_gold);
        Dialog result = dialogWith(R.id.tv_coin);
        assertEquals("+100", ((TextView) result.findViewById(R.id.tv_coin)).getText().toString());
        // The server credited user 7 with the same 100 coins the dialog shows.
        assertEquals(100, user().get("coin"));
        assertEquals(0, ad.getChildCount());
    }

    @Test
    public void goldVideoPastTheDailyLimitToasts() {
        // Seeds three rewards under today's key, built from the ISO text LocalDate.now() prints,
        // so the next gold video is past the limit.
        user().put("video_rewards_" + LocalDate.now(), 3);
        open(new OperationSignPackageFragment());
        waitFor(() -> gone(R.id.loading));

        click(R.id.tv_gold);
        waitFor(() -> "今日已抢完，请明日再来".equals(ShadowToast.getTextOfLatestToast()));
        // No coin entry is written at all, so the value is null rather than 0.
        assertEquals(null, user().get("coin"));
    }

    @Test
    public void tomorrowSignVideoClosesTheDialogAndReloads() {
        // The same flow runs for both classes; OperationSignPackage2Fragment fits in this array,
        // so it extends OperationSignPackageFragment.
        for (OperationSignPackageFragment fragment : new OperationSignPackageFragment[]{
                new OperationSignPackageFragment(), new OperationSignPackage2Fragment()}) {
            open(fragment);
            // Looks in this fragment's own view rather than searching the whole activity.
            waitFor(() -> gone(fragment, R.id.loading));
            // Counter snapshot; number() reads a key that was never written as 0.
            int loads = number("sign_package_index_loads");

            fragment.requireView().findViewById(R.id.tv_tomorrow).performClick();
            Dialog dialog = dialogWith(R.id.btn_big);
            dialog.findViewById(R.id.btn_big).performClick();
            // Exactly one extra index load shows the dialog's video triggered a reload.
            waitFor(() -> number("sign_package_index_loads") == loads + 1);
            assertFalse(OperationTomorrowSignDialog.getDialog().isShowing());
            // Clears the ad state left by the first pass before the second fragment runs.
            AdStateManager.reset();
        }
    }

    @Test
    public void openingThePackageShowsItsAwardThenTheDaysSignedAndAsksTheChargingHomeForItsTask() {
        open(new OperationSignPackage2Fragment());
        waitFor(() -> gone(R.id.loading));
        // A fresh user starts at 0 signed days.
        assertEquals("已连续签到0天", text(R.id.tv_sign_days));

        click(R.id.tv_open);
        Dialog award = dialogWith(R.id.fl_acquire);
        assertEquals("100", ((TextView) award.findViewById(R.id.tv_amount)).getText().toString());
        // The server has recorded one signed day.
        assertEquals(1, number("sign_package_days"));
        // Only the variant that was opened raises its flag, so the flags are kept per class.
        assertTrue(OperationSignPackage2Fragment.getNeedOpenTask());
        assertFalse(OperationSignPackageFragment.getNeedOpenTask());

        award.findViewById(R.id.fl_acquire).performClick();
        assertFalse(award.isShowing());
        // Dismissing the award is followed by a refreshed label with the new count.
        waitFor(() -> "已连续签到1天".equals(text(R.id.tv_sign_days)));
    }

    @Test
    public void tipsLineHidesAfterAFewSeconds() {
        open(new OperationSignPackageFragment());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_tips).getVisibility());
        // Advances the main looper clock by three seconds without any real waiting.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(gone(R.id.tv_tips));
        // Lets the index load finish before the test ends.
        waitFor(() -> gone(R.id.loading));
    }

    @Test
    public void weChatAuthBindsAFreeOrOwnOpenIdToTheUser() {
        open(new Home4Fragment());
        click(R.id.tv_bind_wx);
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's record for the openid key now names user "7", stored as a string, and the
        // openid is also kept locally.
        assertEquals("7", server.user("wechat:local-weixin").get("user_id"));
        assertEquals("local-weixin", TokenManager.getOpenid());

        // binding one's own WeChat again is accepted, not offered as another account's
        ShadowToast.reset();
        click(R.id.tv_bind_wx);
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void weChatBoundElsewhereOffersToSwitch() {
        // Binds the openid to user "8" with an empty avatar before the screen asks.
        server.user("wechat:local-weixin").put("user_id", "8");
        server.user("wechat:local-weixin").put("headimgurl", "");
        open(new Home4Fragment());
        click(R.id.tv_bind_wx);
        Dialog change = dialogWith(R.id.btn_confirm);
        change.findViewById(R.id.btn_confirm).performClick();
        // Confirming the switch clears the stored token, while the binding stays with user "8".
        assertEquals("", TokenManager.getToken());
        assertEquals("8", server.user("wechat:local-weixin").get("user_id"));
    }

    @Test
    public void statusBarColourFollowsTheStuckRows() {
        open(new HomeFragment());
        ShadowLooper.idleMainLooper();
        ConsecutiveScrollerLayout scroller = activity.findViewById(R.id.scroller);
        View statusBar = activity.findViewById(R.id.view_status_bar);
        // Converts dp offsets to pixels; at a density of 2.0, 310 dp scrolls to 620 px.
        float dp = activity.getResources().getDisplayMetrics().density;

        scroller.scrollTo(0, (int) (310 * dp));
        // The bar is transparent before the rows stick and white at 420 dp, and scrolling back to
        // the top restores transparency, so the colour follows position, not direction.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) statusBar.getBackground()).getColor());
        scroller.scrollTo(0, (int) (420 * dp));
        assertEquals(Color.WHITE, ((ColorDrawable) statusBar.getBackground()).getColor());
        scroller.scrollTo(0, 0);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) statusBar.getBackground()).getColor());
    }

    @Test
    public void searchTaskHidesItsSpinnerAndJumpRow() {
        open(new SearchTaskFragment());
        ShadowLooper.idleMainLooper();
        // One idle is enough here; the spinner is hidden without polling for a reply.
        assertTrue(gone(R.id.loading));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_jump).getVisibility());
        // The close icon hides the whole jump row.
        click(R.id.iv_jump_close);
        assertTrue(gone(R.id.btn_jump));
    }

    private <F extends Fragment> F open(F fragment) {
        // replace drops the previously mounted fragment, and commitNow makes its view available
        // before this returns.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private Map<String, Object> user() {
        return server.user("7");
    }

    private int number(String key) {
        Object v = user().get(key);
        // Missing keys and non-numeric values read as 0, so a counter that was never written can
        // still be compared.
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean gone(int id) {
        // Searches the whole activity; an id absent from the mounted layout throws a
        // NullPointerException here.
        return activity.findViewById(id).getVisibility() == View.GONE;
    }

    private static boolean gone(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id).getVisibility() == View.GONE;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted; server replies may still need waitFor.
        ShadowLooper.idleMainLooper();
    }

    /** The dialog on top once it is one with the view [id]. */
    private static Dialog dialogWith(int id) {
        // The top dialog must be showing and contain the id, so a different dialog, such as a
        // loading one, is not taken for the expected one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void waitFor(BooleanSupplier condition) {
        // The 10-second deadline is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles before each check so callbacks posted from background threads have run; the
            // condition is always checked at least once, and the error is thrown only after a
            // check made past the deadline has failed.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The short sleep gives background request threads time to progress between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
