// Backend replacement: the actions of the stand-in for the app's web backend, which can't be had here.
package backend;

import static backend.Store.date;
import static backend.Store.m;
import static backend.Store.split;

import backend.Store.Circle;
import backend.Store.Member;
import backend.Store.Post;
import backend.Store.SignUp;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

/** One action per app URL: www ones keyed "m.c.a" (lower case), portal ones by their last path part. */
class Api {
    /** Form parameters; a missing one reads as "". */
    static class Form extends HashMap<String, String> {
        @Override
        public String get(Object key) {
            String v = super.get(key);
            return v == null ? "" : v;
        }
    }

    final Store s;
    final Map<String, Function<Form, Object>> routes = new HashMap<>();
    private final Random random = new Random();

    private void on(String key, Function<Form, Object> action) {
        routes.put(key, action);
    }

    static Map<String, Object> ok(String msg) {
        return m("return_code", "SUCCESS", "return_msg", msg);
    }

    static Map<String, Object> fail(String msg) {
        return m("return_code", "error", "return_msg", msg);
    }

    static Map<String, Object> sta(int sta, String msg) {
        return m("sta", sta, "msg", msg);
    }

    static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> page(List<?> all, String page, int size, String key) {
        int n = all.size(), count = Math.max(1, (n + size - 1) / size), p = (int) Math.max(1, num(page));
        return m(key, all.subList(Math.min((p - 1) * size, n), Math.min(p * size, n)), "page", p, "pagecount", count);
    }

