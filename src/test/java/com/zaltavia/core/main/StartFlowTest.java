/*
 * Runs the launch path against a local BackendServer whose address reaches the app through the
 * zaltavia.api.server system property. setUp empties the two SP files and the stored navigation
 * config so every test starts as a first launch. tearDown clears the property and stops the
 * server. The first test follows splash to main and checks what the start stored; the others seed
 * a navigation config directly and count the tabs main builds. waitFor drains the main looper
 * until a condition holds and fails after 15 seconds.
 */
package com.zaltavia.core.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltavia.R;
import com.zaltavia.core.main.data.NavigationData;
import com.zaltavia.frame.api.config.ConfigManager;
import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.utils.GsonUtil;
import com.zaltavia.utils.sp.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import app.common.base.core.provider.FragmentProvider;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * A new server is made for each test in setUp and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        // The property is set before any screen is built, so every request goes to this server.
        System.setProperty("zaltavia.api.server", server.start());
        // a device has an ANDROID_ID; Robolectric's has none until set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e7b2d4e61");
        // Both SP files are emptied so values left by an earlier test cannot satisfy the flag
        // checks below.
        SPUtils.getInstance("login_data_file").clear();
        SPUtils.getInstance().clear();
        // Null means no navigation config, which the last test relies on.
        ConfigManager.INSTANCE.setConfig_navigation(null);
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    @Test
    public void startRunsFromSplashToMainWithVisitorLoginAndNavigationStored() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The one-element array lets the lambda keep the intent it found.
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the assignment inside the condition keeps
        // it once it is non-null.
        waitFor(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);

        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The splash finishes itself as it opens main.
        assertTrue(splash.get().isFinishing());
        // the visitor login's user and token are stored, and later calls act for that user
        assertTrue(TokenManager.getUseID() > 10000);
        assertFalse(TokenManager.getToken().isEmpty());
        // The nickname is the fixed prefix followed by the id; for example, id 10001 gives
        // 游客10001.
        assertEquals("游客" + TokenManager.getUseID(), TokenManager.getNickname());
        // the navigation config: tabs in ConfigManager, switches in SP
        NavigationData.Tab[] tabs = GsonUtil.GsonToBean(ConfigManager.INSTANCE.getConfig_navigation(), NavigationData.Tab[].class);
        assertEquals("/moduleCoreLorrorix/LorrorixCorowdsourcingFragment", tabs[0].getPath());
        // Both flags are stored as 1 in the default SP file, and the default of 0 would show they
        // were never written.
        assertEquals(1, (int) SPUtils.getInstance().get("key_config_navigation_first_open", 0));
        assertEquals(1, (int) SPUtils.getInstance().get("key_dialog_invitation", 0));
        // the QQ config is asked for beside the login and may answer after main opens
        waitFor(() -> "1101000000".equals(ConfigManager.INSTANCE.getQq_app_id()));
        assertTrue(SPUtils.getInstance("first_pref").get("isFirstIn", false));

        // the main screen shows a tab for each configured route whose provider is in the build
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        int inBuild = 0;
        for (NavigationData.Tab tab : tabs) {
            // navigation() returns the provider instance for a known route. Anything else fails
            // instanceof, so routes without a provider are not counted.
            if (ARouter.getInstance().build(tab.getPath()).navigation() instanceof FragmentProvider) {
                inBuild++;
            }
        }
        // The tab bar must hold exactly one child per route that has a provider.
        assertEquals(inBuild, ((LinearLayout) main.findViewById(R.id.main_tabs)).getChildCount());
    }

    @Test
    public void mainShowsTheTabsWhoseProviderIsInTheBuildAndSkipsTheOthers() throws Exception {
        Properties routes = routes();
        // Registers the test provider by class name under a new path in the live routes table, so
        // the config can point at it.
        routes.setProperty("/test/StartTab", TabProvider.class.getName());
        try {
            // The first entry's path has no route, and the second names the test route.
            ConfigManager.INSTANCE.setConfig_navigation("[{\"title\":\"Gone\",\"path\":\"/nowhere/Fragment\"},"
                    + "{\"title\":\"Here\",\"path\":\"/test/StartTab\"}]");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

            LinearLayout bar = main.findViewById(R.id.main_tabs);
            // Only the routable entry becomes a tab, with its title as the text.
            assertEquals(1, bar.getChildCount());
            assertEquals("Here", ((TextView) bar.getChildAt(0)).getText().toString());
            // The fragment of the first remaining tab is placed in main_content.
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
            assertNotNull(shown);
            assertTrue(shown instanceof TabFragment);
        } finally {
            // Removed in finally so the shared routes table does not keep the test route for later
            // tests.
            routes.remove("/test/StartTab");
        }
    }

    @Test
    public void mainWithoutNavigationConfigShowsNoTabs() {
        // setUp left the navigation config null.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.main_tabs)).getChildCount());
        // With no tab, no fragment is placed in the content area.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.main_content));
    }

    /**
     * A distinct type, so the test can tell its fragment apart from any other.
     */
    public static class TabFragment extends Fragment {
    }

    /**
     * Public and static with an implicit no-argument constructor, so it can be created from its
     * class name alone.
     */
    public static class TabProvider implements FragmentProvider {
        @Override
        public void init(android.content.Context context) {
        }

        @Override
        public Fragment createFragment() {
            // Each call returns a new fragment.
            return new TabFragment();
        }
    }

    private static Properties routes() throws Exception {
        // The private routes field is read by reflection. The Properties returned is the live
        // table, so edits change routing.
        Field f = ARouter.class.getDeclaredField("routes");
        f.setAccessible(true);
        return (Properties) f.get(ARouter.getInstance());
    }

    static void waitFor(BooleanSupplier done) {
        // The deadline is 15 seconds from the call and does not reset.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The latest toast is added to the failure message to show what the app last
                // reported.
                fail("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            // The looper is drained, then the thread sleeps 5 ms so work on other threads can post
            // results.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interruption becomes a test failure, since the method declares no checked
                // exception.
                throw new AssertionError(e);
            }
        }
    }
}
