/*
 * Tests the ASO task list in SearchTogetherExpertFragment against a BackendServer started for each
 * test, and tests MoguTipsDialog, which needs no server. The paging test hosts the fragment and
 * then drives its view model by hand. Each loadMore followed by loadTaskList asks for the next
 * page, and the test waits for the first id of that page.
 */
package com.zaltavia.module_lorrorix;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltavia.frame.api.bean.ZbASOTaskInfoData;
import com.zaltavia.module_lorrorix.fragment.SearchTogetherExpertFragment;
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeZbASOTogetherExpertViewModel;
import com.zaltavia.module_lorrorix.widget.MoguTipsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AsoTaskListTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    @Test
    public void asoListLoadsPageByPageUpToTheLastPage() throws Exception {
        SearchTogetherExpertFragment fragment = new SearchTogetherExpertFragment();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        HomeZbASOTogetherExpertViewModel vm = fragment.getViewModel();
        ZbMainNewFragmentTest.waitFor(() -> vm.getTaskInfo().getValue() != null);
        // Pages hold 5 tasks each: page 2 starts at id 6, and page 3 starts at id 11 and holds the
        // last 2 tasks.
        assertEquals(3, SearchTogetherExpertFragment.getTotalPage());
        assertEquals(5, vm.getTaskInfo().getValue().getList().size());

        // loadMore is always called before loadTaskList, and together the pair moves the list on
        // by one page.
        vm.loadMore();
        vm.loadTaskList();
        ZbMainNewFragmentTest.waitFor(() -> vm.getTaskInfo().getValue().getList().get(0).getId() == 6);
        vm.loadMore();
        vm.loadTaskList();
        ZbMainNewFragmentTest.waitFor(() -> vm.getTaskInfo().getValue().getList().get(0).getId() == 11);
        ZbASOTaskInfoData last = vm.getTaskInfo().getValue();
        assertEquals(2, last.getList().size());

        // A fourth step goes past page 3. After a 300 ms wait and one idle, the view model must
        // still hold the very same data object, meaning no new page was posted.
        vm.loadMore();
        vm.loadTaskList();
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("past the last page nothing is asked for", last, vm.getTaskInfo().getValue());
    }

    @Test
    public void moguTipsShowTheirAmountsAndStartRunsTheCallersAction() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicInteger started = new AtomicInteger();
        // Sum, unit price and subsidy are passed as strings, and each is expected back with the
        // currency suffix. The callback counts clicks on btnStart.
        MoguTipsDialog.INSTANCE.show(activity, "12.5", "0.5", "2", started::incrementAndGet);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("12.5元", ((TextView) dialog.findViewById(R.id.tv_sum)).getText().toString());
        assertEquals("0.5元", ((TextView) dialog.findViewById(R.id.tv_unit_price)).getText().toString());
        assertEquals("2元", ((TextView) dialog.findViewById(R.id.tv_subsidy)).getText().toString());
        assertEquals(FrameLayout.class, dialog.findViewById(R.id.fl_banner).getClass());
        dialog.findViewById(R.id.btnStart).performClick();
        assertEquals(1, started.get());
    }
}
