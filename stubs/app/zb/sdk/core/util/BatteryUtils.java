/* Stand-in for the ZB task SDK's battery helper: level and charging state from the sticky battery broadcast. */
package app.zb.sdk.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Each call finds the application by reflection and reads the sticky intent anew; with none, level
 * is 0, charging false.
 */
public final class BatteryUtils {
    private BatteryUtils() {
    }

    private static Intent battery() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app == null ? null : app.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The level in percent, 0 when unknown. */
    public static int getBatteryLevel() {
        Intent i = battery();
        if (i == null) return 0;
        int level = i.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = i.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return scale > 0 ? level * 100 / scale : level;
    }

    public static boolean isCharging() {
        Intent i = battery();
        if (i == null) return false;
        int status = i.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
