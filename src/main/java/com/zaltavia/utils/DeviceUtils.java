/*
 * Derives device identifiers from ANDROID_ID through the application context. getDeviceId returns
 * its MD5 hash, and getDeviceInfo packs the raw id, that hash, brand, model and Android release
 * into a JSON string.
 */
package com.zaltavia.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zaltavia.utils.coder.MD5Coder;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** MD5 of the ANDROID_ID, or "" when the system gives none. */
    public static String getDeviceId() {
        String androidId = androidId(Utils.getAppContext());
        return TextUtils.isEmpty(androidId) ? "" : MD5Coder.encode(androidId);
    }

    /** The device description sent with a binding, as JSON. */
    public static String getDeviceInfo(Context context) {
        Context ctx = context != null ? context : Utils.getAppContext();
        JsonObject info = new JsonObject();
        // A null ANDROID_ID is stored by addProperty as a JSON null.
        info.addProperty("android_id", androidId(ctx));
        // getDeviceId always reads through the application context, even when a context was passed
        // in here.
        info.addProperty("device_id", getDeviceId());
        info.addProperty("brand", Build.BRAND);
        info.addProperty("model", Build.MODEL);
        info.addProperty("os_version", Build.VERSION.RELEASE);
        return info.toString();
    }

    private static String androidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
