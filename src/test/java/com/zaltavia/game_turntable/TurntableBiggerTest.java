/*
 * Drives the turntable route end to end against a local BackendServer. The route opens
 * TurntableBiggerMainActivity, whose fragment loads the page, spins without a tap and claims the
 * prize. setUp points the app at the server through a system property before any screen is built.
 * tearDown clears that property so later tests do not reach a stopped server.
 */
package com.zaltavia.game_turntable;

import static com.zaltavia.game_turntable.GameTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltavia.game_turntable.data.AwardData;
import com.zaltavia.game_turntable.fragment.TurntableBiggerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TurntableBiggerTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        // The value start() returns becomes what the app's requests use, so it must be set before
        // the activity makes its first request.
        System.setProperty("zaltavia.api.server", server.start());
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    @Test
    public void theRouteOpensTheWheelWhichSpinsByItselfAndClaimsAfterTheAmountDialog() throws Exception {
        // Under Robolectric, navigation only records the started intent, so the activity is then
        // built by hand from that intent.
        ARouter.getInstance().build("/moduleGameTurntable/TurntableBiggerMainActivity").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TurntableBiggerMainActivity.class.getName(), intent.getComponent().getClassName());
        TurntableBiggerMainActivity activity = Robolectric.buildActivity(TurntableBiggerMainActivity.class, intent)
                .setup().get();
        // The fragment is looked up by the tag the activity must add it under, its canonical class
        // name.
        TurntableBiggerFragment fragment = (TurntableBiggerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TurntableBiggerFragment.class.getCanonicalName());
        assertNotNull(fragment);
        View root = fragment.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.back).getVisibility());
        // The box starts checked, and the rest of this test relies on that for the wheel to spin
        // without a tap.
        assertEquals(true, ((CheckBox) root.findViewById(R.id.ck_box)).isChecked());

        waitFor("the page", () -> fragment.getGameValueResult() != null);
        // A fresh page shows 10 spins; a completed claim drops the counter to 9, which is what the
        // later wait looks for.
        assertEquals("10", ((TextView) root.findViewById(R.id.turntable_num)).getText().toString());
        // The award is read only after the page has loaded. Its amount is not asserted; it only
        // decides which path the test follows next.
        AwardData award = fragment.getCurrentAward();
        // Auto mode: the wheel spins at once; a prize of "0" plays the gift animation, any other shows its amount
        if (!"0".equals(award.getAmount())) {
            waitFor("the amount dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // the award ad, then the claim, which reloads the page
        waitFor("the claim", () -> "9".equals(((TextView) root.findViewById(R.id.turntable_num)).getText().toString()));
        // auto mode may already be on its next spin: the first claim is the one counted here
        assertTrue(Integer.parseInt(server.user("visitor").get("turntable_spins").toString()) >= 1);
    }
}
