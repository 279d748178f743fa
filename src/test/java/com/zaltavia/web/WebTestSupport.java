/*
 * Base class for the web-screen tests. Before each test it starts a BackendServer, publishes its
 * address as a system property and saves a token for u1. After each test it clears the property
 * and stops the server. Subclasses reach a screen's WebView and script bridge through the static
 * helpers, and wait for server answers with waitFor, which keeps idling the main looper.
 */
package com.zaltavia.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.view.R;
import com.zaltavia.view.webview.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The backend stand-in for a web screen's test, signed in as one user, and the screen's JS bridge. */
public abstract class WebTestSupport {
    protected BackendServer server;
    protected Map<String, Object> user;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer();
        // The address that start() returns is published before any activity is built, so every
        // screen a test opens uses this server.
        System.setProperty("zaltavia.api.server", server.start());
        TokenManager.saveToken(server.tokenFor("u1"));
        user = server.user("u1");
    }

    @After
    public void stopServer() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    /** The system WebView the X5 view of the screen runs on. */
    protected static WebView webView(Activity activity) {
        X5WebView x5 = activity.findViewById(R.id.webView);
        // The X5 view's getView() is cast to the platform WebView, which Robolectric's shadowOf
        // can inspect for loaded URLs and script interfaces.
        return (WebView) x5.getView();
    }

    /** The object the screen registered under the name its page calls. */
    @SuppressWarnings("unchecked")
    protected static <T> T bridge(Activity activity) {
        // The unchecked cast lets each test assign the bridge to its own type. A wrong type fails
        // at that assignment with a ClassCastException.
        return (T) shadowOf(webView(activity)).getJavascriptInterface("jrcpsecret");
    }

    /** Runs the main looper until the condition holds (answers come from the server's thread). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round idles first and checks after, so a condition that is already true costs one
        // idle. An AssertionError is thrown once 15 s have passed.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
        }
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idles after the click so that dialogs and toasts posted by the click handler exist when
        // the call returns.
        ShadowLooper.idleMainLooper();
    }
}
