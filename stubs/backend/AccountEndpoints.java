/* Stand-in for the backend's account and start-up endpoints: the navigation config, visitor and WeChat
 * login (a user per device or per WeChat id, each login a new token), the bound user of a device, user
 * info, the QQ config, the update check and the home index; and the Zhongbao host's login, which gives the
 * user of a WeChat id or device a Zhongbao token. */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AccountEndpoints {

    /** The main screen's tabs: title and the route of each tab's fragment provider. */
    private static final String[][] TABS = {
            {"任务", "/moduleCoreLorrorix/LorrorixCorowdsourcingFragment"},
            {"视频", "/moduleCoreVideo/YilanFragment"},
            {"猜成语", "/moduleGameDaltaNia/DaltaNiaFragment"},
            {"铃声", "/moduleCoreBells/HomeFragment"},
    };

    private AccountEndpoints() {
    }

    static void register(BackendServer s) {
        Map<String, Integer> userIds = new ConcurrentHashMap<>(); // "device:x" / "wx:x" -> user id

        s.on("/config/app", call -> {
            List<Map<String, Object>> view = new ArrayList<>();
            for (String[] tab : TABS) {
                view.add(map("title", tab[0], "path", tab[1]));
            }
            return BackendServer.ok(BackendServer.bus(map("view", view, "first_open", 1,
                    "open_create_task", 1, "fudai", 1, "invite", 1)));
        });

        BackendServer.Endpoint login = call -> {
            String openId = call.param("open_id", call.param("union_id", ""));
            String device = call.param("device_no", "");
            if (device.isEmpty() && call.body.has("device_info") && call.body.get("device_info").isJsonObject()) {
                device = call.body.getAsJsonObject("device_info").has("device_id")
                        ? call.body.getAsJsonObject("device_info").get("device_id").getAsString() : "";
            }
            if (openId.isEmpty() && device.isEmpty()) {
                return BackendServer.fail(400, "缺少设备信息");
            }
            String key = openId.isEmpty() ? "device:" + device : "wx:" + openId;
            int userId = userIds.computeIfAbsent(key, k -> 10001 + userIds.size());
            if (!device.isEmpty()) {
                userIds.putIfAbsent("device:" + device, userId);
            }
            Map<String, Object> user = s.user(String.valueOf(userId));
            if (!openId.isEmpty()) {
                user.put("openid", openId);
                user.put("nickname", call.param("nickname", ""));
                user.put("headimgurl", call.param("headimgurl", ""));
            }
            user.putIfAbsent("nickname", "游客" + userId);
            return BackendServer.ok(BackendServer.bus(map("token", s.tokenFor(String.valueOf(userId)),
                    "user_id", userId, "nickname", user.get("nickname"),
                    "headimgurl", user.getOrDefault("headimgurl", ""), "openid", user.getOrDefault("openid", ""))));
        };
        s.on("/login", login);
        s.on("/loginByUnionId", login);

        // the Zhongbao host's login: the user of the request's WeChat id, else of its device (sent as a JSON
        // string), gets a Zhongbao token that acts for that user
        s.on("/user/login", call -> {
            String openId = call.param("openid", "");
            String device = deviceId(call.param("device_info", "{}"));
            if (openId.isEmpty() && device.isEmpty()) {
                return BackendServer.fail(400, "缺少设备信息");
            }
            int userId = userIds.computeIfAbsent(openId.isEmpty() ? "device:" + device : "wx:" + openId,
                    k -> 10001 + userIds.size());
            return BackendServer.ok(map("token", s.tokenFor(String.valueOf(userId)), "user_id", userId));
        });

        s.on("/getDeviceBindUser", call -> {
            Integer userId = userIds.get("device:" + deviceId(call.param("system_info", "{}")));
            return BackendServer.ok(BackendServer.bus(userId == null ? null
                    : map("user_id", userId, "nickname", s.user(String.valueOf(userId)).get("nickname"))));
        });

        s.on("/config/introduce/android", call -> BackendServer.ok(BackendServer.bus(map(
                "qq_app_id", "1101000000", "qq_app_key", "local-qq-key", "qq_number_group", "100000000"))));

        // ip_limit: skin mode for users the backend limits (a test sets "ip_limit" on the user)
        s.on("/appUpdate/V2", call -> BackendServer.ok(BackendServer.bus(map(
                "ip_limit", Boolean.TRUE.equals(call.user.get("ip_limit"))))));
        s.on("/appUpdate/V2/upload", call -> BackendServer.ok(BackendServer.bus(null)));

        s.on("/config/packages", call -> BackendServer.ok(BackendServer.bus(map("packages",
                Arrays.asList("com.tencent.mm", "com.tencent.mobileqq")))));

        s.on("/indexV4", call -> BackendServer.ok(BackendServer.bus(map("coin", call.number("coin"),
                "balance", call.number("balance")))));
    }

    /** The device_id of a device description sent as a JSON string; "" when it has none. */
    private static String deviceId(String json) {
        try {
            return com.google.gson.JsonParser.parseString(json).getAsJsonObject().get("device_id").getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
