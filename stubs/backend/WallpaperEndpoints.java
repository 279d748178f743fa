/* Stand-in for 360's wallpaper channel list (cdn.apc.360.cn, getAllCategoriesV2), which the wallpaper screen
 * calls; part of the backend stand-in. It shares the path /index.php with the wallpaper list, so the list's
 * endpoint (SkinToolEndpoints) hands this action here. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WallpaperEndpoints {
    /** id, name: the channels, in the order 360 lists them. */
    private static final String[][] CHANNELS = {{"36", "4K专区"}, {"6", "美女模特"}, {"30", "爱情美图"},
            {"9", "风景大片"}, {"14", "萌宠动物"}};

    private WallpaperEndpoints() {
    }

    static Object channels(BackendServer.Call c) {
        List<Object> data = new ArrayList<>();
        for (String[] channel : CHANNELS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", channel[0]);
            m.put("name", channel[1]);
            data.add(m);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errno", "0");
        answer.put("total", String.valueOf(CHANNELS.length));
        answer.put("data", data);
        return answer;
    }
}
