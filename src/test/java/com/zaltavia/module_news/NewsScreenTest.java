/*
 * Hosts the news fragment in a bare AppCompatActivity and checks it against a local BackendServer.
 * It expects channels, news rows and recommended tasks to load, and expects picking another
 * channel to reload the news list. Task rows must start either a routed activity or the web-view
 * activity carrying the task's address. setUp publishes the server address through the
 * zaltavia.api.server property before the fragment exists, and tearDown clears it and stops the
 * server. waitFor bridges the asynchronous responses by idling the main looper.
 */
package com.zaltavia.module_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltavia.R;
import com.zaltavia.module_news.fragment.NewsFragment;
import com.zaltavia.module_task.activity.SyWebViewActivity;
import com.zaltavia.module_video.VideoMainListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NewsScreenTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        // The address returned by start() becomes the property value, so it must be set before any
        // screen is built.
        System.setProperty("zaltavia.api.server", server.start());
    }

    @After
    public void tearDown() {
        // Clearing the property keeps this server's address from leaking into later tests in the
        // same JVM.
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s, idling the main looper each round so responses
        // handed back to the main thread are applied.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The condition is rechecked after the loop, so a test fails with "timed out" whether the
        // rounds ran out or not.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static LinearLayout rows(AppCompatActivity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Every child of the container must be a TextView, or the cast throws ClassCastException.
     */
    private static String text(LinearLayout rows, int i) {
        return ((TextView) rows.getChildAt(i)).getText().toString();
    }

    @Test
    public void newsShowsTheChannelsNewsAndTasksThatJumpToTheirPlace() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before waitFor reads
        // them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewsFragment()).commitNow();
        // Both lists load independently, so the test waits for 4 task rows and 5 news rows
        // together.
        waitFor(() -> rows(host, R.id.ll_news_tasks).getChildCount() == 4 && rows(host, R.id.ll_news).getChildCount() == 5);
        assertEquals(3, rows(host, R.id.ll_news_channels).getChildCount());
        assertTrue(text(rows(host, R.id.ll_news), 0).startsWith("推荐新闻1"));

        // Clicking the second channel must replace the news rows with that channel's items.
        rows(host, R.id.ll_news_channels).getChildAt(1).performClick();
        waitFor(() -> text(rows(host, R.id.ll_news), 0).startsWith("科技新闻1"));

        // a recommended task's jump_url: a route, and a web address (the task web page)
        rows(host, R.id.ll_news_tasks).getChildAt(0).performClick();
        // getNextStartedActivity removes the recorded intent, so the later call sees only the
        // second click's intent.
        Intent route = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoMainListActivity.class.getName(), route.getComponent().getClassName());
        rows(host, R.id.ll_news_tasks).getChildAt(1).performClick();
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(SyWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web address travels in the "data" extra.
        assertEquals("https://h5.task.example/try", web.getStringExtra("data"));
    }
}
