/*
 * Asks the PackageManager for the named package. Any info found means the app is installed and the
 * task is filtered out (true), and NameNotFoundException means the app is absent (false).
 */
package app.task.core.util;

import android.content.pm.PackageManager;

import com.zaltavia.utils.Utils;

/** An install task is filtered out when its app is already on the device. */
public final class PackageFilter {
    private PackageFilter() {
    }

    public static boolean isFiltered(String packageName) {
        try {
            Utils.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
