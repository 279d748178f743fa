package com.zaltavia.utils;

import android.content.res.Resources;

/** The app's resources, for code without a context at hand. */
public final class ResUtils {

    private ResUtils() {
    }

    public static Resources getResources() {
        return Utils.getAppContext().getResources();
    }
}