    static boolean match(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    Map<String, Object> login(Member u) {
        return m("return_code", "SUCCESS", "return_msg", "登录成功", "member_id", u.id, "level", u.level, "rongyun_token", u.rongToken);
    }

    Api(Store s) {
        this.s = s;
        accounts();
        labour();
        people();
        circles();
        common();
    }

    private void accounts() {
        on("mobile.ajax.mobile", p -> {
            String mobile = p.get("mobile");
            boolean known = s.byMobile(mobile) != null;
            if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
            if (p.get("type").equals("forget") != known) return fail(known ? "该手机号已注册" : "该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            s.codes.put(mobile, code);
            s.sent.put(mobile, code);
            System.out.println("SMS to " + mobile + ": " + code);
            return ok("验证码已发送");
        });
        on("mobile.login.regcheck", p -> {
            if (s.byMobile(p.get("mobile")) != null) return fail("该手机号已注册");
            if (!p.get("level").matches("[1-5]")) return fail("请选择身份");
            if (p.get("password").isEmpty()) return fail("请输入密码");
            if (!s.useCode(p.get("mobile"), p.get("code"))) return fail("验证码错误");
            s.addMember(p.get("mobile"), p.get("password"), p.get("level"));
            return ok("注册成功");
        });
        on("mobile.login.chongzhicheck", p -> {
            Member u = s.byMobile(p.get("mobile"));
            if (u == null) return fail("该手机号未注册");
            if (p.get("password").isEmpty()) return fail("请输入密码");
            if (!s.useCode(u.mobile, p.get("code"))) return fail("验证码错误");
            u.password = p.get("password");
            return ok("密码已重置");
        });
        on("mobile.login.chklevel", p -> {
            Member u = s.byMobile(p.get("username"));
            if (u == null || !u.password.equals(p.get("pwd"))) return m("return_code", "FAIL", "return_msg", "手机号或密码错误");
            return login(u);
        });
        on("mobile.member.pwdsave", p -> {
            Member u = s.member(p.get("memberId"));
            if (u == null) return fail("请先登录");
            if (!u.password.equals(p.get("oldpwd"))) return fail("原密码错误");
            if (!p.get("newpwd").equals(p.get("qrpwd"))) return fail("两次输入的新密码不一致");
            u.password = p.get("newpwd");
            return ok("密码修改成功");
        });
        on("alliance", p -> {
            String key = p.get("type") + ":" + p.get("openid");
            for (Member u : s.members) if (u.others.contains(key)) return login(u);
            return fail("该账号尚未绑定手机号");
        });
        on("bangding", p -> {
            String key = p.get("otherType") + ":" + p.get("otherId");
            Member u = s.byMobile(p.get("mobile"));
            boolean old = p.get("loginType").equals("1");
            if (p.get("otherId").isEmpty()) return sta(2, "第三方账号无效");
            if (old && u == null) return sta(2, "该手机号未注册");
            if (!old && u != null) return sta(2, "该手机号已注册");
            if (!old && (!p.get("level").matches("[1-5]") || p.get("password").isEmpty())) return sta(2, "请选择身份并设置密码");
            if (!s.useCode(p.get("mobile"), p.get("code"))) return sta(2, "验证码错误");
            if (!old) u = s.addMember(p.get("mobile"), p.get("password"), p.get("level"));
            for (Member o : s.members) o.others.remove(key);
            u.others.add(key);
            return sta(1, "绑定成功");
        });
        on("register_token", p -> {
            Member u = s.member(p.get("userid"));
            if (u == null) return sta(2, "用户不存在");
            if (u.rongToken.isEmpty()) u.rongToken = "im-" + UUID.randomUUID();
            return sta(1, "注册成功");
        });
        on("login", p -> {
            Member u = s.member(p.get("id"));
            if (u == null) return sta(2, "用户不存在");
            u.token = UUID.randomUUID().toString();
            s.tokens.put(u.token, u.id);
            return m("sta", 1, "msg", "ok", "token", u.token);
        });
        on("login_yan", p -> {
            Member u = s.member(s.tokens.get(p.get("access_token")));
            if (u == null) return sta(0, "token无效");
            return u.token.equals(p.get("access_token")) ? sta(1, "验证通过") : sta(2, "您的账号已在其他设备登录");
        });
    }

    private void labour() {
        on("yclm.memberordersupply.addlaowuxuqiu", p -> {
            Member u = s.member(p.get("memberId"));
            if (u == null) return fail("请先登录");
            if (!s.areaNames.containsKey(p.get("area"))) return fail("请选择施工地点");
            if (!s.typeNames.containsKey(p.get("pro_classid"))) return fail("请选择施工类型");
            if (num(p.get("gnum")) < 1) return fail("请输入正确的需求人数");
            Post t = new Post();
            t.id = s.next();
            t.owner = u.id;
            t.province = p.get("province");
            t.city = p.get("city");
            t.area = p.get("area");
            t.type = p.get("pro_classid");
            t.gongzhong = p.get("gongzhong");
            t.gnum = p.get("gnum");
            t.gongqi = p.get("gongqi");
            t.jiage = p.get("jiage");
            t.shisu = p.get("shisu");
            t.tel = p.get("tel");
            t.content = p.get("content");
            t.work = num(p.get("yonggongshijian"));
            t.start = num(p.get("startime"));
            t.end = num(p.get("endtime"));
            s.posts.add(0, t);
            return ok("发布成功");
        });
        on("mobile.market.index_list", p -> {
            String[] ad = (p.get("adrid") + ",,").split(",", -1);
            String type = p.get("pro_classid"), key = p.get("tit");
            List<Object> out = new ArrayList<>();
            for (Post t : s.posts)
                if (match(type, t.type) && match(ad[0], t.province) && match(ad[1], t.city) && match(ad[2], t.area)
                        && (s.typeNames.get(t.type) + t.gongzhong + t.content + s.areaText(List.of(t.province, t.city, t.area))).contains(key))
                    out.add(s.labour(t, p.get("memberId")));
            return page(out, p.get("page"), 10, "result");
        });
        on("mobile.market.show", p -> {
            Post t = s.post(p.get("id"));
            return t == null ? fail("该劳务信息不存在") : m("return_code", "SUCCESS", "result", s.labour(t, p.get("memberId")));
        });
        on("yclm.memberordersupply.lwscorder", p -> {
            List<Object> out = new ArrayList<>();
            for (Post t : s.posts)
                if (t.owner.equals(p.get("memberId")))
                    out.add(m("id", t.id, "startime", date(t.start), "addr", s.areaText(List.of(t.province, t.city, t.area)),
                            "type", s.typeNames.get(t.type), "gongqi", t.gongqi, "gnum", t.gnum, "bnum", String.valueOf(s.signUpCount(t)),
                            "status", Store.status(t).equals("已结束") ? "1" : "0"));
            return m("return_code", "SUCCESS", "data", out);
        });
        on("yclm.memberordersupply.dellwscorder", p -> {
            Post t = s.post(p.get("id"));
            if (t == null || !t.owner.equals(p.get("memberId"))) return fail("该劳务信息不存在");
            s.posts.remove(t);
            s.signUps.removeIf(g -> g.post.equals(t.id));
            return ok("删除成功");
        });
        on("mobile.market.addlwsc", p -> {
            Member u = s.member(p.get("memberId"));
            Post t = s.post(p.get("cid"));
            if (u == null) return fail("请先登录");
            if (!u.level.equals("3")) return fail("只有劳务人员才能报名");
            if (t == null || !Store.status(t).equals("正在进行")) return fail("该劳务不在招募中");
            if (s.signUp(t.id, u.id) != null) return fail("您已报名过该劳务");
            SignUp g = new SignUp();
            g.id = s.next();
            g.post = t.id;
            g.uid = u.id;
            g.name = p.get("name");
            g.tel = p.get("tel");
            g.content = p.get("content");
            g.time = System.currentTimeMillis() / 1000;
            s.signUps.add(g);
            return ok("报名成功");
        });
        on("yclm.memberordersupply.viewbaoming", p -> {
            Post t = s.post(p.get("id"));
            if (t == null || !t.owner.equals(p.get("memberId"))) return fail("该劳务信息不存在");
            List<Object> out = new ArrayList<>();
            for (SignUp g : s.signUps)
                if (g.post.equals(t.id))
                    out.add(m("id", g.id, "uid", g.uid, "name", g.name, "tel", g.tel, "content", g.content,
                            "add_time", String.valueOf(g.time), "status", g.status));
            return m("return_code", "SUCCESS", "data", out);
        });
        on("yclm.memberordersupply.tizhaomu", p -> {
            Post t = s.post(p.get("id"));
            if (t == null || !t.owner.equals(p.get("memberId"))) return fail("该劳务信息不存在");
            List<String> ids = split(p.get("selectIds"));
            List<SignUp> pick = new ArrayList<>();
            int chosen = 0;
            for (SignUp g : s.signUps)
                if (g.post.equals(t.id)) {
                    if (g.status.equals("1")) chosen++;
                    else if (ids.contains(g.id)) pick.add(g);
                }
            if (pick.isEmpty()) return fail("请至少选择一个报名人员");
            if (chosen + pick.size() > num(t.gnum)) return fail("选中人数超过需求人数" + t.gnum + "人");
            for (SignUp g : pick) g.status = "1";
            return ok("已选中" + pick.size() + "人");
        });
        on("yclm.member.gongrenmybaoming", p -> {
            List<Object> out = new ArrayList<>();
            for (SignUp g : s.signUps) {
                Post t = s.post(g.post);
                if (g.uid.equals(p.get("memberId")))
                    out.add(m("id", t.id, "company", s.member(t.owner).name(), "yonggongshijian", date(t.work),
                            "address", s.areaText(List.of(t.province, t.city, t.area)), "type", s.typeNames.get(t.type),
                            "gongqi", t.gongqi, "status", g.status));
            }
            return m("return_code", "SUCCESS", "data", out);
        });
        on("yclm.member.cancelbaoming", p -> {
            SignUp g = s.signUp(p.get("id"), p.get("memberId"));
            if (g == null) return fail("报名信息不存在");
            if (g.status.equals("1")) return fail("您已被选中，不能取消报名");
            s.signUps.remove(g);
            return ok("已取消报名");
        });
    }

    private void people() {
        on("mobile.member.edit", p -> s.userInfo(s.member(p.get("memberId"))));
        on("mobile.member.save", p -> {
            Member u = s.member(p.get("memberId"));
            if (u == null) return fail("请先登录");
            u.adrid = List.of(p.get("adrid1"), p.get("adrid2"), p.get("adrid3"));
            u.partId = p.get("part_id");
            u.nickname = p.get("nickname");
            u.zsname = p.get("zsname");
            u.proClass = split(p.get("pro_classid"));
            u.email = p.get("email");
            return ok("保存成功");
        });
        on("mobile.member.save_company", p -> {
            Member u = s.member(p.get("memberId"));
            if (u == null) return fail("请先登录");
            u.adrid = List.of(p.get("adrid1"), p.get("adrid2"), p.get("adrid3"));
            u.address = p.get("address");
            u.proIds = split(p.get("pro_id"));
            u.zsname = p.get("zsname");
            u.pics = split(p.get("propic"));
            u.nickname = p.get("nickname");
            u.partId = p.get("part_id");
            if (!p.get("license").isEmpty()) u.license = p.get("license");
            u.tel = p.get("tel");
            u.email = p.get("email");
            return ok("保存成功");
        });
        on("mobile.member.avatar_save", p -> {
            Member u = s.member(p.get("memberId"));
            if (u == null || !s.pictures.containsKey(p.get("tx"))) return fail("头像保存失败");
            u.avatar = p.get("tx");
            return ok("头像已保存");
        });
        on("mobile.member.upload", p -> {
            byte[] b;
            try {
                b = Base64.getMimeDecoder().decode(p.get("pic"));
            } catch (IllegalArgumentException e) {
                b = new byte[0];
            }
            if (b.length == 0) return fail("图片上传失败");
            String name = "up" + s.next() + (b[0] == (byte) 0x89 ? ".png" : ".jpg");
            s.pictures.put(name, b);
            return m("return_code", "SUCCESS", "return_msg", "上传成功", "url", name);
        });
        on("mobile.marketqiuzhi.index_list", p -> {
            String[] ad = (p.get("adrid") + ",,").split(",", -1);
            String key = p.get("keys");
            List<Object> out = new ArrayList<>();
            for (int i = s.members.size() - 1; i >= 0; i--) {
                Member w = s.members.get(i);
                List<String> a = new ArrayList<>(w.adrid);
                while (a.size() < 3) a.add("");
                if (w.level.equals("3") && (p.get("pro_classid").isEmpty() || w.proClass.contains(p.get("pro_classid")))
                        && match(ad[0], a.get(0)) && match(ad[1], a.get(1)) && match(ad[2], a.get(2))
                        && (w.zsname + w.nickname + String.join(",", w.proClass) + s.areaText(w.adrid)).contains(key))
                    out.add(s.worker(w));
            }
            return page(out, p.get("p"), 10, "result");
        });
        on("mobile.marketqiuzhi.show", p -> {
            Member w = s.member(p.get("id"));
            return w == null || !w.level.equals("3") ? fail("该工人不存在") : m("return_code", "SUCCESS", "result", s.worker(w));
        });
        on("add_attention", p -> {
            Member u = s.member(p.get("userid")), o = s.member(p.get("atid"));
            if (u == null) return sta(2, "请先登录");
            if (o == null) return sta(2, "该会员不存在");
            if (u == o) return sta(2, "不能关注自己");
            return u.follows.add(o.id) ? sta(1, "关注成功") : sta(2, "该会员已在您关注列表");
        });
        on("guanzhu", p -> {
            Member u = s.member(p.get("userid"));
            return u != null && u.follows.contains(p.get("atid")) ? sta(1, "已关注") : sta(2, "未关注");
        });
        on("attention", p -> {
            Member u = s.member(p.get("userid"));
            if (u == null) return sta(2, "请先登录");
            List<Object> out = new ArrayList<>();
            for (String id : u.follows) {
                Member o = s.member(id);
                if (o.mobile.contains(p.get("phone"))) out.add(m("atid", o.id, "username", o.name(), "avatar", o.avatar));
            }
            return m("sta", 1, "msg", "ok", "data", out);
        });
        on("cancel", p -> {
            Member u = s.member(p.get("userid"));
            return u != null && u.follows.remove(p.get("atid")) ? sta(1, "已取消关注") : sta(2, "您未关注该会员");
        });
        on("online", p -> {
            if (p.get("title").isEmpty() || p.get("content").isEmpty()) return sta(2, "请输入标题和描述");
            s.messages.add(m("id", p.get("id"), "title", p.get("title"), "phone", p.get("phone"), "content", p.get("content"),
                    "time", System.currentTimeMillis() / 1000));
            return sta(1, "留言已提交");
        });
    }

    private Map<String, Object> circleRow(Circle c, String uid) {
        return m("id", c.id, "groupid", c.groupid, "title", c.title, "pic", c.pic,
                "yijiarurenshu", c.members.size(), "status", c.members.containsKey(uid) ? 2 : 1);
    }

    private void circles() {
        on("circle", p -> {
            List<Object> out = new ArrayList<>();
            for (Circle c : s.circles) if (c.type.equals(p.get("type"))) out.add(circleRow(c, p.get("userid")));
            return m("data", out);
        });
        on("add_circle", p -> {
            Circle c = s.circle(p.get("id"));
            if (s.member(p.get("userid")) == null) return sta(2, "请先登录");
            if (c == null) return sta(2, "圈子不存在");
            if (c.members.containsKey(p.get("userid"))) return sta(2, "您已加入该圈子");
            c.members.put(p.get("userid"), false);
            return sta(1, "加入成功");
        });
        on("out_circle", p -> {
            Circle c = s.circle(p.get("id"));
            if (c == null || !c.members.containsKey(p.get("userid"))) return sta(2, "您未加入该圈子");
            if (c.owner.equals(p.get("userid"))) return sta(2, "圈主不能退出圈子");
            c.members.remove(p.get("userid"));
            return sta(1, "已退出圈子");
        });
        on("qunzu", p -> {
            Circle c = s.circle(p.get("id"));
            return c == null ? sta(2, "圈子不存在") : m("sta", 1, "data", circleRow(c, ""));
        });
        on("chengyuan", p -> {
            Circle c = s.circle(p.get("id"));
            if (c == null) return sta(2, "圈子不存在");
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Boolean> e : c.members.entrySet()) {
                Member u = s.member(e.getKey());
                if ((u.name() + u.mobile).contains(p.get("keyword")))
                    out.add(m("userid", u.id, "username", u.name(), "avatar", u.avatar, "groupid", c.groupid, "jinyan", e.getValue() ? "2" : "1"));
            }
            return page(out, p.get("page"), (int) Math.max(1, num(p.get("listRows"))), "data");
        });
        String[][] acts = {{"jinyan_circle", "已禁止发言"}, {"jiechujinyan_circle", "已允许发言"}, {"yichu_circle", "已移出圈子"}};
        for (String[] act : acts)
            on(act[0], p -> {
                Circle c = s.circle(p.get("groupid"));
                String who = p.get("jyid");
                if (c == null) return sta(2, "圈子不存在");
                if (!c.owner.equals(p.get("userid"))) return sta(2, "只有圈主可以管理成员");
                if (!c.members.containsKey(who) || c.owner.equals(who)) return sta(2, "不能管理该成员");
                if (act[0].startsWith("yichu")) c.members.remove(who);
                else c.members.put(who, act[0].startsWith("jinyan"));
                return sta(1, act[1]);
            });
    }

    private void common() {
        on("mobile.market.proclass", p -> m("result", s.seed.get("types")));
        on("mobile.ajax.arealist", p -> m("return", s.seed.get("areas")));
        on("mobile.ajax.proclass", p -> s.seed.get("products"));
        on("mobile.ajax.partconfig", p -> s.seed.get("parts"));
        on("banner", p -> s.seed.get("banner"));
        for (String page : s.seed.getAsJsonObject("pages").keySet())
            on(page, p -> "<html><head><meta charset=\"utf-8\"></head><body>" + s.seed.getAsJsonObject("pages").get(page).getAsString() + "</body></html>");
    }
}
