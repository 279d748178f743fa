/*
 * Holds compile-time build flags and version values as static constants; this build has debugging
 * and logging off and uses the release build type.
 */
package ggl.build;

/**
 * Build configuration constants of the module.
 */
public final class BuildInfo {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_SUFFIX = "";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 4017;

    public static final String VERSION_NAME = "4.0.1.7";

    public static final boolean LOGGING_ENABLED = false;
}
