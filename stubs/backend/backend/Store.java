// Backend replacement: the data of the stand-in for the app's web backend, which can't be had here.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** In-memory data seeded from /seed.json, and the JSON views the app's beans read. */
class Store {
    static class Member {
        String id, mobile, password, level, nickname = "", zsname = "", tel = "", email = "", address = "", avatar = "",
                partId = "0", license, rongToken = "", token;
        List<String> proClass = new ArrayList<>(), proIds = new ArrayList<>(), adrid = new ArrayList<>(), pics = new ArrayList<>();
        final Set<String> follows = new LinkedHashSet<>(), others = new HashSet<>();

        String name() {
            return !nickname.isEmpty() ? nickname : !zsname.isEmpty() ? zsname : mobile;
        }
    }

    static class Post {
        String id, owner, province, city, area, type, gongzhong, gnum, gongqi, jiage, shisu, tel, content;
        long work, start, end;
    }

    static class SignUp {
        String id, post, uid, name, tel, content, status = "0";
        long time;
    }

    static class Circle {
        String id, groupid, title, pic, type, owner;
        final Map<String, Boolean> members = new LinkedHashMap<>(); // member id -> muted
    }

    final JsonObject seed;
    final Map<String, String> areaNames = new HashMap<>(), typeNames = new HashMap<>(), productTitles = new HashMap<>();
    final Map<String, JsonObject> parts = new HashMap<>();
    final List<Member> members = new ArrayList<>();
    final List<Post> posts = new ArrayList<>();
    final List<SignUp> signUps = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    final List<Map<String, Object>> messages = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>(), sent = new HashMap<>(), tokens = new HashMap<>();
    final Map<String, byte[]> pictures = new HashMap<>();
    private int seq;

    Store() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        names(seed.get("areas"));
        for (JsonElement t : seed.getAsJsonArray("types")) typeNames.put(str(t, "key"), str(t, "classNmame"));
        for (JsonElement c : seed.getAsJsonArray("products"))
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("child")) productTitles.put(str(p, "id"), str(p, "title"));
        for (JsonElement p : seed.getAsJsonArray("parts")) parts.put(str(p, "id"), p.getAsJsonObject());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pictures").entrySet())
            pictures.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
        for (JsonElement e : seed.getAsJsonArray("members")) {
            Member m = addMember(str(e, "mobile"), str(e, "password"), str(e, "level"));
            m.nickname = str(e, "nickname");
            m.zsname = str(e, "zsname");
        }
        for (JsonElement e : seed.getAsJsonArray("circles")) {
            Circle c = new Circle();
            c.id = str(e, "id");
            c.groupid = str(e, "groupid");
            c.title = str(e, "title");
            c.pic = str(e, "pic");
            c.type = str(e, "type");
            c.owner = byMobile(str(e, "owner")).id;
            c.members.put(c.owner, false);
            circles.add(c);
        }
    }

    private void names(JsonElement list) {
        for (JsonElement a : list.getAsJsonArray()) {
            areaNames.put(str(a, "code"), str(a, "name"));
            if (a.getAsJsonObject().has("child")) names(a.getAsJsonObject().get("child"));
        }
    }

    static String str(JsonElement e, String key) {
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static List<String> split(String s) {
        return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split(",")));
    }

    String next() {
        return String.valueOf(++seq);
    }

    Member addMember(String mobile, String password, String level) {
        Member m = new Member();
        m.id = next();
        m.mobile = mobile;
        m.password = password;
        m.level = level;
        members.add(m);
        return m;
    }

    Member member(String id) {
        for (Member m : members) if (m.id.equals(id)) return m;
        return null;
    }

    Member byMobile(String mobile) {
        for (Member m : members) if (m.mobile.equals(mobile)) return m;
        return null;
    }

    Post post(String id) {
        for (Post p : posts) if (p.id.equals(id)) return p;
        return null;
    }

    SignUp signUp(String post, String uid) {
        for (SignUp s : signUps) if (s.post.equals(post) && s.uid.equals(uid)) return s;
        return null;
    }

    /** A circle by its id or its chat group id (the ranges differ). */
    Circle circle(String id) {
        for (Circle c : circles) if (c.id.equals(id) || c.groupid.equals(id)) return c;
        return null;
    }

    /** Takes the code last sent to the mobile, once. */
    boolean useCode(String mobile, String code) {
        boolean ok = !code.isEmpty() && code.equals(codes.get(mobile));
        if (ok) codes.remove(mobile);
        return ok;
    }

    String area(List<String> codes, int i) {
        return i < codes.size() ? areaNames.getOrDefault(codes.get(i), "") : "";
    }

    String areaText(List<String> codes) {
        return area(codes, 0) + area(codes, 1) + area(codes, 2);
    }

    static String date(long seconds) {
        return seconds == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    static String status(Post p) {
        long now = System.currentTimeMillis() / 1000;
        return now < p.start ? "未开始" : now >= p.end + 86400 ? "已结束" : "正在进行";
    }

    int signUpCount(Post p) {
        int n = 0;
        for (SignUp s : signUps) if (s.post.equals(p.id)) n++;
        return n;
    }

    /** UserInfo; an unknown member gets an empty one without id. */
    Map<String, Object> userInfo(Member u) {
        if (u == null) return m("userInfo", m("adminLevel", ""));
        List<Object> pro = new ArrayList<>();
        for (String id : u.proIds) pro.add(m("id", id, "title", productTitles.get(id)));
        return m("userInfo", m("id", u.id, "adminLevel", u.level, "username", u.mobile, "mobile", u.mobile,
                        "nickname", u.nickname, "zsname", u.zsname, "tel", u.tel, "email", u.email, "address", u.address,
                        "avatar", u.avatar, "part_id", u.partId, "part_name", "3".equals(u.level) ? null : parts.get(u.partId),
                        "pro_classid", u.proClass, "pro_info", pro, "companyinfo", m("license", u.license, "piclist", u.pics)),
                "province", area(u.adrid, 0), "city", area(u.adrid, 1), "xian", area(u.adrid, 2), "adrid", u.adrid);
    }

    /** A worker row of WorkerListInfo and the result of WorkDetaisInfo. */
    Map<String, Object> worker(Member w) {
        return m("id", w.id, "avatar", w.avatar, "zsname", w.zsname, "nickname", w.nickname, "mobile", w.mobile,
                "part_id", w.partId, "pro_classid", String.join(",", w.proClass), "dizhi", areaText(w.adrid));
    }

    /** LabourInfo.ResultBean, with issign for the asking member. */
    Map<String, Object> labour(Post p, String asker) {
        return m("id", p.id, "province", areaNames.get(p.province), "city", areaNames.get(p.city), "area", areaNames.get(p.area),
                "pro_classid", typeNames.get(p.type), "gongzhong", p.gongzhong, "gnum", p.gnum, "bnum", String.valueOf(signUpCount(p)),
                "yonggongshijian", date(p.work), "gongqi", p.gongqi, "jiage", p.jiage, "shisu", p.shisu, "status", status(p),
                "startime", date(p.start), "endtime", date(p.end), "tel", p.tel, "nickname", member(p.owner).name(),
                "content", URLEncoder.encode(p.content, StandardCharsets.UTF_8), "issign", signUp(p.id, asker) != null ? "1" : "0");
    }
}
