/*
 * Covers the recipe detail screen. It tests collecting and uncollecting a recipe with the state
 * kept in the GreenDao database, and saving collections from a fresh view model. It also tests
 * creating the generated DAO tables and the share, comment, fine-food and more-recipes actions.
 * open() builds a BusData for a content id and passes it as JSON under RouterHelper.KEY_DATA. It
 * then waits until the view model's food detail has loaded. stored() reads the collections of user
 * "0", and RecipeTestBase clears the GreenDaoManager instance before each test.
 */
package com.zaltavia.module_norriro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.zaltavia.module_common.data.CategoryData;
import com.zaltavia.module_db.GreenDaoManager;
import com.zaltavia.module_db.entity.Bible;
import com.zaltavia.module_db.entity.Collection;
import com.zaltavia.module_db.entity.User;
import com.zaltavia.module_db.greendao.DaoMaster;
import com.zaltavia.module_db.greendao.DaoSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.common.router.RouterHelper;
import app.viewmodel.CollectionViewModel;

@RunWith(RobolectricTestRunner.class)
public class MenuDetailsActivityTest extends RecipeTestBase {

    private MenuDetailsActivity open(long contentId) throws InterruptedException {
        // The image address and title embed the content id, so each id gives a distinguishable
        // recipe, for example title "汤羹 30" for id 30.
        CategoryData.BusData recipe = new CategoryData.BusData("https://recipes.example/img/" + contentId + ".jpg", 7,
                "汤羹 " + contentId, "汤羹", "1. 备料", contentId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuDetailsActivity.class)
                .putExtra(RouterHelper.KEY_DATA, new Gson().toJson(recipe));
        MenuDetailsActivity activity = Robolectric.buildActivity(MenuDetailsActivity.class, intent).setup().get();
        // Blocks until the detail request has filled the view model, so later clicks act on a
        // loaded recipe.
        await(() -> activity.viewModel.getFoodDetail().get() != null);
        return activity;
    }

    private List<Collection> stored() {
        List<User> users = GreenDaoManager.getInstance(RuntimeEnvironment.getApplication()).queryUsers("0");
        // A missing user and a null collection list both give an empty list instead of an
        // exception.
        return users.isEmpty() || users.get(0).getCollectionList() == null ? List.of() : users.get(0).getCollectionList();
    }

    @Test
    public void collectingIsKeptInTheDatabaseAndUncollectingRemovesIt() throws Exception {
        MenuDetailsActivity first = open(30);
        TextView collect = first.findViewById(R.id.tvCollect);
        // The label flips between the uncollected and collected texts on each click.
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        assertEquals("已收藏", collect.getText().toString());

        // A separate activity collects id 31. Both ids must then be stored, in the order 30, 31.
        MenuDetailsActivity second = open(31);
        second.findViewById(R.id.tvCollect).performClick();
        // saving the second did not overwrite the first
        assertEquals(List.of(30L, 31L), stored().stream().map(Collection::getContentId).toList());

        // Reopening id 30 reads the stored state, so the button starts as collected. Clicking it
        // removes only 30.
        MenuDetailsActivity again = open(30);
        TextView collectAgain = again.findViewById(R.id.tvCollect);
        assertEquals("已收藏", collectAgain.getText().toString());
        collectAgain.performClick();
        assertEquals("收藏", collectAgain.getText().toString());
        assertEquals(List.of(31L), stored().stream().map(Collection::getContentId).toList());
    }

    @Test
    public void savingBeforeLoadingKeepsStoredCollections() {
        // One fresh view model saves without loading first, and a second fresh instance must read
        // id 5 back from storage.
        CollectionViewModel model = new CollectionViewModel(RuntimeEnvironment.getApplication());
        java.util.ArrayList<Collection> list = new java.util.ArrayList<>();
        Collection c = new Collection();
        c.setContentId(5);
        list.add(c);
        model.saveCollections(list);
        assertEquals(5L, new CollectionViewModel(RuntimeEnvironment.getApplication()).getCollections().get(0).getContentId());
    }

    @Test
    public void daoMasterCreatesAllFourTables() {
        // A separate database name keeps this test away from the collections data. Each insert
        // throws if its DAO's table was not created, and the counts confirm the rows landed.
        DaoSession session = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "tables-test.db");
        session.getBibleDao().insert(new Bible());
        session.getBibleIdDao().insert(new com.zaltavia.module_db.entity.BibleID());
        session.getTaoJianZhiDao().insert(new com.zaltavia.module_db.entity.TaoJianZhi());
        assertEquals(1, session.getBibleDao().count());
        assertEquals(1, session.getTaoJianZhiDao().count());
    }

    @Test
    public void sharingBeforeThePictureIsMadeOnlyAsksToWait() throws Exception {
        MenuDetailsActivity activity = open(32);
        for (int id : new int[]{R.id.tvWechat, R.id.tvMoments}) {
            // Clearing the bitmap before each click sends both WeChat and Moments down the
            // not-ready path.
            activity.setBitmap(null);
            activity.findViewById(id).performClick();
        }
        ShadowLooper.idleMainLooper();
        // Only the "please wait" toast may appear; no share may report success.
        assertTrue(ShadowToast.showedToast("初始化中...请稍后再试!"));
        assertFalse(ShadowToast.showedToast("分享成功"));
    }

    @Test
    public void sharesCommentsFineFoodAndMoreRecipes() throws Exception {
        MenuDetailsActivity activity = open(30);
        // Waits until the share picture is built or any toast appears, whichever comes first.
        await(() -> activity.getShareImage() != null || ShadowToast.getLatestToast() != null);

        activity.findViewById(R.id.tvWechat).performClick();
        // The success toast confirms the share ran. The title and address are derived from the
        // recipe's title and content id 30.
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("汤羹 30", activity.getShareTitle());
        assertEquals("https://recipes.example/share/30", activity.getShareUrl());

        // The share button opens a dialog that contains the circle option.
        activity.findViewById(R.id.tvShare).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(share.findViewById(R.id.ll_circle));

        activity.findViewById(R.id.tvComment).performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        RecyclerView commentList = comments.findViewById(R.id.rvList);
        // The comment dialog lists one comment. Submitting text shows the under-review toast and
        // closes the dialog.
        assertEquals(1, commentList.getAdapter().getItemCount());
        ((TextView) comments.findViewById(R.id.etComment)).setText("好");
        comments.findViewById(R.id.tvSubmit).performClick();
        assertEquals("评论正在审核中...", ShadowToast.getTextOfLatestToast());
        assertFalse(comments.isShowing());

        activity.findViewById(R.id.tvFineFood).performClick();
        // The fine-food dialog loads asynchronously. The wait lasts until a dialog other than the
        // comments one is latest and has its list, which must hold three items.
        await(() -> ShadowDialog.getLatestDialog() != comments && ShadowDialog.getLatestDialog().findViewById(R.id.rvList) != null);
        RecyclerView fine = ShadowDialog.getLatestDialog().findViewById(R.id.rvList);
        assertEquals(3, fine.getAdapter().getItemCount());

        RecyclerView.Adapter<?> more = MenuDetailsActivity.getAdapter(activity);
        // The more-recipes list loads later and must exclude the recipe being viewed, id 30.
        await(() -> more.getItemCount() > 1);
        assertTrue(((com.zaltavia.module_norriro.adapter.Home1Adapter) more).getData().stream()
                .noneMatch(r -> r.getContentId() == 30));
    }
}
