/*
 * Robolectric tests of WithdrawHost and LoadingDialogAdCallback, driven through the paused main
 * looper. The first test registers itself on the default EventBus and calls play(). Idling the
 * looper shows the loading dialog already dismissed; advancing 1000 ms brings the success dialog.
 * That dialog's amount text must equal the host's amount string, and its acquire button must post
 * exactly one event code. The second test checks that a failed callback leaves
 * AdStateManager.start() succeeding again.
 */
package withdraw.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.zaltavia.view.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.common.ad.AdStateManager;
import app.modules.base.common.event.MessageEvent;

/** The withdrawal paid after a reward video: the ad callbacks, their delayed reward and the success handler. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawHostTest {
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getCode());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // AdStateManager is reached through static calls, so without this reset one test's state
        // would carry into the next.
        AdStateManager.reset();
    }

    private void rewardShowsTheSuccessDialogWhoseAcquireGoesHome(WithdrawHost host) {
        EventBus.getDefault().register(this);
        host.play();
        // Runs only the tasks already due, without moving the clock, so the spinner's dismissal is
        // not a delayed step.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertFalse(spinner.isShowing());
        // Moves the looper clock forward 1000 ms, running the delayed tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("0.3", ((TextView) success.findViewById(R.id.tv_money)).getText().toString());
        success.findViewById(R.id.btn_acquire).performClick();
        // Only events posted since the register call above are collected.
        assertEquals(List.of(17002), events);
        assertTrue(AdStateManager.start());
    }

    @Test
    public void rewardVideoThenSuccessDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        rewardShowsTheSuccessDialogWhoseAcquireGoesHome(new WithdrawHost(activity, "0.3"));
    }

    @Test
    public void aFailedVideoLetsTheNextOnePlay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(AdStateManager.start());
        new LoadingDialogAdCallback(new WithdrawHost(activity, "1")).fail();
        // The failure alone, without a reward or acquire, must free AdStateManager for another
        // start.
        assertTrue(AdStateManager.start());
    }
}
