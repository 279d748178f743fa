/*
 * Reads and writes login values through SPUtils in one named preferences file, which is looked up
 * again on each call. A missing string comes back as an empty string and a missing id comes back
 * as 0, so callers must treat those values as absent. The app id is the exception: it is not
 * stored here but read from ConfigManager.
 */
package com.zaltavia.frame.api.http;

import com.zaltavia.frame.api.config.ConfigManager;
import com.zaltavia.utils.sp.SPUtils;

/**
 * The logged-in user's tokens and ids, kept in the "login_data_file" preferences (which logout
 * clears).
 */
public final class TokenManager {

    private static final String FILE = "login_data_file";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_ZB_TOKEN = "zb_token";
    private static final String KEY_ZB_USER_ID = "zb_user_id";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_HEADIMGURL = "headimgurl";
    private static final String KEY_OPENID = "openid";

    /**
     * The class is a static-only holder; the private constructor keeps it from being instantiated.
     */
    private TokenManager() {
    }

    /**
     * Looks the named file up on every call instead of holding a handle.
     */
    private static SPUtils sp() {
        return SPUtils.getInstance(FILE);
    }

    public static void saveToken(String token) {
        sp().put(KEY_TOKEN, token);
    }

    public static String getToken() {
        return sp().get(KEY_TOKEN, "");
    }

    /**
     * Returns 0 when no user id has been stored.
     */
    public static int getUseID() {
        return sp().get(KEY_USER_ID, 0);
    }

    /** Keeps the Zhongbao login's token and user id, which the Zhongbao requests carry. */
    public static void saveZBToken(String token, int userId) {
        sp().put(KEY_ZB_TOKEN, token);
        sp().put(KEY_ZB_USER_ID, userId);
    }

    public static String getZBToken() {
        return sp().get(KEY_ZB_TOKEN, "");
    }

    /**
     * Returns 0 until saveZBToken has stored an id.
     */
    public static int getZBUseID() {
        return sp().get(KEY_ZB_USER_ID, 0);
    }

    public static String getNickname() {
        return sp().get(KEY_NICKNAME, "");
    }

    public static String getHeadimgurl() {
        return sp().get(KEY_HEADIMGURL, "");
    }

    public static String getOpenid() {
        return sp().get(KEY_OPENID, "");
    }

    /**
     * Returns "1" as long as ConfigManager's appId has not been changed.
     */
    public static String getAppId() {
        return ConfigManager.INSTANCE.getAppId();
    }
}
