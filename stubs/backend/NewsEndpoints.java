/* Stand-in for the news endpoints (part of the backend stand-in): the news channels and each channel's news. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NewsEndpoints {

    private static final String[] CHANNELS = {"推荐", "科技", "体育"};
    static final int NEWS_PER_CHANNEL = 5;

    private NewsEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("/config/news", c -> {
            List<Map<String, Object>> channels = new ArrayList<>();
            for (int i = 0; i < CHANNELS.length; i++) {
                channels.add(map("id", i + 1, "name", CHANNELS[i]));
            }
            return BackendServer.ok(BackendServer.bus(channels));
        });
        s.on("/api/News/getnewsbycategory", c -> {
            int channel = c.intParam("channel_id", 0);
            if (channel < 1 || channel > CHANNELS.length) {
                return BackendServer.fail(400, "频道不存在");
            }
            List<Map<String, Object>> news = new ArrayList<>();
            for (int i = 1; i <= NEWS_PER_CHANNEL; i++) {
                news.add(map("title", CHANNELS[channel - 1] + "新闻" + i, "source", "新闻社"));
            }
            return BackendServer.ok(BackendServer.bus(news));
        });
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
