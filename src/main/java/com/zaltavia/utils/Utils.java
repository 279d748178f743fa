/*
 * getAppContext throws when init was never called; init stores the application context rather than
 * the one passed, so a given activity is not kept.
 */
package com.zaltavia.utils;

import android.content.Context;

/**
 * Holds the application Context for helpers that run outside any screen. The Application sets it
 * in onCreate.
 */
public final class Utils {

    private static Context appContext;

    private Utils() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        if (appContext == null) {
            throw new IllegalStateException("Utils.init(Context) has not been called");
        }
        return appContext;
    }
}
