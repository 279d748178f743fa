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
    }

    /** jisuapi's answer: status 0 and the result, or status 101 without an app key. */
    private static Map<String, Object> jisu(BackendServer.Call c, Object result) {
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
