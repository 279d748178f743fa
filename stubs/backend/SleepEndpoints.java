package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The sleep skin's picture list: twelve pictures per group, newest first for order=new. */
final class SleepEndpoints {
    static final int PER_GROUP = 12;

    private SleepEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("/app/pub.resource.getlist", call -> {
            String group = call.param("group_id", "");
            if (group.isEmpty()) return BackendServer.fail(400, "group_id missing");
            boolean newest = "new".equals(call.param("order", "new"));
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= PER_GROUP; i++) {
                int n = newest ? PER_GROUP + 1 - i : i;
                String name = "sleep_" + group + "_" + n;
                list.add(Map.of("name", name, "url", "https://" + call.host + "/pictures/" + name + ".png"));
            }
            return BackendServer.ok(list);
        });
    }
}
