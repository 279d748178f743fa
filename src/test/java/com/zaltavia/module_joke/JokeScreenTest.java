/*
 * Hosts HomeFragment in a bare AppCompatActivity under Robolectric and checks three things: the
 * joke list fills with three rows, the first row has the expected title, and the latest dialog is
 * no longer showing. Robolectric draws no frames, so the list helper lays the RecyclerView out on
 * every call. The test polls through that helper while idling the main looper until rows appear.
 */
package com.zaltavia.module_joke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltavia.R;
import com.zaltavia.module_joke.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class JokeScreenTest {

    /**
     * Forces an exact 1080x4000 measure and layout so the RecyclerView binds and attaches its
     * rows. Without it, getChildCount stays 0 even after the data has arrived.
     */
    private static RecyclerView list(AppCompatActivity a) {
        RecyclerView list = a.findViewById(R.id.rv_joke_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void jokesListShowsTheBundledJokesAndDropsTheLoadingDialog() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        // Tries up to 250 times with 20 ms sleeps, about 5 seconds in all. Each round lets
        // background loading finish and its main-thread callbacks run, and the loop stops as soon
        // as any row is laid out.
        for (int i = 0; i < 250 && list(host).getChildCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        RecyclerView list = list(host);
        assertEquals(3, list.getChildCount());
        assertEquals("早起", ((TextView) list.getChildAt(0).findViewById(R.id.tv_joke_title)).getText().toString());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
