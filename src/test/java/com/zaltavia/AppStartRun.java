/*
 * Each round of the loop builds the activity named by the current intent with setup(), then
 * nextScreen runs it until it starts another activity or goes quiet. The round then prints the
 * screen's visible texts and draws its decor view to a numbered PNG. The next intent is taken
 * before the dump, so the output shows the screen once it settled or at the moment it moved on.
 * The server address goes to the app through the zaltavia.api.server system property. It is set
 * before the first activity and cleared in finally along with the server stop, even if a screen
 * throws.
 */
package com.zaltavia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.zaltavia.frame.api.config.ConfigManager;

import backend.BackendServer;

/**
 * Starts the app under Robolectric with the backend stand-in: launches the manifest's launcher
 * activity, follows each screen the app opens until it stays on one, and prints what each screen
 * shows, saving a PNG of it under target/app-start/. Run: mvn -q test -Dtest=AppStartRun
 * (its name is outside surefire's default test patterns, so plain `mvn test` skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartRun {

    @Test
    public void run() throws Exception {
        BackendServer server = new BackendServer();
        // start() returns the address that the app is then pointed at.
        String address = server.start();
        System.setProperty("zaltavia.api.server", address);
        System.out.println("backend stand-in: " + address);
        Application app = RuntimeEnvironment.getApplication();
        // ANDROID_ID gets a fixed value before any screen is built.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e7b2d4e61");
        File out = new File("target/app-start");
        // The result of mkdirs is ignored, since the directory may already exist from an earlier
        // run.
        out.mkdirs();
        try {
            // This is the manifest's launcher entry. A null here would skip the loop entirely.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The loop ends when nextScreen returns null, meaning a screen opened nothing during
            // its quiet window. Screens are counted from 1.
            for (int screen = 1; intent != null; screen++) {
                // The class comes from the intent's component. asSubclass throws
                // ClassCastException if it is not an Activity.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // The activity is built with the same intent, so it sees the extras the app
                // passed.
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                intent = nextScreen(activity);
                // The PNG name is the screen number plus the simple class name, for example
                // 2-MainActivity.png for a second screen of that class.
                File png = new File(out, screen + "-" + cls.getSimpleName() + ".png");
                System.out.println("screen " + screen + ": " + cls.getName());
                System.out.println("  shows: " + texts(activity.getWindow().getDecorView(), new ArrayList<>()));
                System.out.println("  screenshot: " + png.getAbsolutePath());
                save(activity.getWindow().getDecorView(), png);
            }
            // the main screen's tabs are the entries whose fragment provider is in the build
            System.out.println("navigation config tabs: " + ConfigManager.INSTANCE.getConfig_navigation());
        } finally {
            // Cleared so that later code in the same JVM does not reach a server that has stopped.
            System.clearProperty("zaltavia.api.server");
            server.stop();
        }
    }

    /** Runs the screen until it opens another (that one's intent) or stays put for 3 seconds (null). */
    private static Intent nextScreen(Activity activity) throws InterruptedException {
        // The deadline is fixed when the call starts and is not extended by activity on the
        // screen, so each screen takes at most about 3 seconds.
        long quietUntil = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < quietUntil) {
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes the intent from the queue, so each start is seen
            // once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static List<String> texts(View view, List<String> into) {
        // isShown skips views hidden themselves or through an ancestor, and views with empty text
        // are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        // The walk is depth-first in child order, so texts appear in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        // The same list is returned, so a caller passes a new empty list and uses the result
        // directly.
        return into;
    }

    private static void save(View root, File png) throws Exception {
        // The bitmap takes the decor view's laid-out size. A zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Under Robolectric's NATIVE graphics mode, this draw produces real pixels.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream os = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
