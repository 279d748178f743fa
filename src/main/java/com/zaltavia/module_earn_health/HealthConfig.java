/*
 * Compile-time build constants for the health module: a release build with debug and test mode
 * off, version code 4017 named 4.0.1.7.
 */
package com.zaltavia.module_earn_health;

public final class HealthConfig {
    public static final boolean isDebug = false;
    public static final String packageName = "com.zaltavia.module_earn_health";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 4017;
    public static final String versionName = "4.0.1.7";
    public static final boolean isTestMode = false;
}
