/*
 * Robolectric tests for recharge and operation dialogs, two list adapters and the rules screen,
 * none of which use a server. setUp swaps RxJava's schedulers: computation goes to a
 * TestScheduler, so timers only move when the test advances the clock. io and the Android main
 * thread run on trampoline, which does the work at once on the calling thread. tearDown resets
 * both plugin sets. latest idles the main looper before taking the newest dialog, and list hosts
 * an adapter in a laid-out RecyclerView so its rows exist to be inspected.
 */
package com.zaltavia.module_lorrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltavia.frame.api.bean.Recharge2GetAutoIncrementData;
import com.zaltavia.frame.api.bean.SkinConfigData;
import com.zaltavia.module_lorrorix.adapter.OperationHomeSkin2_2Adapter;
import com.zaltavia.module_lorrorix.adapter.Recharge2FiveWithdrawAdapter;
import com.zaltavia.module_lorrorix.data.Recharge2FiveWithdrawData;
import com.zaltavia.module_lorrorix.widget.OperationPreTaskAcquireAwardDialog;
import com.zaltavia.module_lorrorix.widget.OperationPreWithdrawTaskAwardDialog;
import com.zaltavia.module_lorrorix.widget.Recharge2AcquireCoinsResultDialog;
import com.zaltavia.module_lorrorix.widget.Recharge2SignSuccessDialog;
import com.zaltavia.module_lorrorix.widget.Recharge2TipsDialog;
import com.zaltavia.module_lorrorix.widget.Recharge3AcquireHbDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.common.router.RouterHelper;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class RechargeDialogsTest {

    private AppCompatActivity activity;
    /**
     * Virtual clock shared by every computation-scheduled timer in a test; time moves only through
     * advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // The handlers apply to schedulers requested after this point, so they are installed
        // before anything in the test subscribes.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Without the reset, the TestScheduler and trampoline would stay installed, and timers
        // would freeze in later tests on this thread.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Idles first, so a dialog shown through a posted step already exists when it is read.
     */
    private Dialog latest() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void tipsDialogShowsTheBannerFrameAndClosesOnKnow() {
        Recharge2TipsDialog.INSTANCE.show(activity);
        Dialog dialog = latest();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(id("fl")).getVisibility());
        dialog.findViewById(id("tv_know")).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void signSuccessDialogClosesFromWatch() {
        Recharge2SignSuccessDialog.INSTANCE.show(activity);
        Dialog dialog = latest();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id("tv_watch")).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void coinsResultShowsTheServerCoins() {
        // Only the first of the two values, 37, is expected in tv_amount.
        Recharge2AcquireCoinsResultDialog.INSTANCE.show(activity, 1, new Recharge2GetAutoIncrementData("37", "100"));
        Dialog dialog = latest();
        assertEquals("37", ((TextView) dialog.findViewById(id("tv_amount"))).getText().toString());
        dialog.findViewById(id("iv_close")).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void redPacketCountsDownThenLetsTheUserClose() {
        AtomicInteger closed = new AtomicInteger();
        // The callback counts closes, so the final assert proves it ran exactly once.
        Recharge3AcquireHbDialog.INSTANCE.show(activity, "0.30", closed::incrementAndGet);
        Dialog dialog = latest();
        View close = dialog.findViewById(id("iv_close"));
        TextView count = dialog.findViewById(id("tv_count_down"));
        assertEquals("0.30", ((TextView) dialog.findViewById(id("tv_amount"))).getText().toString());
        assertEquals(View.GONE, close.getVisibility());
        // After 1 s of virtual time the countdown reads 3. After 3 s more, 4 s in total, the
        // countdown frame is hidden and the close button is shown.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals("3", count.getText().toString());
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(id("fl_count_down")).getVisibility());
        close.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, closed.get());
    }

    /**
     * Makes the adapter's list the activity content, idles, then forces a 2000x2000 layout. Only
     * then does the RecyclerView create and bind rows that getChildAt can return.
     */
    private RecyclerView list(RecyclerView.Adapter<?> adapter, int orientation) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 2000);
        return list;
    }

    @Test
    public void skinMenuRowsFollowImageAndJumpId() {
        ArrayList<SkinConfigData.Rule_menu> menu = new ArrayList<>();
        // The first row has an image, a title and jump id 54; the second has empty strings and
        // jump id 39. The first should show its title and the finger icon, while the second should
        // switch from ll1 to ll2 and show no finger.
        menu.add(new SkinConfigData.Rule_menu("a.png", "turn", 54));
        menu.add(new SkinConfigData.Rule_menu("", "", 39));
        RecyclerView list = list(new OperationHomeSkin2_2Adapter(menu), RecyclerView.VERTICAL);
        View hot = list.getChildAt(0);
        assertEquals("turn", ((TextView) hot.findViewById(id("tv_title"))).getText().toString());
        assertEquals(View.VISIBLE, hot.findViewById(id("iv_finger")).getVisibility());
        View plain = list.getChildAt(1);
        assertEquals(View.GONE, plain.findViewById(id("ll1")).getVisibility());
        assertEquals(View.VISIBLE, plain.findViewById(id("ll2")).getVisibility());
        assertEquals(View.GONE, plain.findViewById(id("iv_finger")).getVisibility());
    }

    @Test
    public void fiveWithdrawStepsMarkDoneAndCurrent() {
        ArrayList<Recharge2FiveWithdrawData> steps = new ArrayList<>();
        // i < 2 marks steps 0 and 1 as done.
        for (int i = 0; i < 5; i++) steps.add(new Recharge2FiveWithdrawData(i < 2));
        RecyclerView list = list(new Recharge2FiveWithdrawAdapter(steps), RecyclerView.HORIZONTAL);
        // Row 1 is done, so its completion icon shows and its number is hidden. Row 3 is pending
        // and shows its 1-based number, 4. Row 4, the last row, hides view2.
        View done = list.getChildAt(1);
        View todo = list.getChildAt(3);
        assertEquals(View.VISIBLE, done.findViewById(id("iv_complete")).getVisibility());
        assertEquals(View.GONE, done.findViewById(id("tv_num")).getVisibility());
        assertEquals("4", ((TextView) todo.findViewById(id("tv_num"))).getText().toString());
        assertEquals(View.GONE, list.getChildAt(4).findViewById(id("view2")).getVisibility());
    }

    @Test
    public void rulesScreenOpensAtItsRouteAndGoesBack() {
        // Navigating to this route is expected to start Recharge2RuleActivity, and the captured
        // intent is then reused to build that activity.
        RouterHelper.navigate("/moduleCoreFindyr/Recharge2RulesActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Recharge2RuleActivity.class.getName(), intent.getComponent().getClassName());
        Recharge2RuleActivity rules = Robolectric.buildActivity(Recharge2RuleActivity.class, intent).setup().get();
        assertTrue(((TextView) rules.findViewById(id("tv_tx5"))).getText().length() > 0);
        rules.findViewById(id("iv_back")).performClick();
        assertTrue(rules.isFinishing());
    }

    @Test
    public void preTaskAwardButtonsCloseAndRefresh() {
        AtomicInteger refreshed = new AtomicInteger();
        // With amount 120 and the flag true, tv_unit is expected to read jb_jjb_b.
        OperationPreTaskAcquireAwardDialog.INSTANCE.show(activity, "120", true, refreshed::incrementAndGet);
        Dialog award = latest();
        assertEquals("120", ((TextView) award.findViewById(id("tv_amount"))).getText().toString());
        assertEquals("jb_jjb_b", ((TextView) award.findViewById(id("tv_unit"))).getText().toString());
        award.findViewById(id("fl_acquire")).performClick();
        assertFalse(award.isShowing());
        OperationPreWithdrawTaskAwardDialog.INSTANCE.show(activity, "0.30", refreshed::incrementAndGet);
        Dialog withdraw = latest();
        withdraw.findViewById(id("iv_close")).performClick();
        assertFalse(withdraw.isShowing());
        // Both dialogs dismiss themselves and call the shared callback, so the two closes give a
        // count of 2.
        assertEquals(2, refreshed.get());
    }
}
