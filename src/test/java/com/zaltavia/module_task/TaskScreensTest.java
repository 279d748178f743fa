/*
 * Drives the task screens against a local BackendServer. It covers the task centre's recommended
 * and common tasks, the paged task list of one type, and the task web page's file chooser and QR
 * handling. Each test gets a fresh server, and user is that server's record for "visitor". Writing
 * coin before a screen opens sets the starting balance, and reading it afterwards shows what the
 * claim paid. Fragments are hosted in a bare AppCompatActivity, and lists are measured and laid
 * out by hand so their rows exist as children that can be clicked and read.
 */
package com.zaltavia.module_task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zaltavia.module_mine.activity.SkinSign1Activity;
import com.zaltavia.module_task.activity.SyWebViewActivity;
import com.zaltavia.module_task.fragment.DyTaskListFragment;
import com.zaltavia.module_task.fragment.TaskCenterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import task.app.web.OpenUrlRunnable;
import task.app.web.QrDecodeRunnable;
import task.app.web.TaskWebChromeClient;
import task.app.web.TaskWebHost;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TaskScreensTest {

    private BackendServer server;
    /**
     * The test sets coin in this map and later expects the claimed reward to appear in the same
     * map.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
        user = server.user("visitor");
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of draining the main looper and sleeping 20 ms, about five seconds,
        // before failing with "timed out".
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static AppCompatActivity host(androidx.fragment.app.Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view before returning, so its views can
        // be found straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static RecyclerView list(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // An explicit exact 1080x4000 measure and layout on every call makes the RecyclerView bind
        // rows for its current data. Polling getChildCount therefore sees newly arrived data
        // without waiting for a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static int tasks(Activity a) {
        // Counts the adapter's data rather than laid-out rows, so items past the visible area are
        // included. The layout done by list() also shows the list's end, which is what sets off
        // load-more.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(a, R.id.rv_task_list).getAdapter()).getData().size();
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // The row index is the child position in the laid-out list, which matches the adapter
        // position while the list is not scrolled.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void taskCenterClaimsARecommendedTaskDoneThroughTheAppAndSendsTheWebOneToItsPage() throws Exception {
        // Starting balance: the claim adds 100, giving the 105 checked at the end.
        user.put("coin", 5);
        AppCompatActivity host = host(new TaskCenterFragment());
        // The server supplies two recommended tasks, both still to do, plus two common tasks added
        // as children of ll_common_task.
        waitFor(() -> list(host, R.id.rv_recommend_task).getChildCount() == 2);
        RecyclerView list = list(host, R.id.rv_recommend_task);
        assertEquals("去完成", rowText(list, 0, R.id.tv_recommend_task_complete));
        assertEquals("去完成", rowText(list, 1, R.id.tv_recommend_task_complete));
        assertEquals(2, ((LinearLayout) host.findViewById(R.id.ll_common_task)).getChildCount());

        // go do: the web task opens in the task web page
        list.getChildAt(1).findViewById(R.id.ll_recommend_task).performClick();
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(SyWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web task's page address travels in the "data" extra.
        assertEquals("https://h5.task.example/try", web.getStringExtra("data"));

        // go do the video task: its jump opens the video list, which loads the videos
        list.getChildAt(0).findViewById(R.id.ll_recommend_task).performClick();
        Intent videos = shadowOf(host).getNextStartedActivity();
        // The target class is resolved by name and launched with the same intent, so whichever
        // screen the video task's jump picks is exercised. Loading its ten videos is what the
        // server later counts as done.
        Activity videoList = Robolectric.buildActivity(
                Class.forName(videos.getComponent().getClassName()).asSubclass(Activity.class), videos).setup().get();
        waitFor(() -> list(videoList, R.id.rv_video_list).getChildCount() == 10);

        // back in the task centre it is claimed: the reward is paid and the task centre reloads without it
        AppCompatActivity again = host(new TaskCenterFragment());
        waitFor(() -> list(again, R.id.rv_recommend_task).getChildCount() == 2);
        // The finished task's button now reads the claim label instead of the go-do label.
        assertEquals("领奖励", rowText(list(again, R.id.rv_recommend_task), 0, R.id.tv_recommend_task_complete));
        list(again, R.id.rv_recommend_task).getChildAt(0).findViewById(R.id.ll_recommend_task).performClick();
        // After the claim the list reloads with a single row, and that row is the web task.
        waitFor(() -> list(again, R.id.rv_recommend_task).getChildCount() == 1);
        assertEquals(105, user.get("coin"));
        assertEquals("试玩应用", rowText(list(again, R.id.rv_recommend_task), 0, R.id.tv_recommend_task_title));
    }

    @Test
    public void dailySignInCommonTaskOpensTheSignInScreen() throws Exception {
        AppCompatActivity host = host(new TaskCenterFragment());
        LinearLayout common = host.findViewById(R.id.ll_common_task);
        waitFor(() -> common.getChildCount() == 2);
        // The second common task is the daily sign-in entry; its click opens SkinSign1Activity
        // from the mine module.
        TextView signIn = (TextView) common.getChildAt(1);
        assertEquals("每日签到", signIn.getText().toString());
        signIn.performClick();
        assertEquals(SkinSign1Activity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void taskListLoadsMorePagesOfItsType() throws Exception {
        // "sy" selects the task type; the server prefixes each title with the type and numbers the
        // titles from 1.
        DyTaskListFragment fragment = DyTaskListFragment.Companion.newInstance("sy");
        AppCompatActivity host = host(fragment);
        // The first page holds ten tasks.
        waitFor(() -> tasks(host) == 10);
        assertEquals("sy-1", rowText(list(host, R.id.rv_task_list), 0, R.id.tv_task_title));

        // showing the end of the list makes the adapter's load-more call the fragment's listener
        waitFor(() -> tasks(host) == 15);
        assertEquals("sy-15", ((com.zaltavia.frame.api.bean.DyTaskData.BusData) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                list(host, R.id.rv_task_list).getAdapter()).getData().get(14)).getTitle());
        // A short page ends paging: the load-more status turns to End and the count stays at 15.
        waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(host, R.id.rv_task_list).getAdapter())
                .getLoadMoreModule().getLoadMoreStatus() == com.chad.library.adapter.base.loadmore.LoadMoreStatus.End);
        assertEquals(15, tasks(host));
    }

    @Test
    public void taskWebPageAnswersTheFileChooserAndOpensAQrPicturesAddress() throws Exception {
        Intent start = new Intent().putExtra("data", "https://h5.task.example/try");
        SyWebViewActivity page = Robolectric.buildActivity(SyWebViewActivity.class, start).setup().get();

        // A one-element array lets the lambda store the result, since a lambda cannot assign a
        // local variable.
        Uri[][] chosen = new Uri[1][];
        new TaskWebChromeClient(page).onShowFileChooser(null, value -> chosen[0] = value, null);
        // The chrome client answers the chooser by starting a system chooser for a result rather
        // than returning at once.
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri file = Uri.parse("content://files/1");
        // Delivering RESULT_OK with a data Uri hands that single Uri to the callback passed to
        // onShowFileChooser.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, chosen[0][0]);

        // ZXing encodes the address as a 200x200 matrix. The matrix is painted pixel by pixel,
        // black for set modules and white elsewhere, then saved as a temporary PNG for the decoder
        // to read.
        BitMatrix matrix = new QRCodeWriter().encode("https://h5.task.example/scanned", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                qr.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File png = File.createTempFile("qrcode", ".png");
        try (FileOutputStream os = new FileOutputStream(png)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // run() executes on the test thread, then the main looper is drained so any work it posted
        // runs before the started activity is read.
        new QrDecodeRunnable(new TaskWebHost(page), png.getPath()).run();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertNotNull(opened);
        // The decoded text becomes the data Uri of the started intent.
        assertEquals(Uri.parse("https://h5.task.example/scanned"), opened.getData());

        // a code of plain text, which no app opens, gets the hint instead of a crash
        shadowOf(page.getApplication()).checkActivities(true);
        new OpenUrlRunnable(new QrDecodeRunnable(new TaskWebHost(page), png.getPath()), "ticket 42").run();
        assertEquals("请使用微信扫一扫功能！", ShadowToast.getTextOfLatestToast());
    }
}
