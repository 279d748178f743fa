/*
 * Asks ConnectivityManager for the active network: none or not connected is NO_NET, Wi-Fi is WIFI,
 * and every other type, such as Ethernet, counts as MOBILE.
 */
package com.zaltavia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The kind of network the device is on now. */
public final class NetUtils {

    public enum NetType {
        NO_NET, WIFI, MOBILE
    }

    private NetUtils() {
    }

    @SuppressWarnings("deprecation")
    public static NetType isNetWorkState() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetType.NO_NET;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
    }
}
