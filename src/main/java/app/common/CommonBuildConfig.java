/*
 * Compile-time constants for this release build: build type, library package, version code and
 * name, an empty flavor, and switches that keep debug, log output and strict mode off.
 */
package app.common;

public final class CommonBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE = "com.zaltavia.frame.common";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 4017;
    public static final String VERSION_NAME = "4.0.1.7";
    public static final String FLAVOR = "";

    public static final boolean ENABLE_LOG_OUTPUT = false;
    public static final boolean ENABLE_STRICT_MODE = false;
}
