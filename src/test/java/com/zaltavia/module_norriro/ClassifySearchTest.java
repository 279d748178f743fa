/*
 * Checks the recipe category screen and the search screen against the backend set up by
 * RecipeTestBase. The first test fires the shared classify navigation listener and follows the
 * started intent into ClassifyActivity. It then verifies that the nav list selects exactly the
 * clicked category. The second test loads hot words and expects the search box to take focus. It
 * then searches by tapping a hot word and again through the keyboard search action, reading
 * results from the activity's adapter.
 */
package com.zaltavia.module_norriro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltavia.module_common.data.CategoryData;
import com.zaltavia.module_norriro.data.ClassfyData;
import com.zaltavia.module_norriro.fragment.ClassifyFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.norriro.home.ClassifyNavClickListener;

@RunWith(RobolectricTestRunner.class)
public class ClassifySearchTest extends RecipeTestBase {

    @Test
    public void classifyOpensAtItsRouteAndSelectsTheClickedCategory() throws Exception {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The listener runs with a null view, and the intent it starts is read back through the
        // home activity's shadow.
        ClassifyNavClickListener.instance.onClick(null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ClassifyActivity.class.getName(), started.getComponent().getClassName());

        // Building from the started intent carries over whatever extras the route added.
        ClassifyActivity activity = Robolectric.buildActivity(ClassifyActivity.class, started).setup().get();
        ClassifyFragment fragment = (ClassifyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        BaseQuickAdapter<ClassfyData.BusData, ?> nav = fragment.getAdapter();
        // Categories arrive asynchronously: four are expected, with the first selected by default.
        await(() -> nav.getData().size() == 4);
        assertTrue(nav.getData().get(0).isSelect());

        RecyclerView rvNav = fragment.requireView().findViewById(R.id.rvNav);
        // A RecyclerView creates view holders only after measure and layout. The 300x4000 box is
        // tall enough for all four rows, so position 2 has a holder.
        rvNav.measure(0, 0);
        rvNav.layout(0, 0, 300, 4000);
        rvNav.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Selection is exclusive: clicking row 2 must clear row 0.
        assertFalse(nav.getData().get(0).isSelect());
        assertTrue(nav.getData().get(2).isSelect());
    }

    @Test
    public void searchShowsHotWordsOpensTheKeyboardAndFindsRecipes() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TagFlowLayout hot = activity.findViewById(R.id.flHot);
        // Three hot words are expected as tags in the flow layout, in this order.
        await(() -> hot.getChildCount() == 3);
        assertEquals(List.of("家常菜", "烘焙", "鸡蛋"), SearchActivity.getHotWords(activity));

        EditText search = activity.findViewById(R.id.etSearch);
        // The search field must gain focus by itself after opening.
        await(search::hasFocus);

        // Tapping the second tag starts a search for that word.
        hot.getChildAt(1).performClick();
        RecyclerView.Adapter<?> results = SearchActivity.getAdapter(activity);
        await(() -> results.getItemCount() > 1);
        // found is the adapter's own data list. The later await on its size only succeeds if the
        // second search updates that same list.
        List<CategoryData.BusData> found = activity.findViewById(R.id.rvList) == null ? null
                : ((com.zaltavia.module_norriro.adapter.Home1Adapter) results).getData();
        // Eleven rows for the tapped word, the last of them (index 10) an ad slot.
        assertEquals(11, found.size());
        assertEquals("烘焙 49", found.get(0).getTitle());
        assertTrue(found.get(10).isAd());

        // Typed text plus IME_ACTION_SEARCH searches from the keyboard. The query must yield two
        // rows, the first with content id 30.
        search.setText("汤羹 30");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> found.size() == 2);
        assertEquals(30L, found.get(0).getContentId());
    }
}
