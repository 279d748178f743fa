/* Stand-in endpoints for the app's web pages (invitation, common settings page, withdraw/answer):
 * invitation texts and share poster data, the app update, earn-course videos, WeChat binding,
 * withdraw bubbles and ad counts, and the placeholder pictures other answers name. Answers are built from the
 * request and the user's state. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WebEndpoints {
    /** The latest version the update check offers. */
    static final int LATEST_VERSION = 4018;
    /** Bubbles a user may claim a day. */
    static final int BUBBLES_A_DAY = 10;

    private WebEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("/invitation/show/android", call -> {
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("title", "邀请好友一起赚");
            content.put("content", "我的邀请码 " + inviteCode(call));
            content.put("logo", "logo.png");
            Map<String, Object> bus = new LinkedHashMap<>();
            bus.put("invitation_content", content);
            bus.put("share_url", shareUrl(call));
            return BackendServer.ok(BackendServer.bus(bus));
        });
        s.on("/invitation/showNew/android", call -> {
            Map<String, Object> bus = new LinkedHashMap<>();
            bus.put("title", "邀请好友一起赚");
            bus.put("desc", "我的邀请码 " + inviteCode(call));
            bus.put("logo", "logo.png");
            bus.put("share_url", shareUrl(call));
            return BackendServer.ok(BackendServer.bus(bus));
        });
        s.on("/invitation/shareInfo/android", call -> {
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("img", "invitation/poster.png");
            detail.put("link", "http://web.service.example/invite");
            detail.put("show_invite_code", inviteCode(call));
            detail.put("text", "邀请码 " + inviteCode(call));
            detail.put("card_title", "邀请好友一起赚");
            detail.put("card_sub_title", "我的邀请码 " + inviteCode(call));
            Map<String, Object> moments = new LinkedHashMap<>();
            moments.put("logo", "logo.png");
            Map<String, Object> bus = new LinkedHashMap<>();
            bus.put("wechat_type", 1);
            bus.put("wechat_detail", detail);
            bus.put("wechat_moments_detail", moments);
            return BackendServer.ok(BackendServer.bus(bus));
        });
        // The poster's background, as wide and high as the app's poster layout (750 x 1334).
        s.on("/invitation/poster.png", call -> png(750, 1334, 0xFFE8443A));
        // The placeholder pictures that other answers name (Call.picture): one solid colour per item, from its name.
        s.on("/pictures/", call -> png(360, 480, java.awt.Color.HSBtoRGB(
                (call.path.hashCode() & 0xFFFF) / 65536f, 0.45f, 0.85f)));
        s.on("/appUpdate", call -> {
            Map<String, Object> bus = new LinkedHashMap<>();
            bus.put("version_number", LATEST_VERSION);
            bus.put("version", "4.0.1.8");
            bus.put("content", "修复已知问题");
            bus.put("apk_url", "apk/app-" + LATEST_VERSION + ".apk");
            bus.put("update_type", 0);
            return BackendServer.ok(BackendServer.bus(bus));
        });
        s.on("/reward/otherConfig", call -> {
            List<String> videos = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                videos.add("http://cdn.service.example/course/" + i + ".mp4?app_id=" + call.param("app_id", ""));
            }
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("videos", videos);
            return BackendServer.ok(BackendServer.bus(config));
        });
        // Binds the WeChat account to this user (kept as the owner of "wechat:<openid>"); one bound to
        // another user logs that user in (reload).
        s.on("/autoloadAndBind", call -> {
            String openId = call.param("open_id", "");
            if (openId.isEmpty()) {
                return BackendServer.fail(400, "open_id missing");
            }
            Object owner = s.user("wechat:" + openId).putIfAbsent("owner", call.user);
            call.user.put("wechat_nickname", call.param("nickname", ""));
            call.user.put("wechat_sex", call.intParam("sex", 0));
            Map<String, Object> bind = new LinkedHashMap<>();
            bind.put("reload", owner != null && owner != call.user);
            return BackendServer.ok(BackendServer.bus(bind));
        });
        // The first bubble of a day is paid at once (0); the others after a reward video (1).
        s.on("/reward/bubbleConfig", call -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("rewardType", call.number("bubbles_claimed") == 0 ? 0 : 1);
            return BackendServer.ok(BackendServer.bus(config));
        });
        // Pays a bubble: doubled when the whole ad was watched (is_all 1); -3 once the day's are gone.
        s.on("/reward/completeBubble", call -> {
            Map<String, Object> result = new LinkedHashMap<>();
            if (call.number("bubbles_claimed") >= BUBBLES_A_DAY) {
                result.put("coin_status", -3);
                result.put("coin", "0");
            } else {
                int coin = call.intParam("is_all", 0) == 1 ? 200 : 100;
                call.add("bubbles_claimed", 1);
                call.add("coin", coin);
                result.put("coin_status", 0);
                result.put("coin", String.valueOf(coin));
            }
            return BackendServer.ok(BackendServer.bus(result));
        });
        s.on("/count/adRequest", call -> {
            call.add("ad_requests", 1);
            return BackendServer.ok(null);
        });
        s.on("/count/adComplete", call -> {
            call.add("ad_completes", 1);
            return BackendServer.ok(null);
        });
        s.on("/reportAction", call -> {
            call.add("action_" + call.param("action", ""), 1);
            return BackendServer.ok(null);
        });
    }

    private static byte[] png(int width, int height, int argb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(argb, true));
        g.fillRect(0, 0, width, height);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The user's invite code, given on first ask. */
    private static String inviteCode(BackendServer.Call call) {
        return (String) call.user.computeIfAbsent("invite_code",
                k -> Integer.toString(Math.abs(System.identityHashCode(call.user)) % 900000 + 100000));
    }

    private static String shareUrl(BackendServer.Call call) {
        return "http://web.service.example/invite?uid=" + inviteCode(call) + "&app_id=" + call.param("app_id", "");
    }
}
