/*
 * Tests WithdrawActivity's answer bridge against the backend server, reading results back from the
 * server's user map through number(). Bubble claims, reward videos and bind calls are asynchronous
 * and awaited with waitFor. Route jumps are checked through started-activity intents or ARouter's
 * missing-route log. The test instance also subscribes to EventBus MessageEvents, so that jumps
 * which post events can be checked.
 */
package com.zaltavia.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.module_invitation.InvitationActivity;
import com.zaltavia.module_withdraw.WithdrawActivity;
import com.zaltavia.module_withdraw.bridgt.WithdrawAnswerWebContrl;
import com.zaltavia.view.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.modules.base.common.event.MessageEvent;

/** The withdraw/answer page's JS calls, through the bridge WithdrawActivity registers. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest extends WebTestSupport {
    private WithdrawActivity activity;
    private WithdrawAnswerWebContrl bridge;
    /**
     * Codes of the MessageEvents delivered to this instance, in posting order. The list fills only
     * in jumpsBackPostTheirEvents, which registers the instance.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getCode());
    }

    @After
    public void unregister() {
        // Runs after every test, so the default bus never keeps a stale test instance as a
        // subscriber.
        EventBus.getDefault().unregister(this);
    }

    private void open() {
        activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        bridge = bridge(activity);
    }

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private String lastUrl() {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    private boolean routeMissed(String path) {
        return ShadowLog.getLogsForTag("ARouter").stream().anyMatch(l -> l.msg.contains("[" + path + "]"));
    }

    /**
     * A counter the server has not set yet reads as 0, for example coin before any claim.
     */
    private int number(String key) {
        Object v = user.get(key);
        return v == null ? 0 : ((Number) v).intValue();
    }

    @Test
    public void loadsItsPageAndHandsOutTheUser() {
        open();
        assertEquals("file:///android_asset/withdraw.html", lastUrl());
        assertEquals(TokenManager.getToken(), bridge.getToken());
        assertEquals("", bridge.getZBToken());
        assertEquals("0", bridge.getZBUserId());
        assertEquals("0", bridge.getUserId());
        assertEquals("1", bridge.getAppId());
        assertEquals("a world !", bridge.getMessage("a "));
        bridge.toastMessage("ready");
    }

    @Test
    public void firstBubbleIsPaidAtOnceWithTheCoinsDialogAndItsAd() throws Exception {
        open();
        // With no earlier claims, the first bubble pays at once: coin becomes 100, and the coin
        // dialog embeds exactly one ad view in fl_container_csj.
        bridge.clickWithdrawBubble();
        waitFor(() -> latestDialog() != null && latestDialog().findViewById(R.id.tv_coin) != null);
        ShadowLooper.idleMainLooper();
        assertEquals(100, number("coin"));
        Dialog dialog = latestDialog();
        assertEquals("+100", ((TextView) dialog.findViewById(R.id.tv_coin)).getText().toString());
        assertEquals(1, ((FrameLayout) dialog.findViewById(R.id.fl_container_csj)).getChildCount());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.fl_layout_csj).getVisibility());
    }

    @Test
    public void laterBubblesArePaidAfterTheRewardVideo() throws Exception {
        // One earlier claim makes this bubble wait for the reward video. The server then counts
        // one ad request and, once the video closes, one completion.
        user.put("bubbles_claimed", 1);
        open();
        bridge.clickWithdrawBubble();
        // the video's tips float over the screen while it plays, and go when it closes
        waitFor(() -> latestDialog() != null && latestDialog().findViewById(R.id.tv_coin) != null);
        assertEquals(100, number("coin"));
        assertEquals("+100", ((TextView) latestDialog().findViewById(R.id.tv_coin)).getText().toString());
        assertEquals(1, number("ad_requests"));
        waitFor(() -> number("ad_completes") == 1);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the activity's own layout is left in the content view, which shows the overlay was
        // removed.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void bubblesRunOutForTheDay() throws Exception {
        // Ten claims count as the day's limit, so the click shows a toast and pays nothing.
        user.put("bubbles_claimed", 10);
        open();
        bridge.clickWithdrawBubble();
        waitFor(() -> "今日已抢完，请明日再来".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, number("coin"));
    }

    @Test
    public void resultDialogShowsItsBannerAndRefreshesThePageOnClose() {
        open();
        // resultDialog(1) shows its title with one banner view. Closing the dialog reloads the
        // page by calling init().
        bridge.resultDialog(1);
        ShadowLooper.idleMainLooper();
        Dialog dialog = latestDialog();
        assertEquals("提现成功", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        LinearLayout banner = dialog.findViewById(R.id.ll_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        click(dialog, R.id.btn_dismiss);
        assertEquals("javascript:init()", lastUrl());
    }

    @Test
    public void videoJumpsRefreshThePageAfterTheReward() throws Exception {
        open();
        bridge.gotojump("2");
        // Jump 2 plays an ad, which the server counts as one show and one completion.
        waitFor(() -> number("action_ad_show") == 1 && number("ad_completes") == 1);
        // The page reload follows the reward after a delay, so the main looper's clock is advanced
        // by 1.1 s.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("javascript:init()", lastUrl());
        // Jump 14 also plays the video, which raises the completions to 2.
        bridge.gotojump("14");
        waitFor(() -> number("ad_completes") == 2);
    }

    @Test
    public void jumpsOpenTheirScreens() {
        open();
        bridge.gotojump("1");
        // Jumps 1 and 12 start activities directly. Each routed jump passes if its route is logged
        // as missing or if some activity was started.
        assertEquals(InvitationActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        bridge.gotojump("12");
        assertEquals(WithdrawActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        String[][] routes = {{"3", "/gameCard/CardActivity"}, {"5", "/moduleCoreFindyr/LuckyBagActivity1"},
                {"6", "/moduleMine/WelfareAnswerActivity"}, {"7", "/moduleCoreLorrorix/NewTaskVideoActivity"},
                {"8", "/moduleMine/AnswerJzjtActivity"}, {"13", "/moduleCoreFindyr/SearchTask2Activity"}};
        for (String[] r : routes) {
            bridge.gotojump(r[0]);
            assertTrue(r[1], routeMissed(r[1]) || shadowOf(app()).getNextStartedActivity() != null);
        }
        // An empty code and jumpRealName must not throw. jumpPay(1) must reach the deposit route.
        bridge.gotojump("");
        bridge.jumpRealName();
        bridge.jumpPay(1);
        assertTrue(routeMissed("/moduleMine/ZbPayDepositActivity"));
    }

    @Test
    public void jumpsBackPostTheirEvents() {
        EventBus.getDefault().register(this);
        open();
        bridge.gotojump("4");
        // Jump 4 posts two codes in this order, and jumps 9, 10 and 11 post one code each. The
        // activity is finishing after them.
        assertEquals(List.of(6000, 6001), events);
        for (String[] j : new String[][]{{"9", "13002"}, {"10", "13001"}, {"11", "13003"}}) {
            events.clear();
            bridge.gotojump(j[0]);
            assertEquals(List.of(Integer.valueOf(j[1])), events);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bindWxSendsTheGenderAndRefreshesThePage() throws Exception {
        open();
        bridge.bindwx();
        waitFor(() -> "javascript:init()".equals(lastUrl()));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("恭喜绑定成功"));
        // the stand-in's profile has no gender "男", so the account is sent as not male (2)
        assertEquals(2, number("wechat_sex"));
    }

    @Test
    public void bindWxOfAnotherUsersWechatLogsInAgain() throws Exception {
        server.user("wechat:local-weixin").put("owner", server.user("u2"));
        open();
        bridge.bindwx();
        waitFor(() -> routeMissed("/moduleWithdraw/RestartLoginActivity"));
        assertEquals("", TokenManager.getToken());
    }

    @Test
    public void marketTaskFromTheJsThreadShowsItsSpinnerOnTheUiThread() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        PackageInfo market = new PackageInfo();
        market.packageName = "com.oppo.market";
        shadowOf(app().getPackageManager()).installPackage(market);
        open();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // gotask is called on its own thread, as the page's script would call it, after a device
        // id has been set and a market package installed.
        Thread js = new Thread(() -> {
            try {
                bridge.gotask();
            } catch (Throwable t) {
                error.set(t);
            }
        });
        js.start();
        // join() waits for the call to end. Any throwable, such as one raised for touching views
        // off the UI thread, is kept for the assertion.
        js.join();
        assertNull(error.get());
        // The spinner is posted to the main looper, so it exists only after idling. It must
        // already be closed because the task list has answered.
        ShadowLooper.idleMainLooper();
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertNotNull(spinner);
        assertFalse(spinner.isShowing()); // the task list answered, so the spinner is gone
    }

    @Test
    public void qqWechatAndPictureJumps() throws Exception {
        open();
        bridge.jumpQQChat("5566");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=5566", shadowOf(app()).getNextStartedActivity().getDataString());
        bridge.jumpQQGroup("5566");
        // jumpQQGroup with a number ends its data with that uin, and the overload without
        // arguments still starts an activity.
        assertTrue(shadowOf(app()).getNextStartedActivity().getDataString().endsWith("uin=5566"));
        bridge.jumpQQGroup();
        assertNotNull(shadowOf(app()).getNextStartedActivity());
        bridge.gotoWechat();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // playCpAd is only required not to throw.
        bridge.playCpAd();
        ShadowLooper.idleMainLooper();
        bridge.finish();
        assertTrue(activity.isFinishing());
    }
}
