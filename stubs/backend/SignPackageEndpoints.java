/* Stand-in endpoints of the lorrorix sign package and WeChat binding: the sign-package index
 * (/checkinbonus/index) and opening the day's package (/checkinbonus/completeTodayReward), the coins of a
 * watched video (/reward/complete, a few per day, then coin_status -3), and WeChat binding
 * (/getCurBindInfo: the other accounts an openid is bound to; /bindWechat: bind it to the caller). */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SignPackageEndpoints {
    static final int VIDEO_COINS = 50;
    static final int VIDEO_REWARDS_PER_DAY = 3;
    static final int PACKAGE_COINS = 100;

    private SignPackageEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("/checkinbonus/index", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sign_days", call.number("sign_package_days"));
            data.put("loads", call.add("sign_package_index_loads", 1));
            return BackendServer.ok(BackendServer.bus(data));
        });
        s.on("/checkinbonus/completeTodayReward", call -> {
            String key = "sign_package_opened_" + LocalDate.now();
            if (call.number(key) > 0) {
                return BackendServer.fail(400, "today's package is open already");
            }
            call.add(key, 1);
            call.user.put("sign_package_index", call.param("index", "0"));
            call.add("sign_package_days", 1);
            int coins = call.add("coin", PACKAGE_COINS);
            return BackendServer.ok(BackendServer.bus(Map.of("amount", PACKAGE_COINS, "is_coin", true, "coins", coins)));
        });
        s.on("/reward/complete", call -> {
            String key = "video_rewards_" + LocalDate.now();
            Map<String, Object> bus = new LinkedHashMap<>();
            if (call.number(key) >= VIDEO_REWARDS_PER_DAY) {
                bus.put("coin_status", -3);
                bus.put("coin", "0");
            } else {
                call.add(key, 1);
                int coin = VIDEO_COINS * (call.intParam("type", 0) == 1 ? 2 : 1);
                call.add("coin", coin);
                bus.put("coin_status", 0);
                bus.put("coin", String.valueOf(coin));
            }
            return BackendServer.ok(BackendServer.bus(bus));
        });
        s.on("/getCurBindInfo", call -> {
            Map<String, Object> wechat = s.user("wechat:" + call.param("openid", ""));
            List<Object> bound = new ArrayList<>();
            if (wechat.containsKey("user_id") && wechat.get("owner") != call.user) { // bound to another user
                Map<String, Object> account = new LinkedHashMap<>();
                account.put("user_id", wechat.get("user_id"));
                account.put("headimgurl", wechat.get("headimgurl"));
                bound.add(account);
            }
            return BackendServer.ok(BackendServer.bus(bound));
        });
        s.on("/bindWechat", call -> {
            String openid = call.param("openid", "");
            if (openid.isEmpty()) {
                return BackendServer.fail(400, "no openid");
            }
            Map<String, Object> wechat = s.user("wechat:" + openid);
            wechat.put("user_id", call.param("user_id", ""));
            wechat.put("owner", call.user);
            wechat.put("headimgurl", call.param("headimgurl", ""));
            call.user.put("openid", openid);
            call.user.put("wechat_nickname", call.param("nickname", ""));
            return BackendServer.ok(Map.of("bound", 1));
        });
    }
}
