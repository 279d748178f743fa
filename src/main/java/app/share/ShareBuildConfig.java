/*
 * Release build constants for the share module, with the debug, logging and test flags all false
 * and version code 4017 matching name 4.0.1.7.
 */
package app.share;

public final class ShareBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zaltavia.module_share";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4017;
  public static final String VERSION_NAME = "4.0.1.7";
  public static final boolean LOG_ENABLED = false;
  public static final boolean TEST_ENABLED = false;
}
