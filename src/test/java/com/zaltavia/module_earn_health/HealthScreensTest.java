/*
 * Drives the health module's drink, meal and sport fragments, plus the summary view model, against
 * a fresh BackendServer, checking the coins credited to user "visitor" after each reward. Every
 * flow is a chain of a tap, a dialog and a server report, paced by three helpers. waitFor polls on
 * the real clock, advance pushes the main looper's clock two seconds so animations and timers
 * finish, and idle lets real time pass while the looper keeps running. Static state outlives a
 * test, so setUp clears the view-model factory and AdStateManager, and tearDown puts
 * HealthEndpoints.stageSeconds back to 60.
 */
package com.zaltavia.module_earn_health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zaltavia.module_earn_health.data.HealthViewData;
import com.zaltavia.module_earn_health.fragment.DrinkWaterFragment;
import com.zaltavia.module_earn_health.fragment.EatSubsidyFragment;
import com.zaltavia.module_earn_health.fragment.EveryDaySportFragment;
import com.zaltavia.module_earn_health.mvvm.factory.HealthModelFactory;
import com.zaltavia.module_earn_health.mvvm.viewmodel.DrinkWaterViewModel;
import com.zaltavia.module_earn_health.mvvm.viewmodel.HealthViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.common.ad.AdStateManager;
import backend.BackendServer;
import backend.HealthEndpoints;

