package app.norriro.ui;

public final class BuildInfo {
    public static final boolean debug = false;
    public static final String channel = "";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 4017;
    public static final String versionName = "4.0.1.7";
    public static final boolean isTest = false;
}
