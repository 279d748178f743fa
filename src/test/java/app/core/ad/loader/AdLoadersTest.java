/*
 * Checks the order of ad callbacks by recording each one as a string in events, then comparing
 * whole lists after the main looper is drained. JUnit makes a new instance for every test, so
 * events starts empty each time. The reward video, the banner loader and AdLoader each run once on
 * a working setup and once with a missing activity or a zero argument, which shows the failure
 * path.
 */
package app.core.ad.loader;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.anythink.nativead.api.ATNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.lorrorix.common.ad.AdLoader;
import lib.core.ad.video.RewardVideoHelper;

@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {
    /**
     * The assertions compare exact sequences, so callback order and repeats both count.
     */
    private final List<String> events = new ArrayList<>();

    private final RewardVideoHelper.Listener video = new RewardVideoHelper.Listener() {
        public void onAdShow() { events.add("show"); }
        public void onAdVideoBarClick() { events.add("click"); }
        public void onAdClose(String ecpm) { events.add("close"); }
        public void onAdSkip() { events.add("skip"); }
        // The flag is part of the recorded text, so a reward reported as false would appear as
        // "reward false".
        public void onReward(boolean isReward) { events.add("reward " + isReward); }
        public void onError() { events.add("error"); }
        public void onAdComplete() { events.add("complete"); }
    };

    private Activity activity() {
        // Each call builds and resumes a new activity, as a visible screen would be.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void rewardVideoReachesRewardAndClose() {
        RewardVideoHelper.showVideo(activity(), video);
        ShadowLooper.idleMainLooper();
        // The full success path is show, complete, reward with true, then close, with no click,
        // skip or error.
        assertEquals(List.of("show", "complete", "reward true", "close"), events);
    }

    @Test
    public void rewardVideoWithoutAnActivityFails() {
        // An application context is not an Activity, and the error is the only callback that
        // results.
        RewardVideoHelper.showVideo(RuntimeEnvironment.getApplication(), video);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("error"), events);
    }

    @Test
    public void bannerLoadShowsTheFrame() {
        Activity activity = activity();
        FrameLayout frame = new FrameLayout(activity);
        // The frame starts hidden, so only this test's onSuccess can make it visible.
        frame.setVisibility(View.GONE);
        BannerAdLoader.Listener listener = new BannerAdLoader.Listener() {
            public void onSuccess(ATNative atNative) { frame.setVisibility(View.VISIBLE); }
            public void onError() { events.add("error"); }
        };
        // The third argument decides the path: 300 here succeeds, and 0 below fails.
        BannerAdLoader.load(activity, frame, 300, listener);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, frame.getVisibility());
        // The loaded ad view is added as the frame's single child.
        assertEquals(1, frame.getChildCount());

        // No looper drain follows this call, so the 0 case must report its error synchronously.
        BannerAdLoader.load(activity, new FrameLayout(activity), 0, listener);
        // Only "error" is present because onSuccess here changes visibility and records nothing.
        assertEquals(List.of("error"), events);
    }

    @Test
    public void activityLoaderRewardsAfterTheVideoCloses() {
        AdLoader.Callback callback = new AdLoader.Callback() {
            public void onCsjSuccess() { events.add("success"); }
            public void onGdtSuccess() { events.add("gdt"); }
            public void fail() { events.add("fail"); }
            public void onReward() { events.add("reward"); }
        };
        AdLoader loader = new AdLoader(activity());
        loader.setCallback(callback);
        loader.load();
        ShadowLooper.idleMainLooper();
        // The reward is reported before success, and no fail appears on this path.
        assertEquals(List.of("reward", "success"), events);

        // A null activity must produce fail. It lands at index 2 because the two earlier events
        // are still in the list.
        AdLoader withoutActivity = new AdLoader(null);
        withoutActivity.setCallback(callback);
        withoutActivity.load();
        assertEquals("fail", events.get(2));
    }
}
