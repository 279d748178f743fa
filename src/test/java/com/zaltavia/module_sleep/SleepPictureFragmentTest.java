/*
 * Checks the sleep picture fragment against a local BackendServer. Pictures come newest first, and
 * both the next button and a periodic timer step to older ones. Save inserts the current picture
 * into the MediaStore image collection. RxJava's computation scheduler is replaced by a
 * TestScheduler, so the timer moves only when tick() advances it. setUp installs that handler
 * before the fragment subscribes, and tearDown resets the plugins. Network replies are awaited by
 * polling the main looper in waitFor.
 */
package com.zaltavia.module_sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.zaltavia.module_sleep.fragment.SleepPictureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class SleepPictureFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The lambda reads the clock field only when a scheduler is requested, and the field is
        // initialised when the test instance is constructed, before setUp runs.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
        // Restores RxJava's default schedulers so the TestScheduler does not leak into other
        // tests.
        RxJavaPlugins.reset();
    }

    private final TestScheduler clock = new TestScheduler();

    /**
     * Advances the test clock by one second, then drains the main looper so timer work handed to
     * it runs before the next assertion.
     */
    private void tick() {
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls every 20 ms for up to 15 seconds, draining the main looper each round, then fails with
     * "timed out" if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private SleepPictureFragment open() throws InterruptedException {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SleepPictureFragment fragment = new SleepPictureFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The image name is set once the picture list has arrived, so a non-null name marks the
        // end of loading.
        waitFor(() -> SleepPictureFragment.getImageName(fragment) != null);
        return fragment;
    }

    private FragmentActivity activity;

    @Test
    public void loadsPicturesNewestFirstNextOnClickAndEveryTenSeconds() throws Exception {
        SleepPictureFragment fragment = open();
        assertEquals("sleep_1_12", SleepPictureFragment.getImageName(fragment));
        // The image URL is built from the picture name under the server's /pictures/ path with a
        // .png suffix.
        assertTrue(SleepPictureFragment.getImageUrl(fragment).endsWith("/pictures/sleep_1_12.png"));

        fragment.requireView().findViewById(R.id.sleep_picture_next).performClick();
        assertEquals("sleep_1_11", SleepPictureFragment.getImageName(fragment));

        tick(); // tick 0 refreshes
        assertEquals("sleep_1_10", SleepPictureFragment.getImageName(fragment));
        // The first tick moved from sleep_1_11 to sleep_1_10. The nine ticks after it change
        // nothing and the tenth moves on, so refreshes fall every ten seconds counted from the
        // first tick.
        for (int second = 1; second < 10; second++) {
            tick();
            assertEquals("sleep_1_10", SleepPictureFragment.getImageName(fragment));
        }
        tick();
        assertEquals("sleep_1_9", SleepPictureFragment.getImageName(fragment));
    }

    @Test
    public void showsThePictureAndSaveAddsItToTheGallery() throws Exception {
        SleepPictureFragment fragment = open();
        ImageView picture = fragment.requireView().findViewById(R.id.sleep_picture);
        waitFor(() -> picture.getDrawable() != null); // Glide drew the server's placeholder

        fragment.requireView().findViewById(R.id.sleep_picture_save).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first recorded insert is the saved picture, placed in external images under a
        // display name that starts with the picture name and an underscore.
        ShadowContentResolver.InsertStatement saved = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertTrue(saved.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("sleep_1_12_"));
    }
}
