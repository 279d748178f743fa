/*
 * Robolectric tests for two recharge dialogs whose buttons call the server: a new-user red packet
 * that doubles its amount, and a five-step withdraw dialog. Each step replaces the shown dialog
 * with a new one. awaitDialog therefore waits for a latest dialog that is not the previous one and
 * that holds a given view. Ids are resolved by resource name at run time through id, and idle runs
 * the main looper's pending work.
 */
package com.zaltavia.module_lorrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.module_lorrorix.widget.Recharge2FiveWithdrawDialog;
import com.zaltavia.module_lorrorix.widget.Recharge2NewerDialog;
import com.zaltavia.view.dialog.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeDialogsNetworkTest {

    private BackendServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
        // Requests are made as user 7, whose token is saved before any dialog is shown.
        TokenManager.saveToken(server.tokenFor("7"));
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        LoadingDialog.cancel();
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    /**
     * Resolves an id by its resource name within the app's package; getIdentifier returns 0 when
     * no such name exists.
     */
    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
            Thread.sleep(10);
        }
    }

    /** Waits for a dialog other than {@code previous} that holds the view {@code id} (not the loading dialog). */
    private static Dialog awaitDialog(Dialog previous, int id) throws InterruptedException {
        // Comparing against previous skips the dialog just clicked, which stays the latest until
        // the next one is built.
        await(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void newerRedPacketDoublesThroughTheServer() throws Exception {
        Recharge2NewerDialog.INSTANCE.show(activity, "0.30");
        idle();
        // A single idle is expected to bring up the offer after iv_open. The doubling step below
        // needs awaitDialog instead.
        ShadowDialog.getLatestDialog().findViewById(id("iv_open")).performClick();
        idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("0.30", text(offer, id("tv_amount")));
        assertEquals(View.VISIBLE, offer.findViewById(id("fl_double_icon")).getVisibility());
        // ll_double asks the server to double the packet. The new dialog is expected to show twice
        // the amount, 0.30 to 0.60, hide the double icon and show the close button.
        offer.findViewById(id("ll_double")).performClick();
        Dialog doubled = awaitDialog(offer, id("tv_amount"));
        assertFalse(offer.isShowing());
        assertEquals("0.60", text(doubled, id("tv_amount")));
        assertEquals(View.GONE, doubled.findViewById(id("fl_double_icon")).getVisibility());
        assertEquals(View.VISIBLE, doubled.findViewById(id("iv_close")).getVisibility());
    }

    @Test
    public void fiveWithdrawStepsAdvanceOneVideoAtATime() throws Exception {
        Recharge2FiveWithdrawDialog.INSTANCE.show(activity);
        idle();
        Dialog open = ShadowDialog.getLatestDialog();
        // fl_open leads to the steps dialog, which starts with 0 of 5 steps complete.
        open.findViewById(id("fl_open")).performClick();
        Dialog steps = awaitDialog(open, id("tv_complete"));
        assertEquals("0", text(steps, id("tv_complete")));
        assertEquals("5", text(steps, id("tv_sum")));
        // tv_watch advances exactly one step: the next dialog shows 1 complete, and its progress
        // bar has max 5 and progress 1.
        steps.findViewById(id("tv_watch")).performClick();
        Dialog next = awaitDialog(steps, id("tv_complete"));
        assertFalse(steps.isShowing());
        assertEquals("1", text(next, id("tv_complete")));
        ProgressBar bar = next.findViewById(id("progress"));
        assertEquals(5, bar.getMax());
        assertEquals(1, bar.getProgress());
    }
}
