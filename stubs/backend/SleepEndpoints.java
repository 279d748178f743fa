package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The sleep skin's picture list (twelve pictures per group, newest first for order=new) and its music list
 * (pages of tracks, each a short WAV this server serves). */
final class SleepEndpoints {
    static final int PER_GROUP = 12;
    static final int TRACKS = 45;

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
                list.add(Map.of("name", name, "url", call.picture(name)));
            }
            return BackendServer.ok(list);
        });
        s.on("/app/story.get_story", call -> {
            int page = call.intParam("page", 1);
            int limit = call.intParam("limit", 20);
            if (page < 1 || limit < 1) return BackendServer.fail(400, "bad page or limit");
            List<Object> list = new ArrayList<>();
            for (int id = (page - 1) * limit + 1; id <= Math.min(page * limit, TRACKS); id++) {
                list.add(Map.of("id", id, "title", "Sleep story " + id,
                        "url", "https://" + call.host + "/music/story.wav?id=" + id));
            }
            return BackendServer.ok(list);
        });
        s.on("/music/story.wav", call -> wav(call.intParam("id", 1)));
    }

    /** Half a second of a quiet tone, pitched by the track id, as 8 kHz 8-bit mono WAV. */
    private static byte[] wav(int id) {
        byte[] samples = new byte[4000];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (byte) (128 + 8 * Math.sin(2 * Math.PI * (200 + 10 * id) * i / 8000.0));
        }
        javax.sound.sampled.AudioFormat format = new javax.sound.sampled.AudioFormat(8000, 8, 1, false, false);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.sound.sampled.AudioSystem.write(new javax.sound.sampled.AudioInputStream(
                    new java.io.ByteArrayInputStream(samples), format, samples.length),
                    javax.sound.sampled.AudioFileFormat.Type.WAVE, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
