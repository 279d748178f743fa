/*
 * Holds compile-time constants for this module's build, with debug and logging off, a release
 * build type and an empty flavor.
 */
package app.config;

/**
 * @ClassName ModuleBuildConfig
 */
public final class ModuleBuildConfig {
    public static final boolean isDebug = false;
    public static final boolean isLogEnabled = false;
    public static final String applicationId = "com.zaltavia.module_news";
    public static final String buildType = "release";
    public static final String flavor = "";
    /**
     * Integer version used for numeric comparison, alongside the dotted versionName below.
     */
    public static final int versionCode = 4017;
    public static final String versionName = "4.0.1.7";
}
