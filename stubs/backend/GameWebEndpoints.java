/* Stand-in endpoints of the idiom game: a round (two idioms sharing one hidden character), its skin
 * version without coins, and the answer, checked against the round the request names. Right answers
 * earn coins; a user has ROUNDS_A_DAY answered rounds. (The web games' share data is WebEndpoints'.) */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GameWebEndpoints {
    static final int ROUNDS_A_DAY = 10;
    static final int COINS_PER_IDIOM = 50;

    /** Each round: the hidden character, its two idioms, the options, and per idiom pinyin, meaning, source. */
    private static final String[][] ROUNDS = {
            {"心", "一心一意", "心花怒放", "心,意,花,情",
                    "yī xīn yī yì", "只有一个心思，没有别的考虑", "《三国志》",
                    "xīn huā nù fàng", "心里高兴得像花儿盛开一样", "韩愈《燕河南府秀才》"},
            {"足", "画蛇添足", "足智多谋", "手,足,脚,尾",
                    "huà shé tiān zú", "比喻做了多余的事，反而不恰当", "《战国策·齐策二》",
                    "zú zhì duō móu", "富有智慧，善于谋划", "元·无名氏《连环计》"},
            {"待", "守株待兔", "待人接物", "等,守,待,看",
                    "shǒu zhū dài tù", "比喻死守狭隘经验，不知变通", "《韩非子·五蠹》",
                    "dài rén jiē wù", "指跟别人往来接触", "《朱子语类》"},
    };

    private GameWebEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("/game/guessIdiomsView", call -> {
            int left = ROUNDS_A_DAY - call.number("idiom_played");
            if (left <= 0) {
                return BackendServer.fail(400, "今日次数已用完");
            }
            return BackendServer.ok(BackendServer.bus(round(call, left, COINS_PER_IDIOM)));
        });
        s.on("/skin/caichengyu", call -> BackendServer.ok(BackendServer.bus(round(call, 0, 0))));
        s.on("/game/guessIdioms", call -> {
            int id = call.intParam("id", -1);
            if (id < 0 || id >= ROUNDS.length) {
                return BackendServer.fail(400, "no such round");
            }
            boolean skin = Boolean.parseBoolean(call.param("skin", "false"));
            if (!skin && call.number("idiom_played") >= ROUNDS_A_DAY) {
                return BackendServer.fail(400, "今日次数已用完");
            }
            String[] r = ROUNDS[id];
            boolean right = r[0].equals(call.param("answer", ""));
            int coin = right && !skin ? COINS_PER_IDIOM : 0;
            if (!skin) {
                call.add("idiom_played", 1);
                call.add("coin", coin);
            }
            List<Object> words = new ArrayList<>();
            words.add(word(r[1], r[4], r[5], r[6]));
            words.add(word(r[2], r[7], r[8], r[9]));
            Map<String, Object> idiom = new LinkedHashMap<>();
            idiom.put("words", words);
            Map<String, Object> bus = new LinkedHashMap<>();
            bus.put("is_right", right ? 1 : 0);
            bus.put("coin", coin);
            bus.put("answer", r[0]);
            bus.put("idiom", idiom);
            return BackendServer.ok(BackendServer.bus(bus));
        });
    }

    /** The user's next round, turn by turn through the rounds, with the hidden character shown as "？". */
    private static Map<String, Object> round(BackendServer.Call call, int count, int coin) {
        int id = (call.add("idiom_served", 1) - 1) % ROUNDS.length;
        String[] r = ROUNDS[id];
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("idiom_1", r[1].replace(r[0], "？"));
        m.put("idiom_2", r[2].replace(r[0], "？"));
        m.put("options", r[3].split(","));
        m.put("count", count);
        m.put("coin", coin);
        return m;
    }

    private static Map<String, Object> word(String word, String pinyin, String explanation, String derivation) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("word", word);
        m.put("pinyin", pinyin);
        m.put("explanation", explanation);
        m.put("derivation", derivation);
        return m;
    }
}
