/* Stand-in endpoints of the charging skins: the new-user red packet doubled after a video (/recharge2/newUserReward),
 * the five-video first withdraw (/withdraw/first, advanced by /count/withdrawAdGromoreComplete), the charging index,
 * the skin's pre-tasks and their rewards, the cash red packet, the coin bubble, the 7-day sign-in and the Alipay binding. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.time.LocalDate;

final class RechargeEndpoints {
    static final int NEWER_REWARD_CENTS = 30;
    static final int FIRST_WITHDRAW_VIDEOS = 5;
    /** The skin's pre-tasks: id, action (1 open permission, 2 watch an ad), reward, reward in coins. */
    static final Object[][] PRE_TASKS = {{1, 1, "30", false}, {2, 2, "100", true}};
    static final int RED_PACKET_CENTS = 10;
    static final int SKIN_WITHDRAW_CENTS = 50;
    static final int BUBBLE_COINS = 10;
    static final int[] SIGN_CENTS = {30, 50, 80, 100, 150, 200, 500};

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
            s.on("/recharge2/index", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("completeNewUserReward", call.number("newer_doubled") > 0);
            data.put("newUserRewardAmount", yuan(NEWER_REWARD_CENTS));
            data.put("signInComplete", call.number("recharge_sign_days") >= SIGN_CENTS.length);
            data.put("withdrawalComplete", call.number("first_withdrawn") > 0);
            data.put("sigInTodayCan", !signedToday(call));
            data.put("bubbleCountDown", 0);
            return BackendServer.ok(BackendServer.bus(data));
        });
        s.on("/cash/skin/index", call -> {
            List<Object> waiting = new ArrayList<>();
            for (Object[] t : PRE_TASKS) {
                if (call.number("pre_task_done_" + t[0]) == 0) {
                    waiting.add(preTask(t));
                }
            }
            boolean complete = waiting.isEmpty();
            // The cash bonus is offered by the first skin answer after the pre-tasks are done.
            boolean bonus = complete && call.number("skin_cash_bonus_offered") == 0;
            if (bonus) {
                call.add("skin_cash_bonus_offered", 1);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("pre_tasks", Map.of("complete", complete, "wait_get", waiting));
            data.put("cash_bonus", bonus);
            data.put("has_tomorrow_cash", false);
            data.put("max_cash_bonus", "0.88");
            data.put("min_cash_bonus", "0.30");
            data.put("balance_cash_bonus", "0.58");
            OperationEndpoints.skinIndex(call, data);
            return BackendServer.ok(BackendServer.bus(data));
        });
        s.on("/cash/completePreTask", call -> {
            int id = call.intParam("id", 0);
            for (Object[] t : PRE_TASKS) {
                if ((int) t[0] != id) {
                    continue;
                }
                boolean done = Boolean.parseBoolean(call.param("complete", "false"));
                if (done) {
                    if (call.number("pre_task_done_" + id) > 0) {
                        return BackendServer.fail(400, "pre-task " + id + " already done");
                    }
                    call.add("pre_task_done_" + id, 1);
                    call.add((boolean) t[3] ? "coin" : "balance_cents", Integer.parseInt((String) t[2]));
                }
                boolean coin = (boolean) t[3];
                String amount = coin ? (String) t[2] : yuan(Integer.parseInt((String) t[2]));
                return BackendServer.ok(BackendServer.bus(Map.of("amount", amount, "is_coin", coin)));
            }
            return BackendServer.fail(404, "no pre-task " + id);
        });
        s.on("/cash/getTodayCashBonusReward", call -> {
            call.add("balance_cents", RED_PACKET_CENTS);
            call.add("red_packets_claimed", 1);
            return BackendServer.ok(BackendServer.bus(Map.of("amount", yuan(RED_PACKET_CENTS), "is_coin", false)));
        });
        s.on("/cash/skin/withdrawal", call -> {
            call.add("balance_cents", SKIN_WITHDRAW_CENTS);
            OperationEndpoints.skinWithdrawn(call, SKIN_WITHDRAW_CENTS);
            return BackendServer.ok(BackendServer.bus(Map.of("amount", yuan(SKIN_WITHDRAW_CENTS), "is_coin", false)));
        });
        s.on("/recharge2/autoIncrement", call -> {
            int type = call.intParam("type", 1);
            // Closing claims the bubble as it is; the double (type 2) and the video (type 3) claim it twice.
            int coins = type == 1 ? BUBBLE_COINS : BUBBLE_COINS * 2;
            int balance = call.add("coin", coins);
            call.add("bubbles_claimed_recharge", 1);
            return BackendServer.ok(BackendServer.bus(Map.of("coin", String.valueOf(coins), "coin_pool_balance", String.valueOf(balance))));
        });
        s.on("/checkinbonus/biggerIndex", call -> {
            int signed = call.number("recharge_sign_days");
            boolean today = signedToday(call);
            int current = Math.min(SIGN_CENTS.length, today ? signed : signed + 1);
            List<Object> days = new ArrayList<>();
            for (int d = 1; d <= SIGN_CENTS.length; d++) {
                int status = d <= signed ? 1 : d == current ? 3 : 0;
                days.add(Map.of("day", d, "status", status, "reward", yuan(SIGN_CENTS[d - 1])));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bind_alipay", call.number("alipay_bound") > 0);
            data.put("has_complete", signed >= SIGN_CENTS.length);
            data.put("current_day", current);
            data.put("days", days);
            return BackendServer.ok(BackendServer.bus(data));
        });
        s.on("/checkinbonus/completeBigger", call -> {
            int signed = call.number("recharge_sign_days");
            if (signedToday(call) || signed >= SIGN_CENTS.length) {
                return BackendServer.fail(400, "already signed");
            }
            if (call.number("alipay_bound") == 0) {
                return BackendServer.fail(400, "alipay not bound");
            }
            call.add("recharge_sign_days", 1);
            call.user.put("recharge_sign_epoch_day", (int) LocalDate.now().toEpochDay());
            call.add("balance_cents", SIGN_CENTS[signed]);
            return BackendServer.ok(BackendServer.bus(Map.of("reward", yuan(SIGN_CENTS[signed]))));
        });
        s.on("/alilogin/getAuthInfo", call ->
                BackendServer.ok(BackendServer.bus(Map.of("auth_info", "apiname=com.alipay.account.auth&target_id=" + call.user.hashCode()))));
        s.on("/alilogin/getUserInfo", call -> {
            if (call.param("auth_code", "").isEmpty()) {
                return BackendServer.fail(400, "no auth_code");
            }
            call.user.put("alipay_bound", 1);
            return BackendServer.ok(BackendServer.bus(Map.of("auth_info", "")));
        });
    }

    private static boolean signedToday(BackendServer.Call call) {
        return call.number("recharge_sign_days") > 0 && call.number("recharge_sign_epoch_day") == (int) LocalDate.now().toEpochDay();
    }

    private static String yuan(int cents) {
        return String.format(Locale.US, "%.2f", cents / 100.0);
    }

    private static Map<String, Object> preTask(Object[] t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(t[0]));
        m.put("action", t[1]);
        m.put("amount", (boolean) t[3] ? t[2] : yuan(Integer.parseInt((String) t[2])));
        m.put("is_coin", t[3]);
        m.put("has", 0);
        m.put("need", 0);
        return m;
    }
}
