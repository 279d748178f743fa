/*
 * Tests the pet home fragment and its detail screen against a local BackendServer. setUp publishes
 * the server address in the zaltavia.api.server property before attaching HomeFragment, so the
 * fragment's first requests reach this server. Tests then wait for rows in LinearLayout
 * containers, which rows() and text() read as plain strings. Tab clicks and "more" clicks replace
 * or extend the shared ll_list container. openRow follows a row's started intent into
 * PetDetailsActivity.
 */
package com.zaltavia.module_pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltavia.R;
import com.zaltavia.module_pet.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PetScreensTest {

    private BackendServer server;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its containers exist when each test
        // starts waiting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 750 rounds of 20 ms, about 15 s, idling the main looper each round, followed by
        // a final assertion of the condition.
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static List<String> rows(Activity a, int id) {
        LinearLayout container = a.findViewById(id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            // Every child must be a TextView, or the cast throws ClassCastException.
            out.add(((TextView) container.getChildAt(i)).getText().toString());
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks a row and opens the detail screen it started. */
    private Activity openRow(int container, int index) {
        ((LinearLayout) host.findViewById(container)).getChildAt(index).performClick();
        // The click must start PetDetailsActivity. The same intent then builds it, so its extras
        // reach the detail screen.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PetDetailsActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PetDetailsActivity.class, started).setup().get();
    }

    @Test
    public void tagListsShowCatsAndDogs() throws Exception {
        waitFor(() -> text(host, R.id.tv_cats).contains("布偶猫") && text(host, R.id.tv_dogs).contains("柯基"));
        // The cat list must not contain the dog breed checked above, so the two tag lists stay
        // separate.
        assertTrue(!text(host, R.id.tv_cats).contains("柯基"));
    }

    @Test
    public void keepPetCategoryListsItsArticlesPageByPage() throws Exception {
        waitFor(() -> rows(host, R.id.ll_categories).equals(List.of("喂养", "训练")));
        ((LinearLayout) host.findViewById(R.id.ll_categories)).getChildAt(0).performClick();
        // The first page holds 10 articles. "More" appends two, leaving the first page in place,
        // for 12 rows.
        waitFor(() -> rows(host, R.id.ll_list).size() == 10);
        assertEquals("喂养 第1篇", rows(host, R.id.ll_list).get(0));
        host.findViewById(R.id.tv_more).performClick();
        waitFor(() -> rows(host, R.id.ll_list).size() == 12);
        assertEquals("喂养 第1篇", rows(host, R.id.ll_list).get(0));
        assertEquals(List.of("喂养 第11篇", "喂养 第12篇"), rows(host, R.id.ll_list).subList(10, 12));
        // another category starts its list anew
        ((LinearLayout) host.findViewById(R.id.ll_categories)).getChildAt(1).performClick();
        // Switching category replaces the list with that category's three articles instead of
        // appending.
        waitFor(() -> rows(host, R.id.ll_list).equals(List.of("训练 第1篇", "训练 第2篇", "训练 第3篇")));
    }

    @Test
    public void faqTabListsItsCategoriesAndTheirQuestions() throws Exception {
        // the first tab's categories come first, so that the FAQ's do not race them
        waitFor(() -> !rows(host, R.id.ll_categories).isEmpty());
        host.findViewById(R.id.tv_tab_faq).performClick();
        // The FAQ tab replaces the category row with its own two categories, and the second lists
        // its two questions.
        waitFor(() -> rows(host, R.id.ll_categories).equals(List.of("健康", "行为")));
        ((LinearLayout) host.findViewById(R.id.ll_categories)).getChildAt(1).performClick();
        waitFor(() -> rows(host, R.id.ll_list).equals(List.of("行为 第1问", "行为 第2问")));
    }

    @Test
    public void blogOpensItsDetail() throws Exception {
        // Two blogs load, and opening the second shows its title and content in the detail screen.
        waitFor(() -> rows(host, R.id.ll_blogs).size() == 2);
        Activity detail = openRow(R.id.ll_blogs, 1);
        waitFor(() -> text(detail, R.id.tv_title).equals("狗狗的嗅觉"));
        assertTrue(text(detail, R.id.tv_content).contains("嗅觉"));
    }

    @Test
    public void storeListsPetGoodsAndAGoodsItemOpensItsDetail() throws Exception {
        host.findViewById(R.id.tv_tab_store).performClick();
        // The store tab lists three goods. The first opens with its title, and its content shows
        // the price.
        waitFor(() -> rows(host, R.id.ll_list).size() == 3);
        assertTrue(rows(host, R.id.ll_list).get(0).contains("猫粮"));
        Activity detail = openRow(R.id.ll_list, 0);
        waitFor(() -> text(detail, R.id.tv_title).equals("猫粮 2kg"));
        assertTrue(text(detail, R.id.tv_content).contains("39.9"));
    }

    @Test
    public void wallpapersPageOnFromTheLastShown() throws Exception {
        host.findViewById(R.id.tv_tab_wallpaper).performClick();
        waitFor(() -> rows(host, R.id.ll_list).size() == 10);
        // Wallpaper rows end with their index, so the first page holds 0 to 9 and the second
        // starts at 10. The third "more" adds only five rows, ending at 25.
        assertTrue(rows(host, R.id.ll_list).get(0).endsWith("_0.png"));
        host.findViewById(R.id.tv_more).performClick();
        waitFor(() -> rows(host, R.id.ll_list).size() == 20);
        assertTrue(rows(host, R.id.ll_list).get(10).endsWith("_10.png"));
        host.findViewById(R.id.tv_more).performClick();
        waitFor(() -> rows(host, R.id.ll_list).size() == 25);
    }
}
