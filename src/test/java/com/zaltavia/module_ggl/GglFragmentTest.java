/*
 * Plays the scratch-card fragment against a BackendServer and checks how each card's amount
 * reaches the "visitor" balance, either plainly or doubled through the multiplier dialog. scratch
 * rubs the whole coat with touch events, waitForDialog catches whichever dialog follows, and
 * acquire takes the amount from it; playCard chains the three. The second test never attaches a
 * fragment. Instead it calls the multiplier listener's error click many times and counts how often
 * the reward-video branch was taken, reading a private field through reflection.
 */
package com.zaltavia.module_ggl;

import static com.zaltavia.game_turntable.GameTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltavia.R;
import com.zaltavia.module_ggl.data.GameValueResult;
import com.zaltavia.module_ggl.fragment.GglFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import backend.BackendServer;
import ggl.fragment.listeners.DoubleAccountListener;

@RunWith(RobolectricTestRunner.class)
public class GglFragmentTest {
    private BackendServer server;
    private GglFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new GglFragment();
        // commitNow attaches the fragment at once so requireView works in every test.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    private String amount() {
        return ((TextView) fragment.requireView().findViewById(R.id.ggl_amount)).getText().toString();
    }

    private int balance() {
        // The stored balance is read through toString, whatever its type, with 0 when absent.
        return Integer.parseInt(server.user("visitor").getOrDefault("balance", 0).toString());
    }

    /** Rubs the coat row by row, left to right. */
    private void scratch() {
        View coat = fragment.requireView().findViewById(R.id.ggl_scratch);
        // All events share one timestamp; the coat sees a single down, many moves and one up.
        long t = SystemClock.uptimeMillis();
        coat.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 0; y <= coat.getHeight(); y += 10) {
            for (int x = 0; x <= coat.getWidth(); x += 10) {
                // Rows lie 10 pixels apart: even rows go left to right and odd rows right to left,
                // so the path snakes; on row y = 10, x = 0 maps to the right edge.
                coat.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (y / 10) % 2 == 0 ? x : coat.getWidth() - x, y, 0));
            }
        }
        // The up lands at the bottom edge to end the gesture.
        coat.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, coat.getHeight(), 0));
    }

    private Dialog waitForDialog() throws InterruptedException {
        // Either dialog can follow a scratch: dialog_acquire marks the multiplier dialog, and
        // btn_complete marks the credited one.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (ShadowDialog.getLatestDialog().findViewById(R.id.dialog_acquire) != null
                || ShadowDialog.getLatestDialog().findViewById(R.id.btn_complete) != null));
        return ShadowDialog.getLatestDialog();
    }

    /** Takes the amount: the credited dialog's button, or the multiplier dialog's plain claim. */
    private static void acquire(Dialog dialog) {
        // btn_complete is preferred, so a credited dialog is confirmed and a multiplier dialog is
        // claimed plainly.
        View complete = dialog.findViewById(R.id.btn_complete);
        (complete != null ? complete : dialog.findViewById(R.id.dialog_acquire)).performClick();
    }

    /** Scratches the card and takes the amount in the dialog that follows. */
    private void playCard() throws InterruptedException {
        scratch();
        acquire(waitForDialog());
    }

    @Test
    public void scratchedCardsAreClaimedPlainlyOrThroughTheMultiplierDialog() throws Exception {
        waitFor("the first card", () -> "30".equals(amount()));
        // gameData's multiple decides which dialog the scratch opens.
        assertEquals(1, fragment.gameData.getMultiple());

        // multiple 1: the claim goes straight through and the credited dialog confirms it
        scratch();
        Dialog credited = waitForDialog();
        // At multiple 1 the balance is already credited when the dialog appears: 0 + 30.
        assertEquals(30, balance());
        acquire(credited);
        waitFor("the second card", () -> "50".equals(amount()));
        assertEquals(2, fragment.gameData.getMultiple());

        // multiple 2: the multiplier dialog; its video claims the card twice over, confirmed by the credited dialog
        scratch();
        Dialog offer = waitForDialog();
        assertTrue(offer.findViewById(R.id.dialog_double).isShown());
        offer.findViewById(R.id.dialog_double).performClick();
        // The second card's 50 doubled gives 100, so 30 + 100 = 130.
        waitFor("the doubled claim", () -> balance() == 130);
        acquire(waitForDialog());
        waitFor("the third card", () -> "80".equals(amount()));
        playCard();
        waitFor("the fourth card", () -> "20".equals(amount()));

        // the multiplier dialog's plain claim credits the amount once, and the next card follows
        playCard();
        waitFor("the fifth card", () -> "100".equals(amount()));
        // The third and fourth cards, 80 and 20, are each credited once: 130 + 80 + 20 = 230.
        assertEquals(230, balance());
    }

    @Test
    public void theMultiplierDialogsErrorClickPicksTheRewardVideoHalfTheTime() throws Exception {
        // Not attached to any activity; only its gameData and its isDouble field are used.
        GglFragment detached = new GglFragment();
        detached.gameData = new GameValueResult.BusData("30", 2, 1, 100, 0);
        DoubleAccountListener listener = new DoubleAccountListener(detached, null, 2);
        // isDouble is private, so reflection opens it for reading after each draw.
        Field isDouble = GglFragment.class.getDeclaredField("isDouble");
        isDouble.setAccessible(true);
        int draws = 20000;
        int rewardVideos = 0;
        for (int i = 0; i < draws; i++) {
            // Reset before each draw so a true value left by an earlier draw is not counted again.
            GglFragment.setDouble(detached, false);
            listener.clickErrorRate();
            // only the reward-video branch marks the claim as a doubled one
            if (isDouble.getBoolean(detached)) {
                rewardVideos++;
            }
        }
        double share = rewardVideos / (double) draws;
        // With 20000 draws at one half, the standard deviation of the share is about 0.0035, so
        // the ±0.02 band is nearly six deviations wide and a chance failure is very rare.
        assertTrue("reward video share " + share, share > 0.48 && share < 0.52);
    }
}
