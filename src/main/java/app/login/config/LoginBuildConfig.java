/*
 * Constant build settings for the login module: application id, release build type with debug and
 * test mode off, empty flavor, and its version code and name.
 */
package app.login.config;

public final class LoginBuildConfig {
    public static final String applicationId = "com.zaltavia.module_login";
    public static final String buildType = "release";
    public static final boolean isDebug = false;
    public static final boolean isTestMode = false;
    public static final String flavor = "";
    public static final int versionCode = 4017;
    public static final String versionName = "4.0.1.7";
}
