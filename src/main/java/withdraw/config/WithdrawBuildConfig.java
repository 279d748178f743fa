/*
 * Fixed build constants for the withdraw module, the same as the wallpaper module's: a release
 * build that is neither debug nor test, with an empty flavor, version code 4017 named 4.0.1.7.
 */
package withdraw.config;

public final class WithdrawBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zaltavia.module_withdraw";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 4017;
    public static final String VERSION_NAME = "4.0.1.7";
    public static final boolean IS_TEST = false;
}
