/* Stand-in for the outside web APIs of the tool skins (part of the backend stand-in): jisuapi (box tools:
 * places, area codes, post codes, text conversion, standard weight), the pet sites (tags, categories,
 * articles, FAQs, blogs), dataoke (goods, search, categories, topics) and the 360 wallpaper list. Each answers
 * from a small table here, filtered and paged by the query. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SkinToolEndpoints {

    /** Provinces: id, name, area code, zip code. */
    private static final String[][] PROVINCES = {{"1", "北京", "010", "100000"}, {"2", "广东", "020", "510000"},
            {"3", "浙江", "0571", "310000"}};
    /** Cities: id, parent id, name, area code, zip code. */
    private static final String[][] CITIES = {{"11", "1", "北京", "010", "100000"}, {"21", "2", "广州", "020", "510000"},
            {"22", "2", "深圳", "0755", "518000"}, {"31", "3", "杭州", "0571", "310000"}, {"32", "3", "宁波", "0574", "315000"}};
    /** Addresses: province, city, town, street, zip code. */
    private static final String[][] ADDRESSES = {{"北京", "北京", "东城区", "东华门街道", "100010"},
            {"广东", "广州", "天河区", "石牌街道", "510630"}, {"广东", "深圳", "南山区", "粤海街道", "518057"},
            {"浙江", "杭州", "西湖区", "北山街道", "310007"}, {"浙江", "宁波", "海曙区", "鼓楼街道", "315000"}};
    /** Simplified, traditional and Martian forms of the same characters. */
    private static final String SIMPLIFIED = "国学爱体电话东车马门书长们来时说";
    private static final String TRADITIONAL = "國學愛體電話東車馬門書長們來時說";
    private static final String MARTIAN = "國斈嬡躰電話崬車骉閄書長們逨溡說";

    /** Pet tags by animal: id, name. */
    private static final String[][] CAT_TAGS = {{"c1", "布偶猫"}, {"c2", "英短"}, {"c3", "橘猫"}};
    private static final String[][] DOG_TAGS = {{"d1", "柯基"}, {"d2", "金毛"}};
    /** Keep-pet and FAQ categories: id, name, number of articles. */
    private static final String[][] KEEP_TYPES = {{"k1", "喂养", "12"}, {"k2", "训练", "3"}};
    private static final String[][] FAQ_TYPES = {{"q1", "健康", "4"}, {"q2", "行为", "2"}};
    /** Blogs: id, title, text. */
    private static final String[][] BLOGS = {{"b1", "猫咪为什么呼噜", "放松和满足时会呼噜。"}, {"b2", "狗狗的嗅觉", "嗅觉比人灵敏得多。"}};
    private static final int WALLPAPERS = 25;
    /** Goods: id, title, price, category id, sales. */
    private static final String[][] GOODS = {{"g1", "猫粮 2kg", "39.9", "1", "900"}, {"g2", "狗狗磨牙棒", "19.9", "1", "500"},
            {"g3", "猫砂 10L", "25.0", "1", "700"}, {"g4", "坚果礼盒", "59.0", "2", "800"}, {"g5", "蓝牙耳机", "99.0", "3", "1000"},
            {"g6", "牛肉干", "29.9", "2", "300"}};
    /** Goods categories: id, name. */
    private static final String[][] CATEGORIES = {{"1", "宠物用品"}, {"2", "食品"}, {"3", "数码"}};
    private static final String[][] TOPICS = {{"t1", "年货节"}, {"t2", "宠物日"}};
    /** The app secret that dataoke requests are signed with. */
    private static final String DATAOKE_SECRET = "YOUR_APP_SECRET";

    private SkinToolEndpoints() {
    }

    static void register(BackendServer s) {
        s.on("/area/province", c -> jisu(c, places(null)));
        s.on("/area/city", c -> jisu(c, places(c.param("parentid", ""))));
        s.on("/areacode/city2code", c -> {
            for (String[] city : CITIES) {
                if (c.param("city", "").replace("市", "").equals(city[2])) {
                    return jisu(c, map("province", PROVINCES[Integer.parseInt(city[1]) - 1][1], "city", city[2],
                            "areacode", city[3]));
                }
            }
            return jisuFail(202, "城市不存在");
        });
        s.on("/zipcode/addr2code", c -> {
            String address = c.param("address", "");
            List<Object> found = addresses(a -> !address.isEmpty() && address.contains(a[2]));
            if (found.isEmpty()) {
                found = addresses(a -> !address.isEmpty() && address.contains(a[1]));
            }
            return found.isEmpty() ? jisuFail(202, "地址不存在") : jisu(c, found);
        });
        s.on("/zipcode/query", c -> {
            List<Object> found = addresses(a -> a[4].equals(c.param("zipcode", "")));
            return found.isEmpty() ? jisuFail(203, "邮编不存在") : jisu(c, found);
        });
        s.on("/fontconvert/convert", c -> {
            String type = c.param("type", "");
            String content = c.param("content", "");
            String converted;
            if ("2t".equals(type)) {
                converted = convert(content, SIMPLIFIED, TRADITIONAL);
            } else if ("2s".equals(type)) {
                converted = convert(convert(content, TRADITIONAL, SIMPLIFIED), MARTIAN, SIMPLIFIED);
            } else if ("2h".equals(type)) {
                converted = convert(content, SIMPLIFIED, MARTIAN);
            } else {
                return jisuFail(201, "转换类型错误");
            }
            return jisu(c, map("type", type, "content", content, "rcontent", converted));
        });
        s.on("/weight/bmi", c -> {
            double height;
            double weight;
            try {
                height = Double.parseDouble(c.param("height", ""));
                weight = Double.parseDouble(c.param("weight", ""));
            } catch (NumberFormatException e) {
                return jisuFail(201, "身高或体重不正确");
            }
            if (height <= 0 || weight <= 0) {
                return jisuFail(201, "身高或体重不正确");
            }
            double bmi = weight / (height / 100) / (height / 100);
            double ideal = "女".equals(c.param("sex", "")) ? (height - 70) * 0.6 : (height - 80) * 0.7;
            String level = bmi < 18.5 ? "偏瘦" : bmi < 24 ? "正常" : bmi < 28 ? "偏胖" : "肥胖";
            return jisu(c, map("bmi", String.format(Locale.ROOT, "%.1f", bmi), "normbmi", "18.5~23.9",
                    "idealweight", String.format(Locale.ROOT, "%.1f", ideal), "level", level));
        });
        s.on("/api/app/v1/tags/list", c -> BackendServer.ok(rows(c.param("name", "").equals("喵星人") ? CAT_TAGS
                : c.param("name", "").equals("汪星人") ? DOG_TAGS : new String[0][], "id", "name")));
        s.on("/v1/article/keepPetTypeAll", c -> BackendServer.ok(rows(KEEP_TYPES, "id", "name")));
        s.on("/v1/article/FAQTypes", c -> BackendServer.ok(rows(FAQ_TYPES, "id", "name")));
        s.on("/v1/article/keepPets", c -> articles(c, KEEP_TYPES, "篇"));
        s.on("/v1/article/FAQs", c -> articles(c, FAQ_TYPES, "问"));
        s.on("/api/app/v1/blog/list/all", c -> BackendServer.ok(rows(BLOGS, "id", "title")));
        s.on("/api/app/v1/blog/detail", c -> {
            for (String[] b : BLOGS) {
                if (b[0].equals(c.param("id", ""))) {
                    return BackendServer.ok(map("id", b[0], "title", b[1], "content", b[2]));
                }
            }
            return BackendServer.fail(404, "博客不存在");
        });
        s.on("/index.php", c -> {
            if ("WallPaper".equals(c.param("c", "")) && "getAllCategoriesV2".equals(c.param("a", ""))) {
                return WallpaperEndpoints.channels(c);
            }
            if (!"WallPaper".equals(c.param("c", "")) || !"getAppsByCategory".equals(c.param("a", ""))) {
                return map("errno", "1", "errmsg", "unknown call", "data", List.of());
            }
            List<Object> data = new ArrayList<>();
            int start = c.intParam("start", 0);
            for (int i = start; i < Math.min(WALLPAPERS, start + c.intParam("count", 10)); i++) {
                data.add(map("id", String.valueOf(i), "url", c.picture("wallpaper_" + c.param("cid", "") + "_" + i)));
            }
            return map("errno", "0", "total", String.valueOf(WALLPAPERS), "data", data);
        });
        dataoke(s, "/api/goods/get-dtk-search-goods", c -> {
            String words = c.param("keyWords", "");
            return page(c, goods(g -> g[1].contains(words) || CATEGORIES[Integer.parseInt(g[3]) - 1][1].equals(words)));
        });
        dataoke(s, "/api/goods/get-goods-list", c -> page(c, goods(g -> true)));
        dataoke(s, "/api/goods/get-goods-details", c -> {
            for (String[] g : GOODS) {
                if (g[0].equals(c.param("id", ""))) {
                    return map("id", g[0], "title", g[1], "actualPrice", g[2], "desc", CATEGORIES[Integer.parseInt(g[3]) - 1][1] + "，月销" + g[4]);
                }
            }
            return null;
        });
        dataoke(s, "/api/goods/list-similer-goods-by-open", c -> {
            String id = c.param("id", "");
            String[] of = null;
            for (String[] g : GOODS) {
                if (g[0].equals(id)) {
                    of = g;
                }
            }
            String cid = of == null ? "" : of[3];
            List<Object> similar = goods(g -> g[3].equals(cid) && !g[0].equals(id));
            return of == null ? null : similar.subList(0, Math.min(similar.size(), c.intParam("size", 10)));
        });
        dataoke(s, "/api/category/get-super-category", c -> rows(CATEGORIES, "cid", "cname"));
        dataoke(s, "/api/category/get-tb-topic-list", c -> rows(TOPICS, "id", "topicName"));
        dataoke(s, "/api/category/get-top100", c -> {
            List<String[]> bySales = new ArrayList<>(List.of(GOODS));
            bySales.sort((a, b) -> Integer.parseInt(b[4]) - Integer.parseInt(a[4]));
            List<String> words = new ArrayList<>();
            for (String[] g : bySales) {
                words.add(g[1].split(" ")[0]);
            }
            return "1".equals(c.param("type", "")) ? map("hotWords", words) : null;
        });
    }

    /** One page (typeId, pageIndex, pageSize) of a category's generated articles. */
    private static Map<String, Object> articles(BackendServer.Call c, String[][] types, String unit) {
        for (String[] t : types) {
            if (t[0].equals(c.param("typeId", ""))) {
                int total = Integer.parseInt(t[2]);
                int size = c.intParam("pageSize", 10);
                List<Object> list = new ArrayList<>();
                for (int i = (c.intParam("pageIndex", 1) - 1) * size; i < Math.min(total, c.intParam("pageIndex", 1) * size); i++) {
                    list.add(map("id", t[0] + "-" + (i + 1), "title", t[1] + " 第" + (i + 1) + unit));
                }
                return BackendServer.ok(map("list", list, "total", total));
            }
        }
        return BackendServer.fail(404, "分类不存在");
    }

    /** A dataoke call: signed with appKey, timer, nonce and the secret, answered as {code 0, data}, or -1 when unsigned. */
    private static void dataoke(BackendServer s, String path, BackendServer.Endpoint data) {
        s.on(path, c -> {
            // The signature is checked against the one fixed DATAOKE_SECRET whatever appKey is
            // sent, whereas dataoke checks it against the secret registered for that appKey, so in
            // this stub any appKey with a matching signRan is accepted.
            String signed = "appKey=" + c.param("appKey", "") + "&timer=" + c.param("timer", "") + "&nonce="
                    + c.param("nonce", "") + "&key=" + DATAOKE_SECRET;
            if (!md5(signed).equalsIgnoreCase(c.param("signRan", ""))) {
                return map("code", -1, "msg", "签名错误");
            }
            Object answer = data.answer(c);
            return answer == null ? map("code", 10006, "msg", "商品不存在") : map("code", 0, "msg", "成功", "data", answer);
        });
    }

    private static String md5(String text) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return String.format("%032x", new java.math.BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Object> rows(String[][] table, String idKey, String nameKey) {
        List<Object> out = new ArrayList<>();
        for (String[] r : table) {
            out.add(map(idKey, r[0], nameKey, r[1]));
        }
        return out;
    }

    private static List<Object> goods(java.util.function.Predicate<String[]> which) {
        List<Object> out = new ArrayList<>();
        for (String[] g : GOODS) {
            if (which.test(g)) {
                out.add(map("id", g[0], "title", g[1], "actualPrice", g[2]));
            }
        }
        return out;
    }

    /** One page (pageId, pageSize) of goods. */
    private static Map<String, Object> page(BackendServer.Call c, List<Object> all) {
        int size = c.intParam("pageSize", 20);
        int from = Math.min(all.size(), (c.intParam("pageId", 1) - 1) * size);
        return map("list", all.subList(from, Math.min(all.size(), from + size)), "totalNum", all.size(), "pageId", c.param("pageId", "1"));
    }

    /** jisuapi's answer: status 0 and the result, or status 101 without an app key. */
    private static Map<String, Object> jisu(BackendServer.Call c, Object result) {
        // Any non-empty appkey passes this check in this stub, while jisuapi itself also answers
        // status 101 for a key that is not registered to an account.
        if (c.param("appkey", "").isEmpty()) {
            return jisuFail(101, "APPKEY为空或不存在");
        }
        return map("status", 0, "msg", "ok", "result", result);
    }

    private static Map<String, Object> jisuFail(int status, String msg) {
        return map("status", status, "msg", msg, "result", null);
    }

    /** The provinces (parent null) or the cities of a province. */
    private static List<Object> places(String parentId) {
        List<Object> out = new ArrayList<>();
        if (parentId == null) {
            for (String[] p : PROVINCES) {
                out.add(map("id", p[0], "name", p[1], "parentid", "0", "areacode", p[2], "zipcode", p[3]));
            }
        } else {
            for (String[] city : CITIES) {
                if (city[1].equals(parentId)) {
                    out.add(map("id", city[0], "name", city[2], "parentid", city[1], "areacode", city[3], "zipcode", city[4]));
                }
            }
        }
        return out;
    }

    private static List<Object> addresses(java.util.function.Predicate<String[]> which) {
        List<Object> out = new ArrayList<>();
        for (String[] a : ADDRESSES) {
            if (which.test(a)) {
                out.add(map("province", a[0], "city", a[1], "town", a[2], "address", a[3], "zipcode", a[4]));
            }
        }
        return out;
    }

    private static String convert(String text, String from, String to) {
        StringBuilder out = new StringBuilder();
        for (char ch : text.toCharArray()) {
            int i = from.indexOf(ch);
            out.append(i >= 0 ? to.charAt(i) : ch);
        }
        return out.toString();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
