/* Stand-in for the backend's Mine endpoints (part of the backend stand-in): user info, user centre, Zhongbao
 * account, task lists, withdraw, quiz challenge, recharge, orders, VIP, avatar, coin exchange, income records,
 * skin sign-in, walk-earn (coins for the steps the app sends), the skin rank (/config/skin/rank: the
 * users by coins) and invitation. Coins, balance, records and sign-in days are kept per user. */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MineEndpoints {

    /** Coins that one yuan of exchange costs. */
    static final int COINS_PER_YUAN = 10000;
    static final int SIGN_COIN = 100;
    static final int STEPS_PER_COIN = 100;
    static final int PAGE_SIZE = 10;
    private static final String[] QUESTIONS = {"1+1=?", "2*3=?", "10-4=?"};

    private MineEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("/config/userCenter", c -> BackendServer.ok(BackendServer.bus(map("menu", List.of(
                map("title", "金币兑换", "url", "exchange"), map("title", "收益明细", "url", "income"),
                map("title", "我的收藏", "url", "collect"))))));
        s.on("/employer_user/info", c -> BackendServer.ok(map("nickname", c.user.getOrDefault("nickname", "user"),
                "balance", yuan(c.number("zb_balance_cents")))));
        s.on("/withdraw/taskProfit/android", c -> {
            int profit = c.number("zb_balance_cents");
            if (profit <= 0) {
                return BackendServer.fail(400, "没有可提现的任务收益");
            }
            c.user.put("zb_balance_cents", 0);
            c.add("balance_cents", profit);
            record(c, "balance_records", "任务收益提现", "+" + yuan(profit));
            return BackendServer.ok(BackendServer.bus(map("money", yuan(c.number("balance_cents")))));
        });
        taskList(s, "/employer/task/suspend_list", "suspend");
        taskList(s, "/employer/task/uplist", "up");
        taskList(s, "/employer/task/wait_up", "wait_up");
        taskList(s, "/v2/employer/tasks/list/suspend", "ad_suspend");
        taskList(s, "/v2/employer/tasks/list/up", "ad_up");
        taskList(s, "/v2/employer/tasks/list/waitUp", "ad_wait_up");
        s.on("/employer_user/withdrawal_info", c -> BackendServer.ok(map("balance", yuan(c.number("zb_balance_cents")),
                "type", c.intParam("type", 0))));
        s.on("/answer/showTiaoZhan", c -> BackendServer.ok(BackendServer.bus(map("reward", yuan(c.number("right_num") * 10),
                "status", c.number("challenge_done")))));
        s.on("/answer/getQuestion", c -> BackendServer.ok(BackendServer.bus(map("question",
                QUESTIONS[c.number("right_num") % QUESTIONS.length]))));
        s.on("/answer/userInfo", c -> BackendServer.ok(BackendServer.bus(map("right_num", c.number("right_num")))));
        s.on("/answer/completeTiaoZhan", c -> {
            if (c.number("challenge_done") == 1) {
                return BackendServer.fail(400, "挑战已完成");
            }
            c.user.put("challenge_done", 1);
            c.add("balance_cents", c.number("right_num") * 10);
            return BackendServer.ok(BackendServer.bus(map()));
        });
        s.on("/setting/balanceRechargeWay", c -> BackendServer.ok(map("balance", yuan(c.number("zb_balance_cents")))));
        s.on("/order/create", c -> {
            String amount = c.param("amount", "");
            if (!amount.matches("\\d+(\\.\\d{1,2})?")) {
                return BackendServer.fail(400, "金额不正确");
            }
            int n = c.add("orders", 1);
            return BackendServer.ok(map("order_no", "ZB" + c.param("user_id", "0") + "-" + n + "-" + amount));
        });
        s.on("/user/vipInfo", c -> BackendServer.ok(map("vip_level", c.number("vip_level"))));
        s.on("/upload/img", c -> BackendServer.ok(map("url", "http://zhongbao.resource.app-backend.example/head/"
                + c.param("user_id", "0") + "-" + c.add("uploads", 1) + ".jpg")));
        s.on("/user/headImg", c -> {
            c.user.put("head_img", c.param("head_img", ""));
            return BackendServer.ok(map());
        });
        s.on("/coinExchange", c -> {
            int cash = c.intParam("cash", 0);
            int cost = cash * COINS_PER_YUAN;
            if (cash <= 0 || cost > c.number("coin")) {
                return BackendServer.fail(400, "金币不足");
            }
            c.add("coin", -cost);
            c.add("balance_cents", cash * 100);
            record(c, "exchanges", null, null).putAll(map("coin", cost, "cash", yuan(cash * 100)));
            record(c, "coin_records", "金币兑换", "-" + cost);
            record(c, "balance_records", "金币兑换", "+" + yuan(cash * 100));
            return BackendServer.ok(BackendServer.bus(map("coin", c.number("coin"), "money", yuan(c.number("balance_cents")))));
        });
        s.on("/coinExchangeHistory", c -> BackendServer.ok(BackendServer.bus(map("list", list(c, "exchanges")))));
        s.on("/coinDetail", c -> BackendServer.ok(BackendServer.bus(map("list", page(c, "coin_records")))));
        s.on("/balanceDetail", c -> BackendServer.ok(BackendServer.bus(map("list", page(c, "balance_records")))));
        s.on("/config/skin/canGetClockIn", c -> BackendServer.ok(BackendServer.bus(map("is_get", signedToday(c) ? 1 : 0,
                "coin", SIGN_COIN, "days", c.number("sign_days")))));
        s.on("/config/skin/completeClockIn", c -> {
            if (signedToday(c)) {
                return BackendServer.fail(400, "今日已签到");
            }
            c.user.put("sign_date", LocalDate.now().toString());
            c.add("sign_days", 1);
            earn(c, SIGN_COIN, "签到");
            return BackendServer.ok(BackendServer.bus(map("is_get", 1, "coin", SIGN_COIN, "days", c.number("sign_days"))));
        });
        s.on("/config/skin/walkView", c -> BackendServer.ok(BackendServer.bus(map("step", steps(c),
                "coin", walkCoins(c)))));
        s.on("/config/skin/completeWalk", c -> {
            steps(c);
            int coins = walkCoins(c);
            if (coins <= 0) {
                return BackendServer.fail(400, "步数不足");
            }
            c.add("walk_awarded_" + LocalDate.now(), coins);
            earn(c, coins, "走路赚");
            return BackendServer.ok(BackendServer.bus(map("coin", coins)));
        });
        s.on("/config/skin/rank", c -> {
            List<Map.Entry<String, Map<String, Object>>> users = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> u : s.users().entrySet()) {
                if (!u.getKey().startsWith("wechat:")) {
                    users.add(u);
                }
            }
            users.sort(Comparator.comparingInt(u -> -coin(u.getValue())));
            List<Object> list = new ArrayList<>();
            int mine = 0;
            for (int i = 0; i < users.size(); i++) {
                Map<String, Object> u = users.get(i).getValue();
                if (i < PAGE_SIZE) {
                    list.add(map("nickname", u.getOrDefault("nickname", "用户" + users.get(i).getKey()), "coin", coin(u)));
                }
                if (u == c.user) {
                    mine = i + 1;
                }
            }
            return BackendServer.ok(BackendServer.bus(map("list", list, "my_rank", mine, "my_coin", c.number("coin"))));
        });
    }

    private static void taskList(BackendServer s, String path, String status) {
        s.on(path, c -> {
            List<Object> tasks = new ArrayList<>();
            for (Object t : list(c, "zb_tasks")) {
                if (status.equals(((Map<?, ?>) t).get("status"))) {
                    tasks.add(t);
                }
            }
            return BackendServer.ok(map("list", slice(tasks, c.intParam("page", 1))));
        });
    }

    private static boolean signedToday(BackendServer.Call c) {
        return LocalDate.now().toString().equals(c.user.get("sign_date"));
    }

    /** Today's steps as the app sent them (its step counter), kept. */
    private static int steps(BackendServer.Call c) {
        c.user.put("steps", c.intParam("steps", 0));
        return c.number("steps");
    }

    /** Coins for today's steps, less those paid for them today. */
    private static int walkCoins(BackendServer.Call c) {
        return c.number("steps") / STEPS_PER_COIN - c.number("walk_awarded_" + LocalDate.now());
    }

    private static int coin(Map<String, Object> user) {
        Object v = user.get("coin");
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    private static void earn(BackendServer.Call c, int coins, String title) {
        c.add("coin", coins);
        record(c, "coin_records", title, "+" + coins);
    }

    /** Adds a record (newest first) to one of the user's lists and returns it. */
    private static Map<String, Object> record(BackendServer.Call c, String key, String title, String num) {
        Map<String, Object> r = map("time", LocalDate.now().toString());
        if (title != null) {
            r.putAll(map("title", title, "num", num));
        }
        list(c, key).add(0, r);
        return r;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(BackendServer.Call c, String key) {
        return (List<Object>) c.user.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static List<Object> page(BackendServer.Call c, String key) {
        return slice(list(c, key), c.intParam("page", 1));
    }

    private static List<Object> slice(List<Object> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static String yuan(int cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
