/* Stand-in endpoints of the "Operation" cash homes: the cash skin index (/cash/skin/index), a double card
 * (/cash/getOneDoubleCard), today's cash reward (/cash/getTodayCashBonusReward) and tomorrow's cash
 * (/cash/firstCreateTomorrow); cashIndex adds the Operation home's fields to /cash/index (TaskEndpoints).
 * Kept per user: cards got, today's cash taken, tomorrow's cash created, and the amounts credited. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OperationEndpoints {
    static final int CARD_CENTS = 50;
    static final int TODAY_CASH_CENTS = 30;
    static final int TOMORROW_CASH_CENTS = 30;
    /** Cards a user can get; the first is credited at once, later ones go to the keep page (type 2). */
    static final int CARDS = 2;

    private OperationEndpoints() {
    }

    static String yuan(int cents) {
        return String.format(Locale.US, "%.2f", cents / 100.0);
    }

    /** The Operation home's fields of the cash index. */
    static void cashIndex(BackendServer.Call call, Map<String, Object> cash) {
        int cards = call.number("op_cards");
        cash.put("today_amount", yuan(call.number("op_today_cents")));
        cash.put("balance_cash_bonus", yuan(call.number("balance_cents")));
        cash.put("today_can_get_card", cards < CARDS);
        cash.put("double_card_id", String.valueOf(cards + 1));
        boolean created = call.number("op_tomorrow_created") > 0;
        cash.put("tomorrow_can_get", !created);
        cash.put("is_first_bigger", !created);
        cash.put("tomorrow_amount", yuan(TOMORROW_CASH_CENTS));
    }

    static void register(BackendServer s) {
        s.on("/cash/skin/index", call -> {
            int cards = call.number("op_cards");
            boolean taken = call.number("op_today_cash") > 0;
            List<Object> waitGet = new ArrayList<>();
            if (!taken) {
                // today's withdraw waits for one double card
                waitGet.add(Map.of("action", 4, "has", Math.min(cards, 1), "need", 1));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("today_amount", yuan(call.number("op_today_cents")));
            data.put("can_get_double_card", cards < CARDS);
            data.put("double_card_id", String.valueOf(cards + 1));
            data.put("double_card_amount", yuan(CARD_CENTS));
            data.put("pre_tasks", Map.of("complete", taken, "wait_get", waitGet));
            return BackendServer.ok(BackendServer.bus(data));
        });
        s.on("/cash/getOneDoubleCard", call -> {
            int cards = call.number("op_cards");
            if (cards >= CARDS || call.intParam("id", 0) != cards + 1) {
                return BackendServer.fail(400, "no such card");
            }
            call.add("op_cards", 1);
            int type = cards == 0 ? 1 : 2;
            if (type == 1) {
                call.add("op_today_cents", CARD_CENTS);
                call.add("balance_cents", CARD_CENTS);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", type);
            data.put("amount", yuan(CARD_CENTS));
            data.put("id", String.valueOf(cards + 1));
            return BackendServer.ok(BackendServer.bus(data));
        });
        s.on("/cash/getTodayCashBonusReward", call -> {
            if (call.number("op_today_cash") > 0 || call.number("op_cards") == 0) {
                return BackendServer.fail(400, "not ready");
            }
            call.add("op_today_cash", 1);
            call.add("op_today_cents", TODAY_CASH_CENTS);
            call.add("balance_cents", TODAY_CASH_CENTS);
            return BackendServer.ok(BackendServer.bus(Map.of("amount", yuan(TODAY_CASH_CENTS))));
        });
        s.on("/cash/firstCreateTomorrow", call -> {
            if (call.number("op_tomorrow_created") > 0) {
                return BackendServer.fail(400, "already created");
            }
            call.add("op_tomorrow_created", 1);
            return BackendServer.ok(BackendServer.bus(Map.of("tomorrow_amount", yuan(TOMORROW_CASH_CENTS))));
        });
    }
}
