/*
 * Checks the video screens reached through their router paths against a local BackendServer. A
 * recipe item opens the details screen, which plays the item's address. The list screen loads ten
 * videos and opens the tapped one. The navigation tab hosts the same list without a back button,
 * and the test player takes its source from the configured server. started() takes the next
 * started intent recorded by Robolectric and builds the activity it names with that intent.
 */
package com.zaltavia.module_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltavia.module_common.data.CategoryData;
import com.zaltavia.module_video.fragment.YiLanMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.common.base.core.provider.FragmentProvider;
import app.common.router.RouterHelper;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VideoScreensTest {

    private BackendServer server;
    /**
     * Kept so the test player's path can be compared with this server's address.
     */
    private String address;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        address = server.start();
        System.setProperty("zaltavia.api.server", address);
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    /**
     * About five seconds of polling: 250 rounds of draining the main looper and sleeping 20 ms,
     * then a "timed out" failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static RecyclerView list(Activity a) {
        // Forces an exact 1080x4000 layout on every call so rows for the loaded videos become
        // children that can be counted and clicked.
        RecyclerView list = a.findViewById(R.id.rv_video_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Opens the activity that the navigation started from `from`. */
    private static Activity started(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        // Looks the target class up by name, so the test follows whatever activity the route
        // resolves to.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void recipeListVideoOpensItsDetailsAndPlaysIt() throws Exception {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The item carries the title, author and play address that the details screen is expected
        // to show.
        CategoryData.BusData item = new CategoryData.BusData(null, 0, "红烧肉", null, null, 7L, true, "", "老王", 0,
                "https://video.example/play/7.mp4", false);
        // The item is the route's argument; this path resolves to VideoMainActivity.
        RouterHelper.navigate("/moduleCoreVideo/VideoDetailsActivity", item);
        Activity details = started(from);
        assertEquals(VideoMainActivity.class, details.getClass());
        // Drains posted work so the screen has bound the item's texts and given the address to the
        // player.
        ShadowLooper.idleMainLooper();
        assertEquals("红烧肉", ((TextView) details.findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals("老王", ((TextView) details.findViewById(R.id.tv_video_author)).getText().toString());
        VideoView player = details.findViewById(R.id.video_view);
        assertEquals("https://video.example/play/7.mp4", shadowOf(player).getVideoURIString());
        // Accepts either sign that playback was started: the player reports playing, or its
        // recorded state is START.
        assertTrue(player.isPlaying() || shadowOf(player).getCurrentVideoState() == org.robolectric.shadows.ShadowVideoView.START);
    }

    @Test
    public void videoListShowsTheVideosAndOpensOne() throws Exception {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RouterHelper.navigate("/moduleCoreVideo/VideoMainListActivity");
        Activity listScreen = started(from);
        // The list route shows ten videos from the server, and a back button because it runs as
        // its own screen.
        waitFor(() -> list(listScreen).getChildCount() == 10);
        assertEquals(View.VISIBLE, listScreen.findViewById(R.id.iv_back).getVisibility());

        // The third row opens video 3, whose title and play address carry the number 3.
        list(listScreen).getChildAt(2).performClick();
        Activity details = started(listScreen);
        ShadowLooper.idleMainLooper();
        assertEquals("视频3", ((TextView) details.findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals("https://video.example/play/3.mp4",
                shadowOf((VideoView) details.findViewById(R.id.video_view)).getVideoURIString());
    }

    @Test
    public void videoTabOfTheNavigationShowsTheVideoList() throws Exception {
        // The tab route yields a FragmentProvider, and createTabFragment builds the
        // YiLanMainFragment shown in the navigation.
        Fragment tab = ((FragmentProvider) ARouter.getInstance().build("/moduleCoreVideo/YilanFragment").navigation()).createTabFragment();
        assertTrue(tab instanceof YiLanMainFragment);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitFor(() -> list(host).getChildCount() == 10);
        // Hosted as a tab, the same list hides the back button.
        assertEquals(View.GONE, host.findViewById(R.id.iv_back).getVisibility());
    }

    @Test
    public void testPlayerPlaysFromTheConfiguredServer() {
        VideoTestMainActivity a = Robolectric.buildActivity(VideoTestMainActivity.class).setup().get();
        // Tapping the cover hides it and sets the player's path.
        a.findViewById(R.id.video_cover_layout).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.video_cover_layout).getVisibility());
        String path = shadowOf((VideoView) a.findViewById(R.id.ijkVideoView)).getVideoPath();
        // The path begins with this server's address and a slash, so the player's source comes
        // from the configured server.
        assertTrue(path, path.startsWith(address + "/"));
    }
}
