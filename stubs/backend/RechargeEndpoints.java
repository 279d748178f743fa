/* Stand-in endpoints of the charging skins: the new-user red packet doubled after a video (/recharge2/newUserReward)
 * and the five-video first withdraw (/withdraw/first, advanced by /count/withdrawAdGromoreComplete). */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class RechargeEndpoints {
    static final int NEWER_REWARD_CENTS = 30;
    static final int FIRST_WITHDRAW_VIDEOS = 5;

    private RechargeEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("/recharge2/newUserReward", call -> {
            if (call.number("newer_doubled") > 0) {
                return BackendServer.fail(400, "already doubled");
            }
            call.add("newer_doubled", 1);
            int cents = call.add("balance_cents", NEWER_REWARD_CENTS * 2);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("newUserRewardAmount", String.format(Locale.US, "%.2f", NEWER_REWARD_CENTS * 2 / 100.0));
            data.put("balance", String.format(Locale.US, "%.2f", cents / 100.0));
            return BackendServer.ok(BackendServer.bus(data));
        });
        s.on("/count/withdrawAdGromoreComplete", call ->
                BackendServer.ok(BackendServer.bus(Map.of("has", call.add("withdraw_videos", 1)))));
        s.on("/withdraw/first", call -> {
            int has = Math.min(call.number("withdraw_videos"), FIRST_WITHDRAW_VIDEOS);
            List<Object> rules = new ArrayList<>();
            rules.add(Map.of("has", has, "need", FIRST_WITHDRAW_VIDEOS));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("complete", call.number("first_withdrawn") > 0);
            data.put("can", has >= FIRST_WITHDRAW_VIDEOS);
            data.put("rules", rules);
            return BackendServer.ok(BackendServer.bus(data));
        });
    }
}
