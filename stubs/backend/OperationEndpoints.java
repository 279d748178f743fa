/* Stand-in endpoints of the "Operation" cash homes: a double card (/cash/getOneDoubleCard) and tomorrow's cash
 * (/cash/firstCreateTomorrow). It adds the Operation homes' fields to the cash index (/cash/index, TaskEndpoints
 * calls cashIndex) and to the cash skin index and the skin withdraw (RechargeEndpoints calls skinIndex and
 * skinWithdrawn). Kept per user: cards got, today's withdraw, tomorrow's cash created,
 * and the amounts credited today. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OperationEndpoints {
    static final int CARD_CENTS = 50;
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

    /** The Operation homes' fields of the cash skin index (RechargeEndpoints' /cash/skin/index). */
    @SuppressWarnings("unchecked")
    static void skinIndex(BackendServer.Call call, Map<String, Object> data) {
        int cards = call.number("op_cards");
        data.put("today_amount", yuan(call.number("op_today_cents")));
        data.put("can_get_double_card", cards < CARDS);
        data.put("double_card_id", String.valueOf(cards + 1));
        data.put("double_card_amount", yuan(CARD_CENTS)); // the card getOneDoubleCard gives
        if (cards > 0 && call.number("op_today_cash") == 0) {
            // today's withdraw opens once a double card is got
            Map<String, Object> pre = new LinkedHashMap<>((Map<String, Object>) data.get("pre_tasks"));
            List<Object> waitGet = new ArrayList<>((List<Object>) pre.get("wait_get"));
            waitGet.add(Map.of("action", 4, "has", 1, "need", 1));
            pre.put("wait_get", waitGet);
            data.put("pre_tasks", pre);
        }
    }

    /** Books a skin withdraw (RechargeEndpoints' /cash/skin/withdrawal) as today's cash. */
    static void skinWithdrawn(BackendServer.Call call, int cents) {
        call.add("op_today_cash", 1);
        call.add("op_today_cents", cents);
    }

    static void register(BackendServer s) {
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
        s.on("/cash/firstCreateTomorrow", call -> {
            if (call.number("op_tomorrow_created") > 0) {
                return BackendServer.fail(400, "already created");
            }
            call.add("op_tomorrow_created", 1);
            return BackendServer.ok(BackendServer.bus(Map.of("tomorrow_amount", yuan(TOMORROW_CASH_CENTS))));
        });
    }
}
