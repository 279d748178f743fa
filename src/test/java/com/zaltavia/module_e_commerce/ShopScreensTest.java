/*
 * Exercises the shop module's home fragment, search, category and goods detail screens under
 * Robolectric against a fresh BackendServer per test. The user map fetched for "visitor" is live
 * state: tests write coins into it before or during a flow and expect the screens to show the
 * written value on their next load. Screens fill LinearLayouts with one TextView per item, which
 * rows reads back as strings. waitFor polls the main looper until loads that arrive independently
 * have all landed.
 */
package com.zaltavia.module_e_commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltavia.module_e_commerce.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ShopScreensTest {

    private BackendServer server;
    /**
     * Changes put into this map are what later loads see, as the coin tests rely on.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
        // Read after start so the map belongs to this test's server instance.
        user = server.user("visitor");
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds, checking the condition before each
        // round and once more after.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static List<String> rows(Activity a, int id) {
        LinearLayout container = a.findViewById(id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            // Every child must be a TextView, or the cast fails.
            out.add(((TextView) container.getChildAt(i)).getText().toString());
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private AppCompatActivity home() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow makes the fragment's views exist when home returns; its loads still finish
        // later and must be waited for.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        return host;
    }

    @Test
    public void homeShowsCoinsHotWordsPrefecturesAndGoods() throws Exception {
        // Set before the fragment is built, so its first coin load shows 321.
        user.put("coin", 321);
        AppCompatActivity host = home();
        // All four parts load separately, so the wait ends only when coins, six goods, two
        // prefectures and the hot words are all in.
        waitFor(() -> text(host, R.id.tv_coin).contains("321") && rows(host, R.id.ll_goods).size() == 6
                && rows(host, R.id.ll_prefecture).size() == 2 && text(host, R.id.tv_hot_words).startsWith("蓝牙耳机 猫粮"));
        // the next page (empty: six goods in all) goes below the goods shown
        HomeFragment fragment = (HomeFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        host.findViewById(R.id.tv_more).performClick();
        // pageId reaching "2" shows the more-page request has been answered, and only then is the
        // goods count checked.
        waitFor(() -> "2".equals(fragment.getViewModel().getHomeData().getValue().getPageId()));
        assertEquals(6, rows(host, R.id.ll_goods).size());
    }

    @Test
    public void categorySearchesItsGoods() throws Exception {
        AppCompatActivity host = home();
        // Waits for categories and the first page of goods together so the click below hits a
        // loaded category row.
        waitFor(() -> rows(host, R.id.ll_classify).size() == 3 && rows(host, R.id.ll_goods).size() == 6);
        ((LinearLayout) host.findViewById(R.id.ll_classify)).getChildAt(1).performClick();
        // Clicking the second category replaces the six goods with that category's two.
        waitFor(() -> rows(host, R.id.ll_goods).size() == 2);
        assertTrue(rows(host, R.id.ll_goods).get(0).contains("坚果礼盒"));
    }

    @Test
    public void goodsOpensItsDetailWithSimilarGoods() throws Exception {
        AppCompatActivity host = home();
        waitFor(() -> rows(host, R.id.ll_goods).size() == 6);
        ((LinearLayout) host.findViewById(R.id.ll_goods)).getChildAt(0).performClick();
        // The click starts the detail screen; the intent is captured and replayed into
        // buildActivity so its extras reach that screen.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), started.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(GoodsDetailsActivity.class, started).setup().get();
        // Waits for both the title and two similar goods, which load separately.
        waitFor(() -> text(detail, R.id.tv_title).equals("猫粮 2kg") && rows(detail, R.id.ll_similar).size() == 2);
        assertTrue(text(detail, R.id.tv_content).contains("39.9"));
    }

    @Test
    public void searchListsHotWordsAndFindsTheGoodsOfOne() throws Exception {
        Activity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Six hot words and six initial results must be in before a hot word is clicked.
        waitFor(() -> rows(a, R.id.ll_hot_words).size() == 6 && rows(a, R.id.ll_result).size() == 6);
        ((LinearLayout) a.findViewById(R.id.ll_hot_words)).getChildAt(1).performClick();
        // Clicking the second hot word narrows the results to one.
        waitFor(() -> rows(a, R.id.ll_result).size() == 1);
        assertTrue(rows(a, R.id.ll_result).get(0).contains("猫粮"));
    }

    @Test
    public void claimPlaysTheVideoAndThenReloadsTheCoins() throws Exception {
        AppCompatActivity host = home();
        // The starting coin load must land before the claim dialog is opened.
        waitFor(() -> text(host, R.id.tv_coin).contains("0"));
        host.findViewById(R.id.tv_claim).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Coins are raised on the server before the dialog's acquire button is pressed, so the
        // reload that follows finds 50.
        user.put("coin", 50);
        dialog.findViewById(R.id.fl_acquire).performClick();
        waitFor(() -> text(host, R.id.tv_coin).contains("50"));
        // The dialog is closed once its acquire flow completes.
        assertFalse(dialog.isShowing());
    }
}
