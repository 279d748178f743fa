/*
 * Runs the sleep music list fragment against a local BackendServer and checks the first page of
 * tracks. It also follows each row's play/pause icon and isplay flag as the shadowed MediaPlayer
 * goes through prepare, pause, completion and failure. Every test starts a fresh server whose
 * address reaches the app through the zaltavia.api.server system property. setUp sets that
 * property before any screen opens and tearDown clears it. openList waits for the adapter to fill
 * before any row is read.
 */
package com.zaltavia.module_sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltavia.module_sleep.data.SleepMusicData;
import com.zaltavia.module_sleep.fragment.SleepListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SleepMusicListTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        // Set before any fragment is built, so requests made while the list loads go to this
        // test's server.
        System.setProperty("zaltavia.api.server", server.start());
        // Robolectric's MediaPlayer plays nothing: every track "lasts" one second and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        // Cleared so a later test does not resolve a stopped server.
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    private SleepListFragment openList() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SleepListFragment fragment = new SleepListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        long end = System.currentTimeMillis() + 15000;
        // The list fills from a network reply, so the loop polls every 20 ms and drains the main
        // looper so the reply can be delivered, for at most 15 seconds. On timeout it returns the
        // fragment anyway, and the size assertions then fail.
        while (SleepListFragment.getAdapter(fragment).getData().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return fragment;
    }

    private static ImageView icon(SleepListFragment fragment, int position) {
        RecyclerView list = fragment.requireView().findViewById(R.id.sleep_music_list);
        // findViewHolderForAdapterPosition only returns holders for bound rows, so the tests use
        // the first rows, which are bound after loading.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sleep_music_play);
    }

    private static int iconRes(ImageView icon) {
        // Icons are compared by the resource id their drawable was created from, which tells
        // R.mipmap.sleep_play apart from sleep_pause.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listLoadsTheFirstPageFromTheBackend() throws Exception {
        SleepListFragment fragment = openList();
        List<SleepMusicData.Items> items = SleepListFragment.getAdapter(fragment).getData();
        // The first page from the backend holds 20 tracks numbered from 1: the last title is
        // "Sleep story 20" and the first URL carries id=1.
        assertEquals(20, items.size());
        assertEquals("Sleep story 20", items.get(19).title);
        assertTrue(items.get(0).url.endsWith("/music/story.wav?id=1"));
        RecyclerView list = fragment.requireView().findViewById(R.id.sleep_music_list);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sleep_music_title);
        assertEquals("Sleep story 1", title.getText().toString());
        assertEquals(R.mipmap.sleep_play, iconRes(icon(fragment, 0)));
    }

    @Test
    public void playMarksTheRowPauseSwapsTheIconBackAndTheEndClearsTheFlag() throws Exception {
        SleepListFragment fragment = openList();
        SleepMusicData.Items first = SleepListFragment.getAdapter(fragment).getData().get(0);

        icon(fragment, 0).performClick();
        // Drains the main looper so the shadowed player's prepare and start callbacks, which the
        // zero-delay media info makes immediate, reach the adapter.
        ShadowLooper.idleMainLooper();
        assertTrue(first.isIsplay());
        assertEquals(R.mipmap.sleep_pause, iconRes(icon(fragment, 0)));

        icon(fragment, 0).performClick(); // pause: only the icon changes
        assertEquals(R.mipmap.sleep_play, iconRes(icon(fragment, 0)));
        // Pausing leaves the row's flag set; only the icon went back to play.
        assertTrue(first.isIsplay());

        icon(fragment, 0).performClick(); // resume, then play to the end
        assertEquals(R.mipmap.sleep_pause, iconRes(icon(fragment, 0)));
        // Two seconds of looper time passes the one-second length set in setUp, so completion
        // fires and resets both the flag and the icon.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(first.isIsplay());
        assertEquals(R.mipmap.sleep_play, iconRes(icon(fragment, 0)));
    }

    @Test
    public void aTrackThatFailsToLoadClearsItsFlag() throws Exception {
        SleepListFragment fragment = openList();
        SleepMusicData.Items second = SleepListFragment.getAdapter(fragment).getData().get(1);
        // Makes the shadowed player throw IOException when given this track's URL as its data
        // source, so the click takes the load-failure path.
        ShadowMediaPlayer.addException(DataSource.toDataSource(second.url), new IOException("unreachable"));

        icon(fragment, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(second.isIsplay());
        assertEquals(R.mipmap.sleep_play, iconRes(icon(fragment, 1)));
    }
}
