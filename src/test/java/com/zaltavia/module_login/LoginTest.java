/*
 * Robolectric tests for the login screen LoginActivity2, run against a BackendServer started for
 * each test. The server's address is handed over through the zaltavia.api.server system property.
 * setUp clears both preference stores, the navigation config and the LoginModelFactory state so
 * every test starts logged out, and tearDown clears the property and stops the server. Each test
 * first waits until the login button is enabled, then checks the stored skin flag, the saved token
 * data, the started activity or the toast. waitFor polls a condition while idling the main looper.
 */
package com.zaltavia.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.Button;

import com.zaltavia.R;
import com.zaltavia.core.main.MainActivity;
import com.zaltavia.frame.api.config.ConfigManager;
import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.module_login.activivty.LoginActivity2;
import com.zaltavia.module_login.mvvm.factory.LoginModelFactory;
import com.zaltavia.utils.sp.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        // start returns the server address, and it is set before any activity is built so that the
        // requests the tests depend on reach this server.
        System.setProperty("zaltavia.api.server", server.start());
        // a device has an ANDROID_ID; Robolectric's has none until set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e7b2d4e61");
        // Clears the login_data_file store and the default store so that values left by an earlier
        // test, such as is_skin, cannot leak in.
        SPUtils.getInstance("login_data_file").clear();
        SPUtils.getInstance().clear();
        ConfigManager.INSTANCE.setConfig_navigation(null);
        LoginModelFactory.Companion.reset();
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    @Test
    public void updateAnswerWithIpLimitSwitchesSkinModeOn() {
        // Marks the visitor record with ip_limit before the screen starts, so the answer it gets
        // carries the limit.
        server.user("visitor").put("ip_limit", true);
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        // An enabled login button is how the test knows the update answer was handled before it
        // reads is_skin.
        waitFor(() -> ((Button) login.findViewById(R.id.btn_login)).isEnabled());
        assertTrue(SPUtils.getInstance().get("is_skin", false));
    }

    @Test
    public void updateAnswerWithoutIpLimitSwitchesSkinModeOff() {
        // Starts with is_skin true, so the final assert proves the answer switched it off rather
        // than it simply never being set.
        SPUtils.getInstance().put("is_skin", true);
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        waitFor(() -> ((Button) login.findViewById(R.id.btn_login)).isEnabled());
        assertFalse(SPUtils.getInstance().get("is_skin", true));
    }

    @Test
    public void wechatLoginStoresTheUserAndOpensMain() {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        Button button = login.findViewById(R.id.btn_login);
        waitFor(button::isEnabled);
        // Also waits for the navigation config, which setUp reset to null, so the click does not
        // run before that config is loaded.
        waitFor(() -> ConfigManager.INSTANCE.getConfig_navigation() != null);
        button.performClick();
        // A one-element array lets the lambda hand back the started Intent, since a lambda may
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the assignment keeps it for the
        // asserts below.
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);

        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("local-weixin", TokenManager.getOpenid());
        assertEquals("WEIXIN", TokenManager.getNickname());
        assertFalse(TokenManager.getToken().isEmpty());
    }

    @Test
    public void failedLoginAnswerShowsItsMessage() {
        // Makes /login answer with code 1003 and a message ending in the open_id it received. The
        // toast text therefore proves the request carried local-weixin.
        server.on("/login", call -> BackendServer.fail(1003, "账号已冻结:" + call.param("open_id", "")));
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        Button button = login.findViewById(R.id.btn_login);
        waitFor(button::isEnabled);
        button.performClick();
        waitFor(() -> "账号已冻结:local-weixin".equals(ShadowToast.getTextOfLatestToast()));

        // No activity was started and the token stayed empty, so a failed answer stores nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", TokenManager.getToken());
    }

    /**
     * Polls every 5 ms for up to 15 seconds, idling the main looper each round so callbacks posted
     * by network work get delivered. A timeout or an interrupted sleep fails the test with an
     * AssertionError.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