/** The health skin's jobs through their screens, against the backend stand-in (user "visitor"). */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {

    private BackendServer server;
    /**
     * One plain host activity per test; open attaches each fragment to it, and text and click look
     * views up in it.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
        // Cleared before each test so no factory state from an earlier test remains.
        HealthModelFactory.Companion.clearInstance();
        AdStateManager.reset();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        // stageSeconds is static, so the one-second stage set by the sports test would otherwise
        // last into later tests.
        HealthEndpoints.stageSeconds = 60;
        server.stop();
    }

    @Test
    public void drinkReportsEachGlassAndMultipliesOneThroughTheVideo() throws Exception {
        DrinkWaterFragment fragment = open(new DrinkWaterFragment());
        // 0/8 shows the drink info has loaded: no glasses of eight yet.
        waitFor(() -> text(R.id.tv_drink_num).contains("0/8"));

        click(R.id.tv_rule);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The rule dialog is closed so it is not the latest dialog when rewards are looked for.
        ShadowDialog.getLatestDialog().dismiss();

        // both loads of the screen (state and drink info) answer before the first tap
        Thread.sleep(1000);
        advance();
        // The first glass is worth one multiple: reported when the drink animation ends, then its reward is shown.
        click(R.id.btn_award);
        // The type text switches to the drinking state as soon as the tap is handled, before any
        // report.
        assertEquals("喝水中", text(R.id.tv_drink_type));
        // Two seconds on the looper clock let the drink animation end, which triggers the report.
        advance();
        // The first glass pays 30 coins at one multiple.
        waitFor(() -> coins() == 30);
        Dialog reward = dialogWith(com.zaltavia.view.R.id.btn_complete);
        assertEquals("+30 金币", ((TextView) reward.findViewById(com.zaltavia.view.R.id.tv_amount)).getText().toString());
        // Completing the reward dialog returns the screen to its idle text and shows one glass of
        // eight.
        reward.findViewById(com.zaltavia.view.R.id.btn_complete).performClick();
        advance();
        assertEquals("喝水赚", text(R.id.tv_drink_type));
        assertTrue(text(R.id.tv_drink_num).contains("1/8"));

        // The second may be tripled: the take-or-multiply dialog, the video, then the report at 3 times.
        click(R.id.btn_award);
        advance();
        // dialogWith waits for the dialog that holds btn_double, so the earlier reward dialog is
        // not picked up instead.
        Dialog choice = dialogWith(com.zaltavia.view.R.id.btn_double);
        assertNotNull(choice.findViewById(com.zaltavia.view.R.id.btn_double));
        choice.findViewById(com.zaltavia.view.R.id.btn_double).performClick();
        // Tripled, the second glass pays 90, bringing the total to 30 + 90 = 120.
        waitFor(() -> coins() == 30 + 90);
        assertFalse(choice.isShowing());
        assertEquals("+90 金币", ((TextView) dialogWith(com.zaltavia.view.R.id.btn_complete).findViewById(com.zaltavia.view.R.id.tv_amount)).getText().toString());
        // Request type 3 records that the report went out at three times.
        assertEquals(3, fragment.getRequestRewardType());
    }

    @Test
    public void mealsAreClaimedFromTheMealDialogThenTheMealCan() {
        open(new EatSubsidyFragment());
        // A click listener on btn_eat shows the screen's state has loaded and been bound.
        waitFor(() -> activity.findViewById(R.id.btn_eat).hasOnClickListeners());
        // The meal can starts disabled and opens only after all meals are claimed.
        assertFalse(activity.findViewById(R.id.btn_eat_can).isEnabled());

        // meals and total are parallel: claiming meals[i] brings the balance to total[i], so after
        // the fifth meal it is 270.
        int[] meals = {R.id.btn_breakfast, R.id.iv_lunch, R.id.btn_afternoon_tea, R.id.btn_dinner, R.id.btn_night_snack};
        int[] total = {50, 50 + 80, 50 + 80 + 30, 50 + 80 + 30 + 80, 50 + 80 + 30 + 80 + 30};
        for (int i = 0; i < meals.length; i++) {
            click(R.id.btn_eat);
            Dialog mealDialog = ShadowDialog.getLatestDialog();
            mealDialog.findViewById(meals[i]).performClick();
            // Picking a meal closes the meal dialog before the reward dialog appears.
            assertFalse(mealDialog.isShowing());
            dialogWith(com.zaltavia.view.R.id.btn_complete).findViewById(com.zaltavia.view.R.id.btn_complete).performClick();
            // Copied to a local because the lambda cannot capture the changing loop index i.
            int expected = total[i];
            waitFor(() -> coins() == expected);
            // 200 ms of real time with the looper running lets the screen settle before the next
            // tap on btn_eat.
            idle(200);
        }
        click(R.id.btn_eat);
        // After five claims the meal dialog's breakfast button is disabled.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.btn_breakfast).isEnabled());
        ShadowDialog.getLatestDialog().dismiss();

        // The meal can enables once every meal is claimed; it pays 200, so 270 becomes 470.
        waitFor(() -> activity.findViewById(R.id.btn_eat_can).isEnabled());
        click(R.id.btn_eat_can);
        dialogWith(com.zaltavia.view.R.id.btn_complete).findViewById(com.zaltavia.view.R.id.btn_complete).performClick();
        waitFor(() -> coins() == 270 + 200);
        // Once claimed, the can turns disabled again.
        waitFor(() -> !activity.findViewById(R.id.btn_eat_can).isEnabled());
    }

    @Test
    public void sportsStartRunTheirStageThenEndOnceForTheirReward() throws Exception {
        // Shortens each sport's stage to one second so the test need not wait out the default 60.
        HealthEndpoints.stageSeconds = 1;
        EveryDaySportFragment fragment = open(new EveryDaySportFragment());
        waitFor(() -> "开始运动".equals(text(R.id.btn_jump)));

        // Jump (one multiple): start, stage timer, then the reward dialog reports its end.
        click(R.id.btn_jump);
        waitFor(() -> text(R.id.btn_jump).startsWith("运动中"));
        // Real time must pass the one-second stage and advance must move the looper clock past the
        // screen's timer; both happen before the button shows its claim text.
        Thread.sleep(1100);
        advance();
        waitFor(() -> "完成领取".equals(text(R.id.btn_jump)));
        click(R.id.btn_jump);
        dialogWith(com.zaltavia.view.R.id.btn_complete).findViewById(com.zaltavia.view.R.id.btn_complete).performClick();
        // Jump pays 60 at one multiple.
        waitFor(() -> coins() == 60);
        waitFor(() -> "今日已完成".equals(text(R.id.btn_jump)));

        // Table tennis (two multiples): ended through the reward video, reported once, its doubled reward shown.
        click(R.id.btn_table_tennis);
        waitFor(() -> text(R.id.btn_table_tennis).startsWith("运动中"));
        Thread.sleep(1100);
        advance();
        waitFor(() -> "完成领取".equals(text(R.id.btn_table_tennis)));
        click(R.id.btn_table_tennis);
        // The double button ends the sport through the video; the doubled 120 brings the total to
        // 60 + 120 = 180.
        dialogWith(com.zaltavia.view.R.id.btn_double).findViewById(com.zaltavia.view.R.id.btn_double).performClick();
        waitFor(() -> coins() == 60 + 120);
        waitFor(() -> "今日已完成".equals(text(R.id.btn_table_tennis)));
        Dialog reward = dialogWith(com.zaltavia.view.R.id.btn_complete);
        assertEquals("+120 金币", ((TextView) reward.findViewById(com.zaltavia.view.R.id.tv_amount)).getText().toString());
        // No toast may appear in the half second after the reward.
        idle(500);
        assertEquals(0, ShadowToast.shownToastCount());
        // The fragment's sport name is table tennis's id, the same "2" the summary test reads.
        assertEquals("2", fragment.getMSportName());
    }

    @Test
    public void healthSummaryReadsTodaysState() {
        Application app = RuntimeEnvironment.getApplication();
        // No screen here: view models come straight from the factory, with the application as
        // context.
        HealthModelFactory factory = HealthModelFactory.Companion.getInstance(app);
        // One drink reported at one multiple credits 30 coins.
        factory.create(DrinkWaterViewModel.class).reportDrink(1);
        waitFor(() -> coins() == 30);

        HealthViewModel summary = factory.create(HealthViewModel.class);
        // The AtomicReference holds the value set from the observer, since the lambda cannot
        // assign a local.
        AtomicReference<HealthViewData.BusData> seen = new AtomicReference<>();
        // observeForever needs no lifecycle owner, so the LiveData delivers without any screen.
        summary.getBusData().observeForever(seen::set);
        summary.fetchHealthData();
        waitFor(() -> seen.get() != null);
        assertEquals(1, seen.get().getDrink().getNum());
        assertEquals(8, seen.get().getDrink().getTotal());
        assertEquals("2", seen.get().getSport().getTable_tennis().getId());
        assertEquals(1, seen.get().getEat().getDinner().getStatus());
    }

    private <F extends Fragment> F open(F fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The dialog on top once it is one with the view [id]. */
    private static Dialog dialogWith(int id) {
        // The dialog must be showing and contain the view, so a dismissed or different latest
        // dialog keeps the wait going.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // One looper pass after the click lets work posted by the click run before the caller
        // inspects views.
        ShadowLooper.idleMainLooper();
    }

    private int coins() {
        Object coins = server.user("visitor").get("coin");
        // A missing or non-numeric coin value reads as 0, so waits on it keep polling instead of
        // throwing.
        return coins instanceof Number ? ((Number) coins).intValue() : 0;
    }

    /** Two seconds of the main looper's clock: animations, timers and the click guard move on. */
    private static void advance() {
        // idleFor moves the shadow clock, so delayed tasks and animations up to two seconds ahead
        // run without real waiting.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
    }

    private static void idle(long millis) {
        // Unlike advance, this spends real time, for work timed by the system clock.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        // Ten-second real-time limit; the looper runs before each check so posted results are
        // seen.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // AssertionError is unchecked, so tests without a throws clause can call waitFor.
                throw new AssertionError("timed out");
            }
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked so the helpers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
