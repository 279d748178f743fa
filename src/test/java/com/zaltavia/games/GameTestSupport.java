/*
 * Shared base for the games tests. Before each test it starts a BackendServer, points the app at
 * it through a system property, saves a token for user u1, and keeps that user's server-side map
 * for tests to read coins and ad counts from. Helpers open a screen through its route, reach the
 * WebView inside the screen's webView container, read the bridge and last loaded URL, and drive
 * the paused main looper, either once or by polling until a condition holds.
 */
package com.zaltavia.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.view.R;
import com.zaltavia.view.webview.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common.router.RouterHelper;
import backend.BackendServer;

/** The backend stand-in, signed in as one user; screens opened at their routes; their pages' JS bridge. */
public abstract class GameTestSupport {
    protected BackendServer server;
    protected Map<String, Object> user;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
        TokenManager.saveToken(server.tokenFor("u1"));
        // Tests read this map after the app's requests to see what the server recorded for u1.
        user = server.user("u1");
        // the screen routes start from
        Robolectric.buildActivity(AppCompatActivity.class).setup();
    }

    @After
    public void stopServer() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    /** Opens the route and builds the activity it started. */
    protected <T extends Activity> T open(String path, Class<T> cls) {
        RouterHelper.navigate(path);
        // Robolectric does not launch the activity; it only records the intent. That intent must
        // exist and name the expected class before the activity is built from it.
        android.content.Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started at " + path, intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static WebView webView(Activity activity) {
        X5WebView x5 = activity.findViewById(R.id.webView);
        // The container hands back its inner view, which is cast to WebView so Robolectric's
        // shadow can read its bridge and loaded URLs.
        return (WebView) x5.getView();
    }

    /** The object the screen registered under the name its page calls. */
    @SuppressWarnings("unchecked")
    protected static <T> T bridge(Activity activity) {
        // The unchecked cast lets each test assign the bridge to its own bridge type; a wrong type
        // fails at that assignment.
        return (T) shadowOf(webView(activity)).getJavascriptInterface("jrcpsecret");
    }

    protected static String lastUrl(Activity activity) {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass (the bridges guard against taps within a second). */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (answers come from the server's thread). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The looper runs before each check, so a condition met after one idle returns without
        // sleeping. The limit is 10 seconds of wall time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
        }
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(Dialog dialog, int id) {
        // Running the looper after the tap lets whatever the click posted, such as a new dialog or
        // URL, happen before the next assertion.
        dialog.findViewById(id).performClick();
        idle();
    }
}
