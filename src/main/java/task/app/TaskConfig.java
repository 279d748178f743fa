/*
 * Fixed constants for the task module's release build: debug and logging off, no flavor, plus its
 * application id and version code and name.
 */
package task.app;

public final class TaskConfig {
    public static final boolean debug = false;
    public static final String applicationId = "com.zaltavia.module_task";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 4017;
    public static final String versionName = "4.0.1.7";
    public static final boolean logEnabled = false;
}
