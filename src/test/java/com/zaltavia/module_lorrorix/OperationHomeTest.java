/*
 * Robolectric tests for OperationHomeFragment, OperationHomeSkinFragment and
 * OperationHomeSkin11Fragment, run against a BackendServer whose record for user 7 the tests read
 * and edit directly. setUp starts the server, saves that user's token, resets AdStateManager and
 * builds a host activity; tearDown cancels the loading dialog and stops the server. Each test
 * opens a fragment with open, waits with await for the screen or a dialog, and clicks. It then
 * checks both the views and the counters the server wrote into the user map, such as op_cards or
 * op_tomorrow_created. Amounts are stored in cents and shown in yuan, so balance_cents 120 shows
 * as 1.20.
 */
package com.zaltavia.module_lorrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.module_lorrorix.fragment.OperationHomeFragment;
import com.zaltavia.module_lorrorix.fragment.OperationHomeSkin11Fragment;
import com.zaltavia.module_lorrorix.fragment.OperationHomeSkinFragment;
import com.zaltavia.view.dialog.LoadingDialog;
import com.zaltavia.view.dialog.OperationDoubleCardDialog;
import com.zaltavia.view.dialog.OperationSkinHomeWithdrawDialog;
import com.zaltavia.view.dialog.OperationTomorrowCashDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common.ad.AdStateManager;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OperationHomeTest {

    private BackendServer server;
    private Map<String, Object> user;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
        // The token is saved before any fragment is opened, so every request is made as user 7.
        TokenManager.saveToken(server.tokenFor("7"));
        // user is the server's own record: puts made before opening change later answers, and
        // counters the server books can be read back with number.
        user = server.user("7");
        // Resets the static ad state so that one test's ads do not carry over into the next.
        AdStateManager.reset();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // LoadingDialog is cancelled through its static call so a dialog left showing by this test
        // does not remain for the next one.
        LoadingDialog.cancel();
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    /**
     * Polls every 10 ms for up to 10 seconds, idling the main looper between checks; fail throws
     * on timeout.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * commitNow attaches the fragment at once and the idle runs whatever its startup posted. The
     * same fragment is returned so callers can keep its concrete type.
     */
    private <F extends Fragment> F open(F fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads an integer counter from the user map and gives 0 when the key is absent or the value
     * is not a Number, so a counter the server has not booked yet reads as 0.
     */
    private static int number(Map<String, Object> user, String key) {
        Object v = user.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    /** The latest dialog (not the loading one) that holds {@code id}, once it shows. */
    private static Dialog awaitDialog(int id) throws InterruptedException {
        // The isShowing check rules out a dialog that was dismissed earlier but is still the
        // latest one created.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void skin11PagesShowCashAndMenu() throws Exception {
        // 120 cents, expected on screen as 1.20.
        user.put("balance_cents", 120);
        OperationHomeSkin11Fragment home = open(OperationHomeSkin11Fragment.newInstance());
        View root = home.requireView();
        // tv_balance may be missing until the page is inflated, so its presence is checked before
        // its text is read.
        await(() -> root.findViewById(R.id.tv_balance) != null && "1.20".equals(text(root, R.id.tv_balance)));
        assertEquals("0.00", text(root, R.id.tv_today_amount));
        // tab_2 switches to the menu page, where the wait expects an adapter with three items.
        root.findViewById(R.id.tab_2).performClick();
        await(() -> {
            RecyclerView menu = root.findViewById(R.id.rv_menu);
            return menu != null && menu.getAdapter() != null && menu.getAdapter().getItemCount() == 3;
        });
    }

    @Test
    public void tomorrowCashVideoCreatesTomorrowsCash() throws Exception {
        OperationHomeFragment home = open(new OperationHomeFragment());
        // On first open the home offers tomorrow's cash, and tv_ok identifies that offer dialog.
        Dialog offer = awaitDialog(R.id.tv_ok);
        assertEquals("0.30元", text(offer.getWindow().getDecorView(), R.id.tv_amount));
        offer.findViewById(R.id.tv_ok).performClick();
        // After the ok click the server counts one created tomorrow cash, and the fragment's
        // static cash index then reports that it can no longer be claimed.
        await(() -> number(user, "op_tomorrow_created") == 1);
        await(() -> !OperationHomeFragment.getCashIndexData().getTomorrow_can_get());
        assertFalse(OperationTomorrowCashDialog.dialog.isShowing());
    }

    @Test
    public void getCardGetsTodaysCardThenLeavesForMoreTasks() throws Exception {
        // Marks tomorrow's cash as already created before opening, then waits for the index to
        // allow today's card.
        user.put("op_tomorrow_created", 1);
        OperationHomeFragment home = open(new OperationHomeFragment());
        await(() -> OperationHomeFragment.getCashIndexData() != null && OperationHomeFragment.getCashIndexData().getToday_can_get_card());
        home.requireView().findViewById(R.id.ll_get_card).performClick();
        Dialog result = awaitDialog(R.id.tv_ok);
        assertEquals("0.50元", text(result.getWindow().getDecorView(), R.id.tv_amount));
        // The server counted one card. Its 0.50 value shows as today's amount once the result
        // dialog is closed.
        assertEquals(1, number(user, "op_cards"));
        result.findViewById(R.id.tv_ok).performClick();
        await(() -> "0.50".equals(text(home.requireView(), R.id.tv_today_amount)));
        assertFalse(result.isShowing());
        // no card left: the click goes to the more-tasks route and gets nothing
        user.put("op_cards", 2);
        OperationHomeFragment.getViewModel(home).refreshData();
        await(() -> !OperationHomeFragment.getCashIndexData().getToday_can_get_card());
        home.requireView().findViewById(R.id.ll_get_card).performClick();
        // A single idle is enough here, because the check is only that nothing changed.
        ShadowLooper.idleMainLooper();
        assertEquals(2, number(user, "op_cards"));
    }

    @Test
    public void skinHomeShowsMenuAndGetsDoubleCardByVideo() throws Exception {
        OperationHomeSkinFragment skin = open(new OperationHomeSkinFragment());
        View root = skin.requireView();
        await(() -> ((RecyclerView) root.findViewById(R.id.rv_menu)).getAdapter().getItemCount() == 3);
        // the first load offers the double card; its video gets it
        Dialog offer = awaitDialog(R.id.tv_ok);
        // The offer must be the static OperationDoubleCardDialog instance, not just any dialog
        // that holds tv_ok.
        assertEquals(OperationDoubleCardDialog.getDialog(), offer);
        // it offers the card the user will get
        assertEquals("0.50元", text(offer.getWindow().getDecorView(), R.id.tv_amount));
        // The home row shows the same card amount without the unit: 0.50 against 0.50元 in the
        // dialog.
        assertEquals("0.50", text(root, R.id.tv_double_card_amount));
        offer.findViewById(R.id.tv_ok).performClick();
        Dialog result = awaitDialog(R.id.tv_ok);
        assertFalse(offer.isShowing());
        assertEquals("0.50元", text(result.getWindow().getDecorView(), R.id.tv_amount));
        // One card is booked on the server, and the home then shows 0.50 as today's amount with
        // the loading view gone.
        assertEquals(1, number(user, "op_cards"));
        await(() -> "0.50".equals(text(root, R.id.tv_today_amount)));
        assertEquals(View.GONE, root.findViewById(R.id.loading).getVisibility());
        result.findViewById(R.id.tv_ok).performClick();
        assertFalse(result.isShowing());
    }

    @Test
    public void skinWithdrawShowsAwardAndUpdatesTheHome() throws Exception {
        // With two cards already held the double card row is hidden, which leaves the withdraw
        // path.
        user.put("op_cards", 2);
        OperationHomeSkinFragment skin = open(new OperationHomeSkinFragment());
        View root = skin.requireView();
        await(() -> OperationHomeSkinFragment.getSkinIndexData(skin) != null);
        assertEquals(View.GONE, root.findViewById(R.id.ll_double_card).getVisibility());
        root.findViewById(R.id.ll_withdraw).performClick();
        Dialog withdraw = awaitDialog(R.id.tv_ok);
        // 1/1 is the progress text the withdraw dialog is expected to show for this user.
        assertEquals("1/1", text(withdraw.getWindow().getDecorView(), R.id.tv_amount));
        withdraw.findViewById(R.id.tv_ok).performClick();
        Dialog award = awaitDialog(R.id.tv_ok);
        // The static withdraw dialog must be closed once the award dialog appears.
        assertFalse(OperationSkinHomeWithdrawDialog.dialog.isShowing());
        assertEquals("0.50元", text(award.getWindow().getDecorView(), R.id.tv_amount));
        award.findViewById(R.id.tv_ok).performClick();
        await(() -> "0.50".equals(text(root, R.id.tv_today_amount)));
        assertEquals(View.GONE, root.findViewById(R.id.ll_withdraw).getVisibility());
        // op_today_cash counts one withdrawal booked on the server.
        assertEquals(1, number(user, "op_today_cash"));
    }
}
