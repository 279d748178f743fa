/* Stand-in for the backend's video list (part of the backend stand-in): pages of videos, each with its
 * title, author, cover (a placeholder picture here) and address. Loading it does the task centre's video task. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class VideoEndpoints {

    static final int VIDEOS = 25;
    static final int PAGE_SIZE = 10;

    private VideoEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("/api/Video/videolist", c -> {
            int page = c.intParam("page", 1);
            TaskCenterEndpoints.done(c, "/moduleCoreVideo/VideoMainListActivity");
            List<Map<String, Object>> videos = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE + 1; i <= Math.min(page * PAGE_SIZE, VIDEOS); i++) {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("video", true);
                v.put("contentId", i);
                v.put("title", "视频" + i);
                v.put("userName", "作者" + (i % 3 + 1));
                v.put("imageUrl", c.picture("video_" + i));
                v.put("realUrl", "https://video.example/play/" + i + ".mp4");
                videos.add(v);
            }
            return BackendServer.ok(BackendServer.bus(videos));
        });
    }
}
