/*
 * Opens several screens on a 360x640 dp configuration while logged in with a token from the
 * server. Clickable controls must have a size and lie wholly within the display, and fixed icons
 * must have a drawable and a size. Activities are reached through router paths and built from the
 * intent the router started, while fragments are hosted in a bare AppCompatActivity. The home
 * fragment's list is filled from the BackendServer and then scrolled, so header controls below the
 * first screenful can be checked too.
 */
package com.zaltavia.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.game_turntable.fragment.TurntableFragment;
import com.zaltavia.module_lorrorix.Wifi1AqjcActivity;
import com.zaltavia.module_lorrorix.Wifi1WlcsActivity;
import com.zaltavia.module_lorrorix.fragment.Wifi1MineFragment;
import com.zaltavia.module_lorrorix.fragment.ZbMainNewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.base.core.provider.FragmentProvider;
import app.common.router.RouterHelper;
import backend.BackendServer;

/** On a phone-sized screen, the controls the screens bind a click to and their fixed icons show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ControlsVisibleTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
        // Logs in as user 7 with a token the server issues, so screens that need a login get data.
        TokenManager.saveToken(server.tokenFor("7"));
        // Clears the cash index data held on the fragment's companion, so a value left by an
        // earlier test is not reused.
        ZbMainNewFragment.Companion.setCashIndexData(null);
        Robolectric.buildActivity(AppCompatActivity.class).setup();
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    @Test
    public void boundControlsAndFixedIconsHaveASizeOnTheScreen() throws Exception {
        // The speed-test screen's back, start and speed-up entries must be tappable, and its
        // pointer icon must show.
        View speedTest = open("/moduleCoreFindyr/Wifi1WlcsActivity", Wifi1WlcsActivity.class);
        assertTappable(speedTest, R.id.iv_back, R.id.fl_start_cs, R.id.ll_wifi_speed_up, R.id.ll_game_speed_up);
        assertIcons(speedTest, R.id.iv_pointer);

        View check = open("/moduleCoreFindyr/Wifi1AqjcActivity", Wifi1AqjcActivity.class);
        // Advances the main looper 1.3 seconds before the icons are checked, so delayed work on
        // this screen has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertIcons(check, R.id.iv_right1, R.id.iv_right2, R.id.iv_right3, R.id.iv_right4, R.id.iv_right5, R.id.iv_right6);

        View mine = host(new Wifi1MineFragment());
        assertTappable(mine, R.id.tv_withdraw, R.id.ll_exchange_coin, R.id.ll_withdraw, R.id.ll_ttcc, R.id.ll_mkfcc,
                R.id.ll_sjcs, R.id.ll_setting, R.id.ll_contact_us, R.id.ll_about_us);

        // The true argument asks for the back variant, so the back button exists and can be
        // checked.
        TurntableFragment turntable = TurntableFragment.newInstanceWithBack(true);
        host(turntable);
        assertTappable(turntable.requireView(), R.id.back, R.id.btnWithdraw);

        // The route yields a FragmentProvider, and createFragment builds the ZbMainNewFragment
        // whose adapter is polled below.
        ZbMainNewFragment tasks = (ZbMainNewFragment) ((FragmentProvider) ARouter.getInstance()
                .build("/moduleCoreLorrorix/LorrorixCorowdsourcingFragment").navigation()).createFragment();
        View home = host(tasks);
        // The first page from the server holds ten items.
        waitFor(() -> tasks.getAdapter().getData().size() == 10);
        assertTappable(home, R.id.ll_my_task, R.id.svg);
        // the tab row and the reload entry close the list's header: scrolled to, they show as well
        RecyclerView list = home.findViewById(R.id.mRecyclerView);
        // Scrolling by half the root's height brings the end of the header into view. Idling the
        // looper lets the RecyclerView lay out again before positions are read.
        list.scrollBy(0, home.getHeight() / 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTappable(home, R.id.ll_tab1, R.id.tv_more_task, R.id.tv_reload);
    }

    private View open(String path, Class<? extends Activity> screen) {
        RouterHelper.navigate(path);
        // The router's start is recorded on the application's shadow, and the activity is built
        // from that intent. Its decor view is the root searched for controls.
        return Robolectric.buildActivity(screen, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
    }

    private View host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idles the main looper so work the fragment posts while starting runs before any view is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.requireView();
    }

    /** Each control is shown with a click, a size and wholly inside the screen. */
    private static void assertTappable(View root, int... ids) {
        // The bounds come from the display metrics of the configured 360x640 dp screen.
        DisplayMetrics screen = root.getResources().getDisplayMetrics();
        for (int id : ids) {
            View view = root.findViewById(id);
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            // The failure message names the control, its size and its screen position.
            String where = view.getResources().getResourceEntryName(id) + " " + view.getWidth() + "x" + view.getHeight()
                    + " at " + at[0] + "," + at[1];
            assertTrue(where, view.isShown() && view.hasOnClickListeners());
            // Wholly inside means left and top are not negative, and the right and bottom edges
            // are within the screen's pixel width and height.
            assertTrue(where, view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= screen.widthPixels && at[1] + view.getHeight() <= screen.heightPixels);
        }
    }

    /**
     * Fixed icons need a drawable, visibility and a non-zero size, but no click listener.
     */
    private static void assertIcons(View root, int... ids) {
        for (int id : ids) {
            ImageView icon = root.findViewById(id);
            String name = icon.getResources().getResourceEntryName(id);
            assertNotNull(name, icon.getDrawable());
            assertTrue(name, icon.isShown() && icon.getWidth() > 0 && icon.getHeight() > 0);
        }
    }

    /**
     * Checks the condition before each round and fails once more than ten seconds have passed,
     * idling the main looper and sleeping 20 ms between checks.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
