/*
 * Package lookups that fall back on the activity tracked by ActivityManager; with no current
 * activity they return 0, false or null instead of throwing.
 */
package com.zaltavia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;

import app.modules.common.util.manager.ActivityManager;

public final class AppInfoUtils {

    private AppInfoUtils() {
    }

    /** This app's version code; 0 before any screen is up. */
    public static int getVersionCode() {
        Activity activity = ActivityManager.getInstance().currentActivity();
        if (activity == null) {
            return 0;
        }
        try {
            // A NameNotFoundException for the app's own package is mapped to 0, the same result as
            // having no activity.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static Activity getTopActivity() {
        return ActivityManager.getInstance().currentActivity();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // A given context wins, and a null one falls back on the current activity; an empty
        // package name is false without any lookup.
        Context ctx = context != null ? context : ActivityManager.getInstance().currentActivity();
        if (ctx == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Only whether the lookup throws matters; flags 0 asks for no extra details.
            ctx.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package names of the apps installed on the device. */
    public static ArrayList<String> getAllAppPackage(Context context) {
        ArrayList<String> packages = new ArrayList<>();
        if (context == null) {
            return packages;
        }
        // On newer Android versions this list holds only the packages visible to this app.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            packages.add(info.packageName);
        }
        return packages;
    }
}
