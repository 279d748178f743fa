/* Stand-in for the backend's task-centre endpoints (part of the backend stand-in): today's recommended tasks
 * (a task done by the user can be claimed once, for coins or balance; 看视频 is done by loading the video list,
 * the web task 试玩应用 sends this backend nothing) and the common tasks; and the fast-task
 * service's task lists (recommended, fast earn, by type), paged. Done and claimed tasks are kept per user. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TaskCenterEndpoints {

    /** Recommended tasks: index, name, is_coin (1 coins, 0 balance in cents), reward, jump_url. */
    private static final Object[][] RECOMMEND = {
            {1, "看视频", 1, 100, "/moduleCoreVideo/VideoMainListActivity"},
            {2, "试玩应用", 0, 30, "https://h5.task.example/try"},
    };
    private static final String[][] COMMON = {
            {"邀请好友", "/moduleInvitation/InvitationActivity"},
            {"每日签到", "/moduleMine/SkinSign1Activity"},
    };
    /** Tasks of each type in the fast-task lists, and a page's size. */
    static final int DY_TASKS = 15;
    static final int DY_PAGE_SIZE = 10;

    private TaskCenterEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("/task/taskCenterView", c -> BackendServer.ok(BackendServer.bus(taskCenter(c, 0))));
        s.on("/task/completeTodayRecommend", c -> {
            int index = c.intParam("index", 0);
            Object[] task = null;
            for (Object[] t : RECOMMEND) {
                if ((int) t[0] == index) {
                    task = t;
                }
            }
            if (task == null) {
                return BackendServer.ok(BackendServer.bus(taskCenter(c, -1)));
            }
            if (c.number("recommend_done_" + index) != 1 || c.number("recommend_claimed_" + index) == 1) {
                return BackendServer.ok(BackendServer.bus(taskCenter(c, -3)));
            }
            c.user.put("recommend_claimed_" + index, 1);
            c.add((int) task[2] == 1 ? "coin" : "balance_cents", (int) task[3]);
            return BackendServer.ok(BackendServer.bus(taskCenter(c, 1)));
        });
        BackendServer.Endpoint dyList = c -> {
            String type = c.path.endsWith("/recommends") ? "tj" : c.path.endsWith("/fast_earn") ? "kz" : c.param("type", "");
            int page = c.intParam("page", 1);
            List<Map<String, Object>> tasks = new ArrayList<>();
            for (int i = (page - 1) * DY_PAGE_SIZE + 1; i <= Math.min(page * DY_PAGE_SIZE, DY_TASKS); i++) {
                tasks.add(map("title", type + "-" + i, "reward", (i * 10) + "金币",
                        "url", "https://h5.task.example/" + type + "/" + i));
            }
            return map("code", 0, "data", tasks);
        };
        s.on("/api/recommends", dyList);
        s.on("/api/fast_earn", dyList);
        s.on("/api/list", dyList);
    }

    /** Marks done the recommended task that jumps to jumpUrl; the endpoint of the request that the app sends
     * while the user does that task calls this (the video list, VideoEndpoints). */
    static void done(BackendServer.Call c, String jumpUrl) {
        for (Object[] t : RECOMMEND) {
            if (t[4].equals(jumpUrl)) {
                c.user.put("recommend_done_" + t[0], 1);
            }
        }
    }

    /** The user's task centre; claimed recommended tasks are left out. */
    private static Map<String, Object> taskCenter(BackendServer.Call c, int coinStatus) {
        List<Map<String, Object>> recommend = new ArrayList<>();
        for (Object[] t : RECOMMEND) {
            int index = (int) t[0];
            if (c.number("recommend_claimed_" + index) == 1) {
                continue;
            }
            String reward = (int) t[2] == 1 ? t[3] + "金币" : String.format("%.2f元", (int) t[3] / 100.0);
            recommend.add(map("index", index, "img", "task" + index + ".png", "name", t[1], "is_coin", t[2],
                    "recommend_txt", reward, "has_complete", c.number("recommend_done_" + index) == 1, "jump_url", t[4]));
        }
        List<Map<String, Object>> common = new ArrayList<>();
        for (String[] t : COMMON) {
            common.add(map("name", t[0], "jump_url", t[1]));
        }
        return map("coin_status", coinStatus, "recommend", recommend, "common", common);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
