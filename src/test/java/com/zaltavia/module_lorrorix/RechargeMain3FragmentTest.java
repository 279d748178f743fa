/*
 * Robolectric tests for RechargeMain3Fragment, the charging home, and the dialogs it opens, run
 * against a BackendServer as user 7. setUp starts the server, saves the token, clears
 * RechargeMain2Fragment's static acquiring flag and blanks the stored recharge date and ad dialog
 * config. open then builds an activity, registers it with ActivityManager and adds the fragment,
 * waiting until the recharge index, the skin and the cash skin index have loaded. Tests edit the
 * server's user map to choose what the home shows, click views, and check both the UI and the
 * counters the server writes back. tearDown undoes the registration and ends the activity's
 * lifecycle before stopping the server.
 */
package com.zaltavia.module_lorrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltavia.frame.api.bean.YwCashIndexData;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.module_lorrorix.fragment.RechargeMain2Fragment;
import com.zaltavia.module_lorrorix.fragment.RechargeMain3Fragment;
import com.zaltavia.module_lorrorix.widget.OperationOpenPermissionDialog;
import com.zaltavia.module_lorrorix.widget.PhoneStateDialog1ShowOnClick;
import com.zaltavia.utils.GsonUtil;
import com.zaltavia.utils.sp.SPUtils;
import com.zaltavia.view.dialog.LoadingDialog;
import com.zaltavia.view.dialog.OperationCashPackageNewDialog;
import com.zaltavia.view.dialog.OperationNewerDialog;
import com.zaltavia.view.dialog.OperationNewerResultDialog;
import com.zaltavia.view.dialog.OperationReallyAwardDialog;
import com.zaltavia.view.dialog.OperationTomorrowCashDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.modules.common.util.manager.ActivityManager;
import app.zb.sdk.core.manager.ConfigManager;
import backend.BackendServer;
import common.device.state.StateManager;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/** The charging home 3 and the dialogs it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RechargeMain3FragmentTest {
    private BackendServer server;
    /**
     * The server's record for user 7: puts made before open choose what the home shows, and number
     * reads back what the server booked.
     */
    private Map<String, Object> user;
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy; it is null in tests
     * that never build one.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    private RechargeMain3Fragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
        TokenManager.saveToken(server.tokenFor("7"));
        user = server.user("7");
        // The acquiring flag is static and blocks a second claim while one is open, so it is
        // cleared here for a fresh start.
        RechargeMain2Fragment.setAcquiring(false);
        // A blank date makes the home treat the visit as a new day, which zeroes the stored video
        // count.
        SPUtils.getInstance().put("key_recharge3_date", "");
        // The ad dialog config is empty by default; only adPreTaskIsDoneOnceItsAdLoads fills it.
        SPUtils.getInstance().put("ad_express_dialog_new", "");
    }

    @After
    public void tearDown() {
        LoadingDialog.cancel();
        if (controller != null) {
            // Removes the activity from ActivityManager before destroying it, reversing the add in
            // open.
            ActivityManager.getInstance().removeActivity(activity);
            controller.pause().stop().destroy();
        }
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper between checks.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Pre-tasks and the new-user cash bonus already done: the home opens without dialogs. */
    private void preTasksDone() {
        // Without these server flags, opening the home shows the pre-task or bonus dialogs, as the
        // open(false) tests rely on.
        user.put("pre_task_done_1", 1);
        user.put("pre_task_done_2", 1);
        user.put("skin_cash_bonus_offered", 1);
    }

    /** The home in a running activity, with its skin config, charging index and skin state loaded. */
    private void open(boolean cashFollows) throws InterruptedException {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        ActivityManager.getInstance().addActivity(activity);
        fragment = RechargeMain3Fragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // With cashFollows false the cash index is not waited for. The open(false) tests show a
        // pre-task or bonus dialog first, and the bonus test loads that index only after its
        // result dialog.
        waitFor(() -> fragment.getRechargeIndexData() != null && fragment.isSkinLoaded()
                && fragment.getViewModel().getCashSkinIndex().getValue() != null
                && (!cashFollows || fragment.getViewModel().getCashIndex().getValue() != null));
    }

    private View view(int id) {
        return fragment.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static String text(Dialog dialog, String name) {
        return ((TextView) dialog.findViewById(id(name))).getText().toString();
    }

    /**
     * Resolves ids by resource name through the application, so the static helpers work without an
     * activity.
     */
    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * A null previous accepts any dialog; otherwise the one just clicked is skipped while it is
     * still the latest.
     */
    private static Dialog awaitDialog(Dialog previous, String viewName) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id(viewName)) != null);
        return ShadowDialog.getLatestDialog();
    }

    private int number(String key) {
        Object v = user.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    /**
     * Reading the next started intent also removes it, so successive calls see successive starts;
     * the result is null when nothing was started.
     */
    private String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void batteryStateShowsChargingAndLevel() throws Exception {
        preTasksDone();
        open(true);
        assertEquals(View.GONE, view(R.id.iv_isCharging).getVisibility());
        // The charging state follows the ACTION_POWER_CONNECTED and ACTION_POWER_DISCONNECTED
        // broadcasts sent through the activity.
        activity.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        waitFor(() -> fragment.isCharging());
        assertEquals(View.VISIBLE, view(R.id.iv_isCharging).getVisibility());
        // While charging, the label begins with the charging prefix and a space; once unplugged,
        // it ends with the battery percent.
        assertTrue(text(R.id.tv_isCharging).startsWith("充电中 "));
        activity.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        waitFor(() -> !fragment.isCharging());
        assertEquals(View.GONE, view(R.id.iv_isCharging).getVisibility());
        assertTrue(text(R.id.tv_isCharging).endsWith("%"));
        // kept on the back stack without its view, the home lets battery news pass
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new androidx.fragment.app.Fragment()).addToBackStack(null).commit();
        // executePendingTransactions applies the replace at once, so the home has lost its view
        // before the broadcast and must leave isCharging false.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
        assertFalse(fragment.isCharging());
    }

    @Test
    public void dailyVideoCountGrowsWithEachVideoAndStartsOverNextDay() throws Exception {
        preTasksDone();
        // Four videos are stored from an earlier day. Because setUp blanked the date, the home
        // zeroes the count when it opens.
        SPUtils.getInstance().put("key_recharge3_watch_video_num", 4);
        open(true);
        // a new day: the count starts over and the day is kept
        assertEquals("0", text(R.id.tv_num));
        // Year, month and day are joined by dots without zero padding, the form the home stores.
        String today = LocalDate.now().getYear() + "." + LocalDate.now().getMonthValue() + "." + LocalDate.now().getDayOfMonth();
        assertEquals(today, SPUtils.getInstance().get("key_recharge3_date", ""));
        // One video raises both the shown count and the stored count from 0 to 1.
        view(R.id.fl_watch_video).performClick();
        waitFor(() -> "1".equals(text(R.id.tv_num)));
        assertEquals(1, ((Number) SPUtils.getInstance().get("key_recharge3_watch_video_num", 0)).intValue());
    }

    @Test
    public void cashRedPacketIsClaimedAfterTheAdAndLocksForAMinute() throws Exception {
        preTasksDone();
        open(true);
        view(R.id.fl_xjhb).performClick();
        // The claim shows a 0.10 award and the server credits 10 cents. The button label then
        // becomes a seconds countdown and the view stops taking clicks.
        Dialog award = awaitDialog(null, "tv_amount");
        assertEquals("0.10元", text(award, "tv_amount"));
        assertEquals(10, number("balance_cents"));
        assertTrue(text(R.id.tv_xjhb).matches("\\d+s"));
        assertFalse(view(R.id.fl_xjhb).isClickable());
        assertTrue(OperationReallyAwardDialog.dialog.isShowing());
    }

    @Test
    public void withdrawAndToolsOpenTheirPages() throws Exception {
        preTasksDone();
        open(true);
        view(R.id.fl_withdraw).performClick();
        // The withdraw start is polled for, while each tool click is expected to start its page at
        // once.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(nextStarted().endsWith("WithdrawActivity"));
        view(R.id.ll_xhz).performClick();
        assertTrue(nextStarted().endsWith("Wifi1XhzqActivity"));
        view(R.id.ll_csj).performClick();
        assertTrue(nextStarted().endsWith("Wifi1WlcsActivity"));
    }

    @Test
    public void openPermissionPreTaskBooksItsRewardAndReloads() throws Exception {
        // No pre-task flags are set, so opening shows the permission pre-task dialog, and the cash
        // index is not waited for.
        open(false);
        Dialog permission = OperationOpenPermissionDialog.INSTANCE.getDialog();
        assertTrue(permission.isShowing());
        assertEquals("0.30", text(permission, "tv_price"));
        assertEquals("元", text(permission, "tv_unit"));
        // tv_open completes pre-task 1: the server marks it done and books 30 cents, and an award
        // dialog holding fl_acquire replaces this one.
        permission.findViewById(id("tv_open")).performClick();
        Dialog award = awaitDialog(permission, "fl_acquire");
        assertFalse(permission.isShowing());
        assertEquals(1, number("pre_task_done_1"));
        assertEquals(30, number("balance_cents"));
        assertEquals("0.30", text(award, "tv_amount"));
        // its refresh (event 17007) reloads the skin state without showing the next pre-task
        Object before = fragment.getViewModel().getCashSkinIndex().getValue();
        award.findViewById(id("fl_acquire")).performClick();
        // The comparison is by reference, so any newly posted value ends the wait, even one equal
        // in content.
        waitFor(() -> fragment.getViewModel().getCashSkinIndex().getValue() != before);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adPreTaskIsDoneOnceItsAdLoads() throws Exception {
        user.put("pre_task_done_1", 1);
        // An ad dialog config with style 40 and one feed ad. With pre-task 1 done, pre-task 2
        // completes once that ad loads, crediting 100 coins.
        SPUtils.getInstance().put("ad_express_dialog_new",
                "{\"styles\":[{\"style_id\":\"40\",\"ads\":[{\"ad_id\":\"1\",\"code\":\"feed\"}]}]}");
        open(false);
        Dialog award = awaitDialog(null, "fl_acquire");
        assertEquals(1, number("pre_task_done_2"));
        assertEquals(100, number("coin"));
        assertEquals("100", text(award, "tv_amount"));
    }

    @Test
    public void doneSkinPreTasksOfferTheNewUserCashBonus() throws Exception {
        user.put("pre_task_done_1", 1);
        user.put("pre_task_done_2", 1);
        open(false);
        // OperationNewerDialog.dialog is a static field and is already showing when open returns.
        Dialog newer = OperationNewerDialog.dialog;
        assertTrue(newer.isShowing());
        assertEquals("0.88元", text(newer, "tv_amount"));
        newer.findViewById(id("tv_ok")).performClick();
        Dialog result = OperationNewerResultDialog.dialog;
        assertTrue(result.isShowing());
        assertEquals("0.30元", text(result, "tv_amount"));
        // The remainder text is 0.88 − 0.30 = 0.58, the bonus minus what this result gave.
        assertEquals("还差0.58元可提现", text(result, "tv_desc"));
        // going on loads the cash state
        result.findViewById(id("tv_ok")).performClick();
        waitFor(() -> fragment.getViewModel().getCashIndex().getValue() != null);
    }

    /**
     * Feeds a cash index answer straight into the view model's LiveData, bypassing the server. The
     * parsed data goes in as busData with code 200, and the idle lets observers react.
     */
    private void cash(String json) {
        YwCashIndexData data = GsonUtil.GsonToBean(json, YwCashIndexData.class);
        RespDTO<BusDataDTO<YwCashIndexData>> resp = new RespDTO<>();
        resp.code = 200;
        resp.data = new BusDataDTO<>();
        resp.data.busData = data;
        fragment.getViewModel().getCashIndex().setValue(resp);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cashStateWithItsTasksRulesAndRecordsSerializes() throws Exception {
        YwCashIndexData data = GsonUtil.GsonToBean("{\"card_task\":{\"title\":\"卡\"},\"get_reward_rules\":[{\"need\":3,"
                + "\"tasks\":[{\"kind\":1}]}],\"reward_records\":[{\"text\":\"0.30\"}]}", YwCashIndexData.class);
        // Passes only if YwCashIndexData and the task, rule and record objects it holds are all
        // Serializable; otherwise writeObject throws NotSerializableException.
        new java.io.ObjectOutputStream(new java.io.ByteArrayOutputStream()).writeObject(data);
    }

    @Test
    public void cashStatusPicksTheDialogOrTheTask() throws Exception {
        preTasksDone();
        open(true);
        // status 2 shows the cash package dialog with today_amount.
        cash("{\"status\":2,\"today_amount\":\"1.20\"}");
        assertTrue(OperationCashPackageNewDialog.dialog.isShowing());
        assertEquals("1.20元", text(OperationCashPackageNewDialog.dialog, "tv_amount"));
        // tomorrow's cash shows only with a bigger type
        OperationCashPackageNewDialog.dialog.dismiss();
        // status 6 with bigger_type 0 opens nothing new, so the latest dialog is still the
        // dismissed package dialog.
        cash("{\"status\":6,\"bigger_type\":0,\"tomorrow_amount\":\"2.00\"}");
        assertEquals(OperationCashPackageNewDialog.dialog, ShadowDialog.getLatestDialog());
        // With bigger_type 1 and is_first_bigger true, the tomorrow dialog shows its first-time
        // title.
        cash("{\"status\":6,\"bigger_type\":1,\"is_first_bigger\":true,\"tomorrow_amount\":\"2.00\"}");
        assertTrue(OperationTomorrowCashDialog.getDialog().isShowing());
        assertEquals("首个明日红包", text(OperationTomorrowCashDialog.getDialog(), "tv_title"));
        // a double card task reads the amount of the cash state it handles
        ConfigManager.getInstance().token = "";
        cash("{\"status\":7,\"double_card_amount\":0.5}");
        assertFalse(ConfigManager.getInstance().token.isEmpty());
    }

    @Test
    public void sevenDaySignInBindsAlipayThenSigns() throws Exception {
        preTasksDone();
        open(true);
        view(R.id.iv_qdtx).performClick();
        // iv_qdtx opens the seven-day sign dialog, and the wait holds until its fl_can_sign is
        // visible.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id("fl_can_sign")) != null
                && ShadowDialog.getLatestDialog().findViewById(id("fl_can_sign")).getVisibility() == View.VISIBLE);
        Dialog sign = ShadowDialog.getLatestDialog();
        assertEquals("待签到", text(sign, "tv_first_status"));
        assertEquals("0.30元", text(sign, "tv_first_amount"));
        assertEquals("待解锁", text(sign, "tv_second_status"));
        // signing needs Alipay bound
        sign.findViewById(id("fl_can_sign")).performClick();
        // With no Alipay bound, signing only reveals fl_binding and books no sign day.
        waitFor(() -> sign.findViewById(id("fl_binding")).getVisibility() == View.VISIBLE);
        assertEquals(0, number("recharge_sign_days"));
        // Binding then signs: the server records the binding, one sign day and 30 cents, and a
        // success dialog holding tv_watch appears.
        sign.findViewById(id("fl_binding")).performClick();
        Dialog success = awaitDialog(sign, "tv_watch");
        assertEquals(1, number("alipay_bound"));
        assertEquals(1, number("recharge_sign_days"));
        assertEquals(30, number("balance_cents"));
        assertTrue(success.isShowing());
        // the rules page
        view(R.id.iv_qdtx).performClick();
        // Reopened after signing, the dialog shows fl_no_can_sign, and tv_rule starts the rules
        // activity.
        Dialog again = awaitDialog(success, "tv_rule");
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(id("fl_no_can_sign")).getVisibility() == View.VISIBLE);
        again.findViewById(id("tv_rule")).performClick();
        assertTrue(nextStarted().endsWith("Recharge2RuleActivity"));
    }

    @Test
    public void coinBubbleIsClaimedByVideoAndByDouble() throws Exception {
        preTasksDone();
        open(true);
        view(R.id.iv_mdz).performClick();
        Dialog bubble = awaitDialog(null, "tv_double_acquire");
        // iv_mdz opens a coin bubble claim worth 10 coins.
        assertEquals("10", text(bubble, "tv_amount"));
        // a second tap while a claim is open does nothing
        view(R.id.iv_mdz).performClick();
        // The latest dialog is still the same bubble, so the second tap was ignored while the
        // claim was open.
        assertEquals(bubble, ShadowDialog.getLatestDialog());
        // fl_acquire claims by video, taking the coins from 10 to 20, and leaves the acquiring
        // flag cleared.
        bubble.findViewById(id("fl_acquire")).performClick();
        Dialog result = awaitDialog(bubble, "tv_jb");
        assertEquals(20, number("coin"));
        assertFalse(RechargeMain2Fragment.isAcquiring());
        result.dismiss();
        view(R.id.iv_mdz).performClick();
        Dialog second = awaitDialog(result, "tv_double_acquire");
        // tv_double_acquire claims the second bubble doubled, taking the coins from 20 to 40; the
        // server counts two bubbles claimed.
        second.findViewById(id("tv_double_acquire")).performClick();
        awaitDialog(second, "tv_jb");
        assertEquals(40, number("coin"));
        assertEquals(2, number("bubbles_claimed_recharge"));
    }

    @Test
    public void newUserRedPacketDoublesOnce() throws Exception {
        preTasksDone();
        open(true);
        view(R.id.iv_sqhb).performClick();
        Dialog newer = awaitDialog(null, "ll_acquire");
        // ll_acquire opens the packet and ll_double doubles it. The server then marks
        // newer_doubled and the balance reaches 60 cents.
        newer.findViewById(id("ll_acquire")).performClick();
        Dialog doubled = awaitDialog(newer, "ll_double");
        doubled.findViewById(id("ll_double")).performClick();
        waitFor(() -> number("newer_doubled") == 1);
        assertEquals(60, number("balance_cents"));
        // claimed: the charging index says so on the next visit, and the packet no longer opens
        fragment.loadRechargeIndex(false);
        waitFor(() -> fragment.getRechargeIndexData().getCompleteNewUserReward());
        Dialog last = ShadowDialog.getLatestDialog();
        view(R.id.iv_sqhb).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void phoneStateDialogClickIsCountedAndCloses() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        // Any content layout will do here, since the test checks only the click count and that the
        // layer closes.
        Layer layer = AnyLayer.dialog(activity).contentView(R.layout.item_yw_dy_task);
        layer.show();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        int before = StateManager.getInstance().getPhoneStateDialogClicks();
        // onClick raises StateManager's phone-state dialog click count by exactly one and
        // dismisses the layer.
        PhoneStateDialog1ShowOnClick.INSTANCE.onClick(layer, new View(activity));
        assertEquals(before + 1, StateManager.getInstance().getPhoneStateDialogClicks());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
