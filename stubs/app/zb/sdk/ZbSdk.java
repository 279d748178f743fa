/* Stand-in for the ZB task SDK's entry point (app.zb.sdk.ZbSdk): login answers at once with a
 * token made from the user json, which it keeps in ConfigManager. */
package app.zb.sdk;

import app.zb.sdk.core.manager.ConfigManager;

public final class ZbSdk {
    public interface LoginCallback {
        void onSuccess(String token);

        void onFail(String msg);
    }

    private static final ZbSdk INSTANCE = new ZbSdk();
    private String oaid = "";

    public static ZbSdk getInstance() {
        return INSTANCE;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid == null ? "" : oaid;
    }

    public void login(String userJson, LoginCallback callback) {
        if (userJson == null || userJson.isEmpty()) {
            callback.onFail("no user");
            return;
        }
        String token = Integer.toHexString((userJson + oaid).hashCode());
        ConfigManager.getInstance().token = token;
        callback.onSuccess(token);
    }
}
