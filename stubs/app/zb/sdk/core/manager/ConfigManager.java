/* Stand-in for the ZB task SDK's config holder: the token of the logged-in SDK user ("" before login). */
package app.zb.sdk.core.manager;

public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    public String token = "";

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
