/*
 * Robolectric tests that drive the crowdsourcing home fragment against a local BackendServer,
 * whose address reaches the app through the "zaltavia.api.server" system property. Each test
 * starts a fresh server and clears the stored login data, so the fragment loads as the server's
 * "visitor" user unless the test logs in through SplashActivity first. openHome creates the
 * fragment through its router path, attaches it to a running activity and polls until the first
 * page and the recommend header have arrived. Assertions then read the header views, the router's
 * log lines, and the server's user maps, where a taken task shows up as a "zb_taken_<id>" key.
 */
package com.zaltavia.module_lorrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltavia.core.main.SplashActivity;
import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.frame.api.bean.ZbTaskInfoData;
import com.zaltavia.module_lorrorix.fragment.ZbMainNewFragment;
import com.zaltavia.module_mine.fragment.MineFragment;
import com.zaltavia.utils.sp.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common.base.core.provider.FragmentProvider;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ZbMainNewFragmentTest {
    /**
     * Started in setUp and stopped in tearDown, so each test works against new server state.
     */
    private BackendServer server;
    /**
     * The visitor's state map on the server: tests read bookings from it and preload fields into
     * it.
     */
    private Map<String, Object> user;
    /**
     * Set only by openHome, so head(), text() and every fragment call need openHome to run first.
     */
    private ZbMainNewFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        // Must be set before any activity or fragment sends a request, because the app takes the
        // server address from this property.
        System.setProperty("zaltavia.api.server", server.start());
        user = server.user("visitor");
        SPUtils.getInstance("login_data_file").clear(); // kept across tests: no one logged in
        // The cash index lives on the companion, shared by all instances, so it would carry over
        // from an earlier test. Clearing it makes each test see only what its own fragment loaded.
        ZbMainNewFragment.Companion.setCashIndexData(null);
    }

    @After
    public void tearDown() {
        // Cleared before stopping so that nothing later reads the address of a stopped server.
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    /**
     * Polls the condition for up to about 10 seconds, about 500 tries of 20 ms, and fails the test
     * when time runs out.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Robolectric's main looper runs posted work only when idled, so without this, results
            // handed to the main thread would never reach the views.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The crowdsourcing home as its provider's route creates it, in a running activity, loaded. */
    private void openHome() throws InterruptedException {
        // Going through the route, as the app does, also checks the route mapping: a wrong
        // provider or fragment type fails here with a ClassCastException.
        FragmentProvider provider = (FragmentProvider) ARouter.getInstance()
                .build("/moduleCoreLorrorix/LorrorixCorowdsourcingFragment").navigation();
        Fragment created = provider.createFragment();
        fragment = (ZbMainNewFragment) created;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists before polling begins.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Ten items is a full first page, and the recommend block is shown only once its data is
        // in, so both together mean the first load is done.
        waitFor(() -> fragment.getAdapter().getData().size() == 10
                && head(R.id.fl_recommend).getVisibility() == View.VISIBLE);
    }

    /**
     * Looks in the list's header view, not the fragment root, because the cards, tabs and entries
     * sit in that header.
     */
    private View head(int id) {
        return fragment.getView_head().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) head(id)).getText().toString();
    }

    @Test
    public void homeOpensAtItsRouteWithHeaderListCardsAndSkin() throws Exception {
        openHome();

        assertEquals(1, fragment.getAdapter().getHeaderLayoutCount());
        assertEquals(7, fragment.getLlMdr().getChildCount());
        // cash index kept: the waiting double card (0.5) is added to each card's price
        assertTrue(ZbMainNewFragment.Companion.getCashIndexData().getHas_double_card_wait_bind());
        assertEquals(View.VISIBLE, head(R.id.ll6).getVisibility());
        assertEquals("task 1", text(R.id.tv_recommend_title1));
        // With the 0.5 double card added, a shown price of 1.6 means the server sent 1.1 for task
        // 1.
        assertEquals("+1.6元", text(R.id.tv_recommend_price1));
        assertEquals("剩余99", text(R.id.tv_recommend_residue1));
        // skin 87 has menu entries: the entry-card strip is shown
        assertEquals(View.VISIBLE, head(R.id.mdr_scroll).getVisibility());
        assertEquals(View.GONE, head(R.id.ll_other).getVisibility());
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.view_init_loading).getVisibility());
        // the lucky bag that can be opened floats over the screen
        waitFor(() -> hasText(fragment.requireActivity().findViewById(android.R.id.content), "0.88"));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text exactly equals the given
     * string; contentEquals compares against any CharSequence, so styled text also matches.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void headerEntriesJumpToTheirScreens() throws Exception {
        openHome();
        // Parallel arrays: clicking entries[i] must log paths[i] under the route prefix.
        int[] entries = {R.id.tv_search, R.id.tv_league, R.id.tv_lucky_bag, R.id.tv_more_task};
        String[] paths = {"SearchTaskActivity", "CnTaskActivity", "LuckBagActivity", "OperationMoreTaskActivity"};
        for (int i = 0; i < entries.length; i++) {
            // Cleared before each click so that a match can only come from that click.
            ShadowLog.clear();
            head(entries[i]).performClick();
            String path = "/moduleCoreLorrorix/" + paths[i];
            // The path is passed as the assertion message, so a failure names the entry that did
            // not navigate.
            assertTrue(path, ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("[" + path + "]")));
        }
        ShadowLog.clear();
        // The floating lucky bag leads to the same screen as the lucky bag entry in the header.
        fragment.getFudaiView().performClick();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("/moduleCoreLorrorix/LuckBagActivity")));
        ShadowLog.clear();
        fragment.requireView().findViewById(R.id.ll_my_task).performClick();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("/moduleCoreLorrorix/MyTaskActivity")));
    }

    @Test
    public void tabsAndLoadMoreAskForTheSelectedTabAndNextPage() throws Exception {
        openHome();

        // Tabs are counted from zero, so the second tab reports 1, and the server answers it with
        // 9 tasks.
        head(R.id.ll_tab2).performClick();
        waitFor(() -> fragment.getAdapter().getData().size() == 9);
        assertEquals(1, fragment.getSelectedTab());
        assertEquals(4, fragment.getAdapter().getData().get(1).id);

        head(R.id.ll_tab3).performClick();
        waitFor(() -> fragment.getAdapter().getData().size() == 8);
        assertEquals(2, fragment.getAdapter().getData().get(0).id);

        head(R.id.ll_tab1).performClick();
        waitFor(() -> fragment.getAdapter().getData().size() == 10);
        // Calling the inner listener directly stands in for the list reaching its end. Page 2 adds
        // ten more, 20 in all, and its first item has id 11, so ids carry on from page 1.
        fragment.new LoadMoreListener(fragment).onLoadMore();
        waitFor(() -> fragment.getAdapter().getData().size() == 20);
        assertEquals(2, fragment.getPageNum());
        assertEquals(11, fragment.getAdapter().getData().get(10).id);
        // The third page holds only 5 tasks, so the list grows to 25.
        fragment.new LoadMoreListener(fragment).onLoadMore();
        waitFor(() -> fragment.getAdapter().getData().size() == 25);

        // Reload goes back to page 1 and replaces the list with its 10 tasks.
        head(R.id.tv_reload).performClick();
        waitFor(() -> fragment.getAdapter().getData().size() == 10);
        assertEquals(1, fragment.getPageNum());
    }

    @Test
    public void eachCardStartsTheTaskOfItsSlotWithTheWaitingDoubleCard() throws Exception {
        openHome();

        // The third card books task 3, which shows up under its id in the visitor's map.
        head(R.id.ll3).performClick();
        waitFor(() -> user.containsKey("zb_taken_3"));
        assertEquals(3, user.get("zb_taken_3"));
        // The double card is bound in a separate step after the take, so it is awaited on its own.
        waitFor(() -> user.get("zb_card_bound") != null);

        // two tasks: slot 2 is the double-card listener, and it starts the second task
        ArrayList<ZbTaskInfoData.Data> two = new ArrayList<>(fragment.getAdapter().getData().subList(6, 8));
        fragment.showRecommend(two);
        // With only two tasks the second row of cards is hidden, and the third card turns
        // INVISIBLE rather than GONE, so it keeps its space.
        assertEquals(View.GONE, head(R.id.ll_line2).getVisibility());
        assertEquals(View.INVISIBLE, head(R.id.ll3).getVisibility());
        head(R.id.ll2).performClick();
        waitFor(() -> user.containsKey("zb_taken_8"));
        assertFalse(user.containsKey("zb_taken_7"));
    }

    @Test
    public void theAnimationOpensTheRecommendedTasksDialogAndItsRowsStartTasks() throws Exception {
        openHome();
        // Marks task 2 as taken before the dialog loads; the dialog's second row then shows task
        // 3.
        user.put("zb_taken_2", 0);

        fragment.requireView().findViewById(R.id.svg).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("task 3", ((TextView) dialog.findViewById(R.id.tv_recommend_title2)).getText().toString());
        assertNotNull(dialog.findViewById(R.id.tv_go_task2));
        dialog.findViewById(R.id.tv_go_task2).performClick();
        waitFor(() -> user.containsKey("zb_taken_3"));
        // Starting a task from a dialog row also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void afterTheStartTheMineTabsZhongbaoLoginBooksTasksForTheLoggedInUser() throws Exception {
        // A fixed device id before the splash screen, so the device login has a set identity.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e7b2d4e61");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Ids above 10000 are handed out by the server's login, so reaching one means the splash
        // login has finished.
        waitFor(() -> TokenManager.getUseID() > 10000);
        Map<String, Object> me = server.user(String.valueOf(TokenManager.getUseID()));
        // Stored in cents: 250 is shown as "2.50" once the Mine tab logs in.
        me.put("zb_balance_cents", 250);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.Companion.newInstance()).commitNow();
        TextView zbUser = host.findViewById(com.zaltavia.module_mine.R.id.tv_zb_user);
        waitFor(() -> zbUser.getText().toString().contains("2.50"));
        // After the Mine tab's login, the task side's user id matches the app user id.
        assertEquals(TokenManager.getUseID(), TokenManager.getZBUseID());

        openHome();
        head(R.id.ll3).performClick();
        waitFor(() -> me.containsKey("zb_taken_3"));
        // The booking goes to the logged-in user's map, not the visitor's.
        assertFalse(user.containsKey("zb_taken_3"));
        // the same user's second take is refused: the task stays booked as first taken
        head(R.id.ll3).performClick();
        waitFor(() -> "task not taken".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second take leaves the first booking's value unchanged.
        assertEquals(3, me.get("zb_taken_3"));
    }
}
