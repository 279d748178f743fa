/* Stand-in for the backend's game endpoints: the turntable (page and prize claim) and the scratch card
 * (card and claim). Spins and cards are limited per user per day; claims credit the user's balance. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each user's spins, cards and balance as counters in the server's user map. A card must be
 * fetched before it is claimed: the view stores card_amount and card_multiple from the cards used
 * so far (third card: 80, multiplier 1), and the claim credits it once, then zeroes card_amount
 * (-1 after that, -3 once ten are claimed). A prize claim takes the client's id, so the weights
 * only reach the page.
 */
final class GameEndpoints {
    static final int TURNTABLE_SPINS = 10;
    static final int SCRATCH_CARDS = 10;
    /** The wheel's prizes: id, amount in coins, draw weight. */
    static final int[][] PRIZES = {{1, 10, 30}, {2, 20, 25}, {3, 50, 15}, {4, 0, 10}, {5, 100, 10}, {6, 30, 10}};
    static final int[] CARD_AMOUNTS = {30, 50, 80, 20, 100};

    private GameEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("/game/turnTableView", call -> BackendServer.ok(BackendServer.bus(turntablePage(call))));
        s.on("/game/turnTable", GameEndpoints::claimPrize);
        s.on("/game/scratchCardView", call -> BackendServer.ok(BackendServer.bus(scratchCard(call))));
        s.on("/game/scratchCard", GameEndpoints::claimCard);
    }

    private static Map<String, Object> turntablePage(BackendServer.Call call) {
        List<Map<String, Object>> rate = new ArrayList<>();
        for (int[] p : PRIZES) {
            Map<String, Object> prize = new LinkedHashMap<>();
            prize.put("id", p[0]);
            prize.put("amount", String.valueOf(p[1]));
            prize.put("rate", p[2]);
            rate.add(prize);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("account_balance", String.valueOf(call.number("balance")));
        page.put("balance_count", TURNTABLE_SPINS - call.number("turntable_spins"));
        page.put("content", TURNTABLE_SPINS + " spins a day");
        page.put("rate", rate);
        page.put("multiple", 2);
        page.put("is_coin", 1);
        page.put("inspire_error_rate", 0);
        page.put("error_rate", 0);
        return page;
    }

    /** Claims prize `id` times `type` (the multiplier, 1 or the page's 2), using up one spin. */
    private static Object claimPrize(BackendServer.Call call) {
        int id = call.intParam("id", 0);
        int type = call.intParam("type", 1);
        int[] prize = null;
        for (int[] p : PRIZES) {
            if (p[0] == id) {
                prize = p;
            }
        }
        if (prize == null || (type != 1 && type != 2)) {
            return BackendServer.fail(400, "no such prize");
        }
        if (call.number("turntable_spins") >= TURNTABLE_SPINS) {
            return BackendServer.fail(403, "no spins left today");
        }
        call.add("turntable_spins", 1);
        int amount = prize[1] * type;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("amount", String.valueOf(amount));
        result.put("account_balance", String.valueOf(call.add("balance", amount)));
        return BackendServer.ok(BackendServer.bus(result));
    }

    /** The user's next card: amounts in turn, every second card with a multiplier of 2. */
    private static Map<String, Object> scratchCard(BackendServer.Call call) {
        int used = call.number("scratch_cards");
        call.user.put("card_amount", CARD_AMOUNTS[used % CARD_AMOUNTS.length]);
        call.user.put("card_multiple", used % 2 == 0 ? 1 : 2);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("amount", String.valueOf(call.number("card_amount")));
        card.put("multiple", call.number("card_multiple"));
        card.put("is_coin", 1);
        card.put("inspire_error_rate", 0);
        card.put("error_rate", 0);
        return card;
    }

    /** Claims the current card times `multiple` (1, or the card's multiplier). */
    private static Object claimCard(BackendServer.Call call) {
        int multiple = call.intParam("multiple", 1);
        Map<String, Object> result = new LinkedHashMap<>();
        if (call.number("scratch_cards") >= SCRATCH_CARDS) {
            result.put("coin_status", -3);
        } else if (call.number("card_amount") == 0 || (multiple != 1 && multiple != call.number("card_multiple"))) {
            result.put("coin_status", -1);
        } else {
            call.add("scratch_cards", 1);
            int amount = call.number("card_amount") * multiple;
            call.add("balance", amount);
            call.user.put("card_amount", 0);
            result.put("coin_status", 1);
            result.put("amount", String.valueOf(amount));
        }
        return BackendServer.ok(BackendServer.bus(result));
    }
}
