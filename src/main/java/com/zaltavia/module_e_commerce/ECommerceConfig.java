/*
 * Holds the e-commerce module's build settings as compile-time constants; they are inlined into
 * callers, so callers must be recompiled after any edit.
 */
package com.zaltavia.module_e_commerce;

public final class ECommerceConfig {
    public static final boolean isDebug = false;
    public static final String packageName = "com.zaltavia.module_e_commerce";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 4017;
    public static final String versionName = "4.0.1.7";
    public static final boolean isTestMode = false;
}
