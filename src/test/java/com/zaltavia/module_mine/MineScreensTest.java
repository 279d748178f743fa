/*
 * Robolectric tests for the Mine module screens. Each test runs against a fresh BackendServer
 * whose address goes through the "zaltavia.api.server" property, and stored login data is cleared,
 * so screens act for the server's "visitor" user unless a test saves a LoginData first. A test
 * preloads fields into a server user map, opens a screen directly or through openRoute, and polls
 * with waitFor until the displayed text reflects the server's answer. It then checks the user map
 * for the effect of a click. Balances kept in cents on the server are shown with two decimals, so
 * 250 reads as 2.50.
 */
package com.zaltavia.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltavia.core.main.data.LoginData;
import com.zaltavia.module_db.GreenDaoManager;
import com.zaltavia.module_db.entity.Collection;
import com.zaltavia.module_db.entity.User;
import com.zaltavia.module_mine.activity.CollectActivity;
import com.zaltavia.module_mine.activity.ExchangeCoinActivity;
import com.zaltavia.module_mine.activity.IncomeDetailActivity;
import com.zaltavia.module_mine.fragment.MineFragment;
import com.zaltavia.module_mine.mvvm.viewmodel.CollectViewModel;
import com.zaltavia.utils.sp.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MineScreensTest {

    /**
     * Replaced in every setUp and stopped in tearDown, so no state is shared between tests.
     */
    private BackendServer server;
    /**
     * Points at the visitor's map unless a test reassigns it to another account.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
        user = server.user("visitor");
        SPUtils.getInstance("login_data_file").clear(); // kept across tests: no one logged in
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    /**
     * Makes up to 250 tries, 20 ms apart (about 5 seconds), idling the main looper each time so
     * posted UI updates run. The final assert checks the condition once more, so a pass on the
     * last try still counts.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds an ordered map from alternating key and value arguments. Keys must be Strings, and an
     * odd argument count throws ArrayIndexOutOfBoundsException on the missing value.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Opens the activity that the route's navigation started. */
    private static Activity openRoute(String path) {
        // Navigation needs a running activity to start from. Robolectric records the started
        // intent instead of launching it, so the target is read back and built here with that same
        // intent, extras included.
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouter.getInstance().build(path).navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        // A null intent means the path started no activity.
        assertNotNull("no activity for " + path, started);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(cls, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void mineTabShowsTheUserAndWithdrawsTheTaskProfitAfterConfirming() throws Exception {
        // logged in as the start leaves it: the device's user, the server's first (10001), whom the Zhongbao login finds
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e7b2d4e61");
        // Saves a login with a server-issued token for account 10001, so the screens act for that
        // account instead of the visitor.
        new LoginData(server.tokenFor("10001"), 10001, "Ann", "", "").save();
        // Later checks and preloads must go to the logged-in account's map, not the visitor's.
        user = server.user("10001");
        user.put("nickname", "Ann");
        user.put("coin", 500);
        user.put("zb_balance_cents", 250);
        user.put("sign_days", 3);
        // The first task tab shows only the suspended task and the second tab only the "up" task,
        // as the waits below assert.
        List<Object> tasks = new ArrayList<>(Arrays.asList(map("title", "T-suspended", "status", "suspend"),
                map("title", "T-up", "status", "up")));
        user.put("zb_tasks", tasks);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.Companion.newInstance()).commitNow();

        waitFor(() -> text(host, R.id.tv_user).contains("Ann") && text(host, R.id.tv_tasks).equals("T-suspended")
                && text(host, R.id.tv_sign_days).contains("3"));
        // the Zhongbao user answers apart from the task list
        waitFor(() -> text(host, R.id.tv_zb_user).contains("2.50"));

        host.findViewById(R.id.tv_task_tab2).performClick();
        waitFor(() -> text(host, R.id.tv_tasks).equals("T-up"));

        // Withdrawing asks for confirmation first; only the dialog's positive button sends the
        // request, after which the 250-cent balance drops to 0.
        host.findViewById(R.id.tv_withdraw).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(host, R.id.tv_user).contains("2.50"));
        assertEquals(0, user.get("zb_balance_cents"));
    }

    @Test
    public void exchangeTurnsCoinsIntoBalanceAndListsIt() throws Exception {
        user.put("coin", 25000);
        Activity a = Robolectric.buildActivity(ExchangeCoinActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tv_coin).contains("25000"));

        ((EditText) a.findViewById(R.id.et_cash)).setText("2");
        a.findViewById(R.id.tv_exchange_coin).performClick();
        waitFor(() -> text(a, R.id.tv_coin).contains("5000") && text(a, R.id.tv_history).contains("20000"));
        assertTrue(text(a, R.id.tv_coin).contains("2.00"));
        assertEquals(5000, user.get("coin"));
    }

    @Test
    public void incomeDetailPagesThroughCoinRecordsAndSwitchesToBalance() throws Exception {
        user.put("coin", 7);
        List<Object> coins = new ArrayList<>();
        // Twelve coin records: the first page shows 10 lines, and tv_more loads the remaining 2.
        for (int i = 0; i < 12; i++) {
            coins.add(map("title", "c" + i, "num", "+1", "time", "d"));
        }
        user.put("coin_records", coins);
        user.put("balance_records", new ArrayList<>(Arrays.asList(map("title", "b0", "num", "+1.00", "time", "d"))));
        Activity a = Robolectric.buildActivity(IncomeDetailActivity.class).setup().get();

        waitFor(() -> text(a, R.id.tv_records).split("\n").length == 10 && text(a, R.id.tv_income_user).contains("7"));
        a.findViewById(R.id.tv_more).performClick();
        waitFor(() -> text(a, R.id.tv_records).split("\n").length == 12);
        // The balance tab replaces the coin lines instead of adding to them, so "c0" must be gone.
        a.findViewById(R.id.tv_balance_tab).performClick();
        waitFor(() -> text(a, R.id.tv_records).contains("b0") && !text(a, R.id.tv_records).contains("c0"));
    }

    @Test
    public void collectionsShowTheUsersSavedItemsAndANullModelPostsNone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Stored in the local database under user id "0"; with no login saved, the activity lists
        // these items in the order given.
        User u = new User();
        u.setUser_id("0");
        u.setCollectionList(Arrays.asList(collection(1L, "Soup"), collection(2L, "Noodles")));
        GreenDaoManager.getInstance(app).updateUser(u);

        Activity a = Robolectric.buildActivity(CollectActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tv_collections).equals("Soup\nNoodles"));

        // Built with a null second argument, the view model still posts an empty list when
        // refreshed.
        CollectViewModel empty = new CollectViewModel(app, null);
        empty.refreshData();
        ShadowLooper.idleMainLooper();
        assertEquals(0, empty.getBusDataEvent().getValue().size());
    }

    private static Collection collection(long id, String title) {
        Collection c = new Collection();
        c.setContentId(id);
        c.setTitle(title);
        c.setCollection(true);
        return c;
    }

    @Test
    public void skinSignRoutesOpenAndClockInOncePerDay() throws Exception {
        // Routes 2 to 4 are only checked to open with a sign button. Route 1 goes through the full
        // sign-in below.
        for (int n = 2; n <= 4; n++) {
            Activity other = openRoute("/moduleMine/SkinSign" + n + "Activity");
            assertNotNull(other.findViewById(R.id.tv_sign));
        }
        Activity a = openRoute("/moduleMine/SkinSign1Activity");
        waitFor(() -> text(a, R.id.tv_sign_info).contains("0"));
        a.findViewById(R.id.tv_sign).performClick();
        // A disabled button marks the sign-in for the day as done; it credits 100 coins and one
        // sign day.
        waitFor(() -> !a.findViewById(R.id.tv_sign).isEnabled());
        assertEquals(100, user.get("coin"));
        assertEquals(1, user.get("sign_days"));
    }

    @Test
    public void skinRankRoutesShowTheUsersByCoinsWithTheUsersOwnPlace() throws Exception {
        // Ranking sorts by coins, highest first, so the visitor with 200 is second, between 300
        // and 100. Users without a nickname appear as the prefix plus their id.
        server.user("1").putAll(map("nickname", "Ann", "coin", 300));
        server.user("2").put("coin", 100);
        user.put("coin", 200);
        for (int n = 1; n <= 3; n++) {
            Activity a = openRoute("/moduleMine/SkinRank" + n + "Activity");
            waitFor(() -> text(a, R.id.tv_rank_mine).equals("我的排名:第2名 200金币"));
            assertEquals("1. Ann 300金币\n2. 用户visitor 200金币\n3. 用户2 100金币", text(a, R.id.tv_rank_list));
            // The back button finishes the screen on each of the three route variants.
            a.findViewById(R.id.iv_back1).performClick();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void skinInvitationRouteShowsTheInvitationContent() throws Exception {
        Activity a = openRoute("/moduleMine/SkinInvitation4Activity");
        // Only checks that the link and the title are filled in from the server's answer.
        waitFor(() -> text(a, R.id.tv_invitation_url).startsWith("http://web.service.example/invite"));
        assertTrue(text(a, R.id.tv_invitation_title).length() > 0);
    }

    @Test
    public void walkEarnRouteCountsTodaysStepsFromTheStepCounterAndPaysTheirCoinsOnce() throws Exception {
        // The step counter and the activity recognition permission must be in place before the
        // screen opens, so it can register its listener.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(counter);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACTIVITY_RECOGNITION);
        Activity a = openRoute("/moduleMine/SkinWalkEarnActivity");
        waitFor(() -> text(a, R.id.tv_walk_info).equals("今日0步，可领0金币"));
        // the counter counts since boot: the day's first reading is where today's steps start
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{5000}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{6234}).build());
        waitFor(() -> text(a, R.id.tv_walk_info).equals("今日1234步，可领12金币"));
        a.findViewById(R.id.tv_walk_award).performClick();
        // Claiming moves all 12 coins to the visitor, and the claimable amount falls to 0, so the
        // same steps cannot be paid twice.
        waitFor(() -> Integer.valueOf(12).equals(user.get("coin")) && text(a, R.id.tv_walk_info).equals("今日1234步，可领0金币"));
        assertEquals("获得12金币", text(a, R.id.tv_walk_award));
    }
}
