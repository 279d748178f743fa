/*
 * Compile-time build constants for the database module: a release build with debug, test mode and
 * crash reporting all off, version code 4017 named 4.0.1.7.
 */
package com.zaltavia.module_db;

public final class DbConfig {
    public static final boolean isDebug = false;
    public static final String packageName = "com.zaltavia.module_db";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 4017;
    public static final String versionName = "4.0.1.7";
    public static final boolean isTestMode = false;
    public static final boolean isCrashReportEnabled = false;
}
