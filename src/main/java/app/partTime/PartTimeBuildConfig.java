/*
 * Compile-time constants for the part-time module's release build, with debugging and logging
 * switched off and version code 4017 paired with name 4.0.1.7.
 */
package app.partTime;

public final class PartTimeBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zaltavia.module_part_time";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4017;
  public static final String VERSION_NAME = "4.0.1.7";
  public static final boolean LOG_ENABLED = false;
}
