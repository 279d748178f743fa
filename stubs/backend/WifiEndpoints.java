/* Stand-in endpoints of the Wi-Fi tool skin and the user info they share with the Mine tab (/userInfo), and the
 * new-user withdraw progress that each rewarded video advances (/wifi/video). */
package backend;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class WifiEndpoints {
    static final int COINS_PER_YUAN = 10000;
    static final int COINS_PER_VIDEO = 1000;
    static final double NEWER_WITHDRAW_YUAN = 0.3;

    private WifiEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("/userInfo", call -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("nickname", call.user.getOrDefault("nickname", "user"));
            info.put("coin", String.valueOf(call.number("coin")));
            info.put("money", String.format(Locale.US, "%d.%02d", call.number("balance_cents") / 100, call.number("balance_cents") % 100));
            info.put("balance", yuan(balance(call)));
            return BackendServer.ok(BackendServer.bus(info));
        });
        s.on("/wifi/video", call -> {
            int ecpm = call.intParam("ecpm", -1);
            int appId = call.intParam("app_id", 0);
            // event_id = ecpm + user id + app id + 100, so what it leaves for the user id cannot be negative
            if (ecpm < 0 || call.intParam("event_id", -1) - ecpm - appId - 100 < 0) {
                return BackendServer.fail(400, "invalid video event");
            }
            call.add("coin", COINS_PER_VIDEO);
            double balance = balance(call);
            double need = Math.max(0, NEWER_WITHDRAW_YUAN - balance);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("coin", String.valueOf(COINS_PER_VIDEO));
            data.put("balance", yuan(balance));
            data.put("withdrawalAmount", yuan(NEWER_WITHDRAW_YUAN));
            data.put("need", yuan(need));
            data.put("progress", String.format(Locale.US, "%.1f", Math.min(100, balance * 100 / NEWER_WITHDRAW_YUAN)));
            data.put("can", need == 0);
            return BackendServer.ok(BackendServer.bus(data));
        });
    }

    private static double balance(BackendServer.Call call) {
        return (double) call.number("coin") / COINS_PER_YUAN;
    }

    private static String yuan(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
