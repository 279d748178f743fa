/* Stand-in endpoints of the health skin (app.modules.belvalin.api.BelvaLinService): today's drink, meals, meal
 * can and sports per user, and the report of a glass, a meal or a sport's start/end, which credits the reward. */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HealthEndpoints {

    /** Seconds a started sport runs before it can be ended. */
    public static volatile int stageSeconds = 60;

    static final int CUPS = 8;
    static final int CUP_AMOUNT = 30;
    static final String[] MEALS = {"breakfast", "lunch", "afternoon_tea", "dinner", "night_snack"};
    static final int[] MEAL_AMOUNTS = {50, 80, 30, 80, 30};
    static final String CAN_ID = "eat_can";
    static final int CAN_AMOUNT = 200;
    static final String[] SPORTS = {"jump", "table_tennis", "football", "basketball", "dumbbell"};
    static final int[] SPORT_AMOUNTS = {60, 60, 80, 80, 50};

    private HealthEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("/game/healthView", call -> withTime(BackendServer.ok(BackendServer.bus(state(call)))));
        s.on("/game/health", call -> {
            switch (call.param("type", "")) {
                case "drink":
                    return drink(call);
                case "eat":
                    return eat(call);
                case "sport":
                    return sport(call);
                default:
                    return BackendServer.fail(400, "unknown type");
            }
        });
    }

    private static String key(String name) {
        return "health." + LocalDate.now() + "." + name;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The n-th glass (from 0) is worth its amount once, every other one may be tripled. */
    private static int cupMultiple(int cup) {
        return cup % 2 == 0 ? 1 : 3;
    }

    private static int sportMultiple(int index) {
        return index == 0 ? 1 : 2;
    }

    private static Object drink(BackendServer.Call call) {
        int cups = call.number(key("drink"));
        int multiple = call.intParam("time", 1);
        if (cups >= CUPS) {
            return BackendServer.fail(400, "all glasses drunk today");
        }
        if (multiple != 1 && multiple != cupMultiple(cups)) {
            return BackendServer.fail(400, "bad multiple");
        }
        call.add(key("drink"), 1);
        history(call).add(String.format("%tT", System.currentTimeMillis()));
        return report(call, "drink", "drink", multiple, CUP_AMOUNT * multiple);
    }

    private static Object eat(BackendServer.Call call) {
        String id = call.param("id", "");
        int amount;
        if (CAN_ID.equals(id)) {
            if (canStatus(call) != 1) {
                return BackendServer.fail(400, "meal can not claimable");
            }
            amount = CAN_AMOUNT;
        } else {
            int meal = List.of(MEALS).indexOf(id);
            if (meal < 0 || call.number(key("eat." + id)) != 0) {
                return BackendServer.fail(400, "meal not claimable");
            }
            amount = MEAL_AMOUNTS[meal];
        }
        call.add(key("eat." + id), 1);
        return report(call, id, "eat", 1, amount);
    }

    private static Object sport(BackendServer.Call call) {
        String id = call.param("id", "");
        int index = call.intParam("id", 0) - 1;
        if (index < 0 || index >= SPORTS.length) {
            return BackendServer.fail(400, "unknown sport");
        }
        int status = sportStatus(call, index);
        String action = call.param("action", "");
        if ("start".equals(action)) {
            if (status != 0) {
                return BackendServer.fail(400, "sport already started");
            }
            call.user.put(key("sport." + id + ".start"), (int) now());
            return report(call, id, action, sportMultiple(index), 0);
        }
        int multiple = call.intParam("num", 1);
        if (!"end".equals(action) || status != 2) {
            return BackendServer.fail(400, "sport cannot end now");
        }
        if (multiple != 1 && multiple != sportMultiple(index)) {
            return BackendServer.fail(400, "bad multiple");
        }
        call.add(key("sport." + id + ".done"), 1);
        return report(call, id, action, multiple, SPORT_AMOUNTS[index] * multiple);
    }

    /** Credits the reward in coins and answers what was credited and the state after it. */
    private static Object report(BackendServer.Call call, String id, String action, int multiple, int amount) {
        call.add("coin", amount);
        Map<String, Object> current = new LinkedHashMap<>();
        current.put("id", id);
        current.put("action", action);
        current.put("is_coin", 1);
        current.put("inspire_multiple", multiple);
        current.put("multiple_amount", String.valueOf(amount));
        Map<String, Object> busData = new LinkedHashMap<>();
        busData.put("current", current);
        busData.put("next", state(call));
        return withTime(BackendServer.ok(BackendServer.bus(busData)));
    }

    private static Map<String, Object> withTime(Map<String, Object> answer) {
        answer.put("time", now());
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static List<String> history(BackendServer.Call call) {
        return (List<String>) call.user.computeIfAbsent(key("drink.history"), k -> new ArrayList<String>());
    }

    private static int canStatus(BackendServer.Call call) {
        if (call.number(key("eat." + CAN_ID)) != 0) {
            return 2;
        }
        for (String meal : MEALS) {
            if (call.number(key("eat." + meal)) == 0) {
                return 0;
            }
        }
        return 1;
    }

    /** 0 not started, 1 under way, 2 can end, 3 done. */
    private static int sportStatus(BackendServer.Call call, int index) {
        String id = String.valueOf(index + 1);
        if (call.number(key("sport." + id + ".done")) != 0) {
            return 3;
        }
        int start = call.number(key("sport." + id + ".start"));
        if (start == 0) {
            return 0;
        }
        return now() >= start + stageSeconds ? 2 : 1;
    }

    private static Map<String, Object> state(BackendServer.Call call) {
        Map<String, Object> busData = new LinkedHashMap<>();
        int cups = call.number(key("drink"));
        Map<String, Object> drink = new LinkedHashMap<>();
        drink.put("num", cups);
        drink.put("total", CUPS);
        drink.put("is_coin", 1);
        drink.put("amount", String.valueOf(CUP_AMOUNT));
        drink.put("inspire_multiple", cupMultiple(cups));
        drink.put("inspire_error_rate", 0);
        drink.put("history", new ArrayList<>(history(call)));
        busData.put("drink", drink);

        Map<String, Object> eat = new LinkedHashMap<>();
        for (int i = 0; i < MEALS.length; i++) {
            Map<String, Object> meal = new LinkedHashMap<>();
            meal.put("id", MEALS[i]);
            meal.put("is_coin", 1);
            meal.put("amount", String.valueOf(MEAL_AMOUNTS[i]));
            meal.put("status", call.number(key("eat." + MEALS[i])) == 0 ? 1 : 2);
            eat.put(MEALS[i], meal);
        }
        busData.put("eat", eat);
        Map<String, Object> can = new LinkedHashMap<>();
        can.put("id", CAN_ID);
        can.put("is_coin", 1);
        can.put("amount", String.valueOf(CAN_AMOUNT));
        can.put("status", canStatus(call));
        busData.put("eat_can", can);

        Map<String, Object> sport = new LinkedHashMap<>();
        for (int i = 0; i < SPORTS.length; i++) {
            String id = String.valueOf(i + 1);
            int start = call.number(key("sport." + id + ".start"));
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("id", id);
            one.put("is_coin", 1);
            one.put("amount", String.valueOf(SPORT_AMOUNTS[i]));
            one.put("inspire_multiple", sportMultiple(i));
            one.put("inspire_error_rate", 0);
            one.put("status", sportStatus(call, i));
            one.put("time_start", start);
            one.put("can_complete_time", start == 0 ? 0 : start + stageSeconds);
            sport.put(SPORTS[i], one);
        }
        busData.put("sport", sport);
        return busData;
    }
}
