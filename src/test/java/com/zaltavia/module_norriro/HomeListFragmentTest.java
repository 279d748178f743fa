/*
 * Exercises the recipe home list fragment hosted in a plain activity. It covers paging with an ad
 * slot in each page, dismissing an ad through the dislike callback, opening a recipe's detail, and
 * signing through the daily-sign dialog. open() attaches the fragment synchronously and waits
 * until row 3 holds a loaded ad, so every test starts from an 11-row first page. The host is kept
 * in a field because the detail test reads the started intent from its shadow. The sign test
 * inspects the "cook" user on the server from RecipeTestBase.
 */
package com.zaltavia.module_norriro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltavia.module_common.data.CategoryData;
import com.zaltavia.module_norriro.adapter.HomeAdapter;
import com.zaltavia.module_norriro.fragment.HomeListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeListFragmentTest extends RecipeTestBase {

    private AppCompatActivity activity;

    private HomeListFragment open() throws InterruptedException {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeListFragment fragment = new HomeListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        HomeAdapter adapter = fragment.getAdapter();
        // Waits for three things: at least four rows, an ad wrapper on row 3, and the inner ad
        // inside that wrapper. The dislike test dereferences getAd().getAd(), so both must be
        // present.
        await(() -> adapter.getData().size() > 3 && adapter.getData().get(3).getAd() != null && adapter.getData().get(3).getAd().getAd() != null);
        return fragment;
    }

    @Test
    public void listLoadsPagesWithAnAdSlotThatDislikeRemoves() throws Exception {
        HomeListFragment fragment = open();
        HomeAdapter adapter = fragment.getAdapter();
        List<CategoryData.BusData> data = adapter.getData();
        // First page: 11 rows, ids starting at 1, and the ad at index 3.
        assertEquals(11, data.size());
        assertTrue(data.get(3).isAd());
        assertEquals(1L, data.get(0).getContentId());

        // load-more asks for the next page, not page 1 again
        fragment.viewModel.loadMore();
        // The second page is appended after the first, so index 11 holds id 11. Its ad sits at 14,
        // again three rows past the page start.
        await(() -> adapter.getData().size() > 14);
        assertEquals(11L, adapter.getData().get(11).getContentId());
        assertTrue(adapter.getData().get(14).isAd());

        RecyclerView list = fragment.requireView().findViewById(R.id.rvList);
        list.measure(0, 0);
        // The first pass creates view holders. After notifyItemChanged(3), a second pass rebinds
        // row 3 before its holder and getAdItems are read.
        list.layout(0, 0, 1080, 20000);
        adapter.notifyItemChanged(3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        // Position 3 must be registered as an ad item before the dislike callback runs.
        assertTrue(adapter.getAdItems().contains(3));
        // Calling onSelected directly acts like choosing the first dislike reason. It must drop
        // position 3 from the ad items and turn that row back into a non-ad row.
        new app.norriro.ui.adapter.HomeAdDislikeCallback(adapter, 3,
                list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.flAd), data.get(3).getAd().getAd())
                .onSelected(0, "", false);
        assertFalse(adapter.getAdItems().contains(3));
        assertFalse(adapter.getData().get(3).isAd());
    }

    @Test
    public void recipeOpensItsDetail() throws Exception {
        HomeListFragment fragment = open();
        RecyclerView list = fragment.requireView().findViewById(R.id.rvList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        // Position 1 is the second recipe, content id 2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The recipe arrives as JSON in the "data" extra and is parsed back with Gson.
        CategoryData.BusData passed = new com.google.gson.Gson().fromJson(started.getStringExtra("data"), CategoryData.BusData.class);
        assertEquals(2L, passed.getContentId());
        assertEquals("家常菜 2", passed.getTitle());
    }

    @Test
    public void dailySignDialogSignsToday() throws Exception {
        open();
        // The sign dialog appears by itself after the list loads.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout days = dialog.findViewById(R.id.llDays);
        assertEquals(7, days.getChildCount());
        // Clicking the first of the seven day cells must reveal the sign button.
        days.getChildAt(0).performClick();
        View sign = dialog.findViewById(R.id.flCanSign);
        assertEquals(View.VISIBLE, sign.getVisibility());
        sign.performClick();
        // Once signing succeeds the button is hidden, and the server's record for "cook" shows one
        // sign day and a coin value.
        await(() -> dialog.findViewById(R.id.flCanSign).getVisibility() == View.GONE);
        Map<String, Object> user = server.user("cook");
        assertEquals(1, ((Number) user.get("sign_days")).intValue());
        assertNotNull(user.get("coin"));
    }
}
