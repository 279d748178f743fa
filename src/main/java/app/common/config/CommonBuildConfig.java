/*
 * Compile-time build constants for the common module, with the same version code and name as the
 * calendar module and an extra ENABLE_TRACE switch, which is off.
 */
package app.common.config;

public final class CommonBuildConfig {
   public static final boolean DEBUG = false;
   public static final String APPLICATION_ID = "com.zaltavia.module_common";
   public static final String BUILD_TYPE = "release";
   public static final String FLAVOR = "";
   public static final int VERSION_CODE = 4017;
   public static final String VERSION_NAME = "4.0.1.7";
   public static final boolean ENABLE_LOG = false;
   public static final boolean ENABLE_TRACE = false;
}
