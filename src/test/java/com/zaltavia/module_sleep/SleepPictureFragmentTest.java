package com.zaltavia.module_sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.zaltavia.module_sleep.fragment.SleepPictureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class SleepPictureFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
        RxJavaPlugins.reset();
    }

    private final TestScheduler clock = new TestScheduler();

    private void tick() {
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void loadsPicturesNewestFirstNextOnClickAndEveryTenSeconds() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SleepPictureFragment fragment = new SleepPictureFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        long end = System.currentTimeMillis() + 15000;
        while (SleepPictureFragment.getImageName(fragment) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("sleep_1_12", SleepPictureFragment.getImageName(fragment));
        assertTrue(SleepPictureFragment.getImageUrl(fragment).endsWith("/pictures/sleep_1_12.png"));

        fragment.requireView().findViewById(R.id.sleep_picture_next).performClick();
        assertEquals("sleep_1_11", SleepPictureFragment.getImageName(fragment));

        tick(); // tick 0 refreshes
        assertEquals("sleep_1_10", SleepPictureFragment.getImageName(fragment));
        for (int second = 1; second < 10; second++) {
            tick();
            assertEquals("sleep_1_10", SleepPictureFragment.getImageName(fragment));
        }
        tick();
        assertEquals("sleep_1_9", SleepPictureFragment.getImageName(fragment));
    }
}
