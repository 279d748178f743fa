/*
 * Checks the position-picking dialog from a bare activity. show() opens it with a listener that
 * records each choice into picked, and the test clicks each button in turn on a newly shown
 * dialog.
 */
package com.zaltavia.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import com.zaltavia.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PostPositionDialogTest {
    private final List<String> picked = new ArrayList<>();

    /**
     * Each call builds a new activity and returns the latest dialog, which is the one just shown,
     * so every click lands on a fresh dialog.
     */
    private Dialog show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PostPositionDialog.show(activity, new PostPositionDialog.OnPostPositionClickListener() {
            public void onFullTimeJob() { picked.add("full"); }
            public void onPartTimeJob() { picked.add("part"); }
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachButtonPicksItsJobAndCloses() {
        Dialog dialog = show();
        dialog.findViewById(R.id.btn_full_time_job).performClick();
        assertFalse(dialog.isShowing());
        dialog = show();
        dialog.findViewById(R.id.btn_part_time_job).performClick();
        dialog = show();
        dialog.findViewById(R.id.btn_dismiss).performClick();
        assertFalse(dialog.isShowing());
        // btn_dismiss must record no choice: three clicks leave only two entries, in click order.
        assertEquals(List.of("full", "part"), picked);
    }
}
