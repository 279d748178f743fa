/*
 * Fixed build constants for the turntable module's release build, with debugging and logging both
 * off.
 */
package turntable.config;

public final class TurntableConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zaltavia.game_turntable";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4017;
  public static final String VERSION_NAME = "4.0.1.7";
  public static final boolean LOG_ENABLED = false;
}
