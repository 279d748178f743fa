/*
 * Exercises TurntableFragment hosted in a plain AppCompatActivity against a local BackendServer.
 * One test taps a spin, checks it ends on the drawn prize and claims through the multiplier
 * dialog. Another forces an error click, which goes through a video before the spin and claims
 * without a dialog. A third checks that the winners ticker's Disposable is disposed with the
 * fragment. Every test starts after the spin counter reads 10, and each claim is confirmed by that
 * counter dropping to 9.
 */
package com.zaltavia.game_turntable;

import static com.zaltavia.game_turntable.GameTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltavia.game_turntable.data.AwardData;
import com.zaltavia.game_turntable.data.GameValueResult;
import com.zaltavia.game_turntable.fragment.TurntableFragment;
import com.zaltavia.game_turntable.view.TurntableRelativeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import backend.BackendServer;
import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class TurntableFragmentTest {
    private BackendServer server;
    private ActivityController<AppCompatActivity> controller;
    private TurntableFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow adds the fragment synchronously, so its view exists before the wait in the
        // next step polls it.
        fragment = TurntableFragment.newInstanceWithBack(true);
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        waitFor("the page", () -> "10".equals(text(R.id.turntable_num)));
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    private String text(int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private TurntableRelativeLayout wheel() {
        return fragment.requireView().findViewById(R.id.turntable_Layout);
    }

    /** The wheel's pointer (top) is over the sector of the given prize among the wheel's prizes. */
    private void assertStoppedOn(AwardData award, List<AwardData> prizes) {
        // Each prize owns an equal sector of 360 / n degrees, and its centre lies half a sector
        // past its start. With 8 prizes and index 2, that is 2.5 × 45 = 112.5 degrees.
        float sweep = 360f / prizes.size();
        float centre = (prizes.indexOf(award) + 0.5f) * sweep;
        // Adding the centre to the wheel's rotation and folding the sum into 0..360 gives 0 when
        // that sector sits under the pointer. The +360 and second % turn negative sums positive.
        // For example, rotation -112.5 plus centre 112.5 gives 0.
        float angle = ((wheel().getChildAt(0).getRotation() + centre) % 360f + 360f) % 360f;
        // Half a degree either side of 0/360 is accepted to absorb float rounding.
        assertTrue("pointer off the prize: " + angle, angle < 0.5f || angle > 359.5f);
    }

    @Test
    public void aSpinStopsOnTheDrawnPrizeAndTheMultiplierDialogClaimsIt() throws Exception {
        // The coin display starts at 0 for a fresh user, so after the claim it must equal exactly
        // the prize amount.
        assertEquals("0", text(R.id.coin_view));
        // The prize is read before the tap, so the test knows which sector the wheel must stop on.
        AwardData award = TurntableFragment.getAward(fragment);
        assertNotNull(award);
        List<AwardData> prizes = fragment.getGameValue().getBusData().getRate();
        waitFor("the winners ticker", () -> ((TextView) ((TextSwitcher) fragment.requireView()
                .findViewById(R.id.award_users)).getCurrentView()).getText().length() > 0);

        wheel().findViewById(R.id.turntable_start).performClick();
        // multiple is 2, so the finished spin offers the multiplier dialog
        waitFor("the multiplier dialog", () -> fragment.getDialog() != null && fragment.getDialog().isShowing());
        assertStoppedOn(award, prizes);

        fragment.getDialog().findViewById(R.id.dialog_acquire).performClick();
        waitFor("the claim", () -> "9".equals(text(R.id.turntable_num)));
        assertEquals(award.getAmount(), text(R.id.coin_view));
    }

    @Test
    public void anErrorClickPlaysAVideoThenSpinsAndClaimsThePlainPrize() throws Exception {
        GameValueResult.BusData page = fragment.getGameValue().getBusData();
        // The page data is rebuilt with every field copied and a last argument of 100. The
        // assertion after the tap expects this to make the tap an error click.
        fragment.setGameValue(new GameValueResult(new GameValueResult.BusData(page.getAccount_balance(),
                page.getBalance_count(), page.getContent(), page.getRate(), page.getMultiple(), page.is_coin(),
                page.getInspire_error_rate(), 100)));
        AwardData award = TurntableFragment.getAward(fragment);
        List<AwardData> prizes = fragment.getGameValue().getBusData().getRate();

        wheel().findViewById(R.id.turntable_start).performClick();
        assertTrue(fragment.getErrorClicked());
        waitFor("the claim", () -> "9".equals(text(R.id.turntable_num)));
        assertStoppedOn(award, prizes);
        assertEquals(award.getAmount(), text(R.id.coin_view));
        // The plain path claims without creating the multiplier dialog, and no other dialog may be
        // left showing either.
        assertNull(fragment.getDialog());
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || !latest.isShowing());
    }

    @Test
    public void theWinnersTickerEndsWithTheFragment() throws Exception {
        // The ticker's subscription is a private field, so it is read by reflection; renaming that
        // field breaks this test.
        Field field = TurntableFragment.class.getDeclaredField("disposable");
        field.setAccessible(true);
        Disposable ticker = (Disposable) field.get(fragment);
        assertNotNull(ticker);
        assertFalse(ticker.isDisposed());
        // Taking the host through pause, stop and destroy must dispose the ticker along with the
        // fragment.
        controller.pause().stop().destroy();
        assertTrue(ticker.isDisposed());
    }
}
