/*
 * Reads the id through the current tracked activity's content resolver, so before any activity
 * exists the result is empty rather than an error.
 */
package com.zaltavia.utils;

import android.app.Activity;
import android.provider.Settings;

import app.modules.common.util.manager.ActivityManager;

/** Device identifiers sent with task and login requests. */
public final class DeviceIdUtils {

    private DeviceIdUtils() {
    }

    /** The device's ANDROID_ID; empty before any screen is up. */
    public static String getDeviceId() {
        Activity activity = ActivityManager.getInstance().currentActivity();
        if (activity == null) {
            return "";
        }
        String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure.getString returns null when the setting is absent; that becomes "" as
        // well.
        return id == null ? "" : id;
    }

    /** The OAID needs a vendor identifier SDK, which the app does not have, so there is none: empty. */
    public static String getOaid() {
        return "";
    }
}
