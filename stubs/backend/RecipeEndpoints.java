package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The recipe skin's endpoints: a fixed catalogue of recipes in four categories, paged and searched
 * by the request, their details and comments, and a seven-day sign-in kept per user.
 */
final class RecipeEndpoints {
    static final String[] CATEGORIES = {"家常菜", "汤羹", "烘焙", "素食"};
    static final int PER_CATEGORY = 24;
    static final int PAGE_SIZE = 10;
    static final int SIGN_DAYS = 7;

    private RecipeEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("/api/Category/hotsearchcatetories", call -> BackendServer.ok(BackendServer.bus(List.of(CATEGORIES[0], CATEGORIES[2], "鸡蛋"))));
        s.on("/api/Category/homecatetories", call -> {
            List<Object> tabs = new ArrayList<>();
            for (String c : CATEGORIES) tabs.add(Map.of("categoryName", c));
            return BackendServer.ok(BackendServer.bus(tabs));
        });
        s.on("/api/Category/catetories", call -> {
            List<Object> list = new ArrayList<>();
            for (String c : CATEGORIES) list.add(Map.of("name", c, "children", List.of(c + "入门", c + "进阶")));
            return BackendServer.ok(BackendServer.bus(list));
        });
        s.on("/skin/norriro/list", call -> page(call, false));
        s.on("/api/Article/fooddatadetailbyid", call -> {
            long id = Long.parseLong(call.param("contentId", "0"));
            if (id < 1 || id > (long) CATEGORIES.length * PER_CATEGORY) return BackendServer.fail(404, "no recipe " + id);
            Map<String, Object> detail = recipe(call, id);
            detail.put("shareUrl", "https://recipes.example/share/" + id);
            detail.put("comments", List.of(Map.of("userName", "食客", "content", detail.get("title") + "真好吃")));
            return BackendServer.ok(BackendServer.bus(detail));
        });
        s.on("/api/Video/generalcommentinfo", call -> {
            long id = Long.parseLong(call.param("contentId", "1"));
            List<Object> list = new ArrayList<>();
            for (long next = id + 1; next <= id + 3; next++) {
                long other = (next - 1) % ((long) CATEGORIES.length * PER_CATEGORY) + 1;
                list.add(recipe(call, other));
            }
            return BackendServer.ok(BackendServer.bus(list));
        });
        s.on("/game/everyDayMarkView", call -> BackendServer.ok(BackendServer.bus(signView(call))));
        s.on("/game/everyDayMark", call -> {
            int day = call.number("sign_days") + 1;
            if (call.number("norriro_signed_today") == 1) return BackendServer.fail(400, "今日已签到");
            if (call.intParam("sign_id", 0) != day) return BackendServer.fail(400, "不能签到第" + call.intParam("sign_id", 0) + "天");
            call.add("sign_days", 1);
            call.add("norriro_signed_today", 1);
            call.add("coin", 10 * day);
            return BackendServer.ok(BackendServer.bus(signView(call)));
        });
    }

    /** Recipe ids run from 1; each category holds PER_CATEGORY of them, every fifth one a video. */
    static Map<String, Object> recipe(BackendServer.Call call, long id) {
        String category = CATEGORIES[(int) ((id - 1) / PER_CATEGORY)];
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("contentId", id);
        m.put("title", category + " " + id);
        m.put("imageUrl", call.picture("recipe_" + id));
        m.put("likeCount", (int) (id * 7 % 100));
        m.put("favoriteCount", (int) (id * 3 % 50));
        m.put("header", call.picture("cook_" + id % 5));
        m.put("userName", "厨师" + id % 5);
        m.put("contentFoodClassify", category);
        m.put("recipeStep", "1. 备料 2. 烹饪 " + id);
        m.put("video", id % 5 == 0);
        return m;
    }

    /** The asked page of the recipes (or only the videos) whose title holds categoryName (all when it is empty or 视频). */
    static Object page(BackendServer.Call call, boolean videos) {
        String word = videos ? "" : call.param("categoryName", "");
        int page = Math.max(1, call.intParam("page", 1));
        List<Object> matching = new ArrayList<>();
        for (long id = 1; id <= (long) CATEGORIES.length * PER_CATEGORY; id++) {
            Map<String, Object> r = recipe(call, id);
            if ((!videos || (boolean) r.get("video")) && (word.isEmpty() || ((String) r.get("title")).contains(word))) matching.add(r);
        }
        int from = Math.min(matching.size(), (page - 1) * PAGE_SIZE);
        return BackendServer.ok(BackendServer.bus(matching.subList(from, Math.min(matching.size(), from + PAGE_SIZE))));
    }

    /** Days signed are 1, the next is 4 (today) unless today is signed, later days 5. */
    static Map<String, Object> signView(BackendServer.Call call) {
        int signed = call.number("sign_days");
        boolean today = call.number("norriro_signed_today") == 1;
        List<Object> rules = new ArrayList<>();
        for (int day = 1; day <= SIGN_DAYS; day++) {
            int status = day <= signed ? 1 : day == signed + 1 && !today ? 4 : 5;
            rules.add(Map.of("id", day, "day", day, "status", status, "is_coin", 1, "amount", String.valueOf(10 * day)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rules", rules);
        m.put("sign_days", signed);
        m.put("sign_date", java.time.LocalDate.now().toString());
        m.put("reward_text", "签到成功，金币+" + 10 * (signed + (today ? 0 : 1)));
        m.put("sign_rule", "连续签到" + SIGN_DAYS + "天，奖励逐日增加");
        return m;
    }
}
