/* Stand-in endpoints of the crowdsourcing ("Zb") task home: cash index, lucky bag, skin config, the
 * tasks waiting to be done, the paged task list per tab, taking a task (with the waiting double card),
 * the ASO task list, and the task server's ASO info and CPA list. A user's taken tasks and bound double card are kept. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TaskEndpoints {
    static final int TASKS = 25;
    static final int PAGE_SIZE = 10;
    static final String CARD_AMOUNT = "0.5";
    static final int ASO_TASKS = 12;
    static final int ASO_PAGE_SIZE = 5;

    private TaskEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("/cash/index", call -> {
            Map<String, Object> cash = new LinkedHashMap<>();
            boolean waiting = call.number("zb_card_bound") == 0;
            cash.put("has_double_card_wait_bind", waiting);
            cash.put("has_double_card_wait_bind_amount", waiting ? CARD_AMOUNT : "0");
            cash.put("double_card_amount", 0.0);
            OperationEndpoints.cashIndex(call, cash);
            return BackendServer.ok(BackendServer.bus(cash));
        });
        s.on("/fudai/show", call -> {
            Map<String, Object> bag = new LinkedHashMap<>();
            bag.put("status", call.number("zb_fudai_opened") == 0 ? 1 : 2);
            bag.put("amount", "0.88");
            return BackendServer.ok(BackendServer.bus(bag));
        });
        s.on("/config/skin/home", call -> {
            List<Map<String, Object>> menus = new ArrayList<>();
            if ("87".equals(call.param("id", ""))) {
                for (int i = 1; i <= 3; i++) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("img", "");
                    m.put("name", "menu" + i);
                    m.put("jump_id", i);
                    menus.add(m);
                }
            }
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("rule_menu", menus);
            return BackendServer.ok(config);
        });
        s.on("/common/waitDo", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id = 1; id <= TASKS && list.size() < 6; id++) {
                if (!taken(call, id)) {
                    list.add(task(call, id));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return BackendServer.ok(data);
        });
        s.on("/task/up_list/v2", call -> {
            int type = call.intParam("task_type", 0);
            int page = Math.max(1, call.intParam("current_page", 1));
            List<Map<String, Object>> all = new ArrayList<>();
            for (int id = 1; id <= TASKS; id++) {
                if (type == 0 || id % 3 == type % 3) {
                    all.add(task(call, id));
                }
            }
            int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
            data.put("last_page", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            return BackendServer.ok(data);
        });
        s.on("/task/receive", call -> {
            int id = call.intParam("task_id", 0);
            if (id < 1 || id > TASKS) {
                return BackendServer.fail(404, "no task " + id);
            }
            if (taken(call, id)) {
                return BackendServer.fail(409, "task " + id + " already taken");
            }
            call.user.put("zb_taken_" + id, call.intParam("double_card_type", 0));
            if (call.intParam("double_card_type", 0) == 3 && CARD_AMOUNT.equals(call.param("double_card_amount", ""))) {
                call.add("zb_card_bound", 1);
            }
            return BackendServer.ok(null);
        });
        s.on("/task/aso_up_list/v4", call -> {
            int page = Math.max(1, call.intParam("page", 1));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id = (page - 1) * ASO_PAGE_SIZE + 1; id <= Math.min(ASO_TASKS, page * ASO_PAGE_SIZE); id++) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("id", id);
                t.put("icon", "/icon/" + id + ".png");
                t.put("title", "aso " + id);
                t.put("market_name", "market");
                t.put("no_vip_price", "0." + id);
                list.add(t);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("total_page", (ASO_TASKS + ASO_PAGE_SIZE - 1) / ASO_PAGE_SIZE);
            return BackendServer.ok(data);
        });
        s.on("/task/aso_info", call -> {
            int id = call.intParam("task_id", 0);
            if (id < 1 || id > TASKS) {
                return BackendServer.fail(404, "no task " + id);
            }
            Map<String, Object> info = task(call, id);
            info.put("taken", taken(call, id));
            return BackendServer.ok(info);
        });
        s.on("/task/cpa_list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id = 1; id <= 4; id++) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("package_name", id == 1 ? "com.zaltavia" : "com.example.cpa" + id);
                t.put("is_underway", taken(call, id));
                list.add(t);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 200);
            m.put("msg", "success");
            m.put("BusParam", list);
            return m;
        });
    }

    static boolean taken(BackendServer.Call call, int id) {
        return call.user.containsKey("zb_taken_" + id);
    }

    static Map<String, Object> task(BackendServer.Call call, int id) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("title", "task " + id);
        t.put("head_img", call.picture("task_" + id));
        t.put("app_name", id % 2 == 0 ? "app " + id : "");
        t.put("type_name", "type " + (id % 3));
        t.put("balance_count", 100 - id);
        t.put("is_top", id == 1);
        t.put("is_recommend", id % 2 == 0);
        t.put("is_vip", false);
        t.put("vip_price", "2.0");
        t.put("no_vip_price", "1." + (id % 10));
        return t;
    }
}
