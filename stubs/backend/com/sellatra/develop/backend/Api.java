// Stand-in for the app's backend (the real server can't be had here): every endpoint the app calls
// (APIService / WalletService, see /work/shared/survey/api.md), each doing its real work on the
// in-memory state of Db. Endpoints that nothing in the app calls are left out.
package com.sellatra.develop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sellatra.develop.backend.BackendServer.ApiError;
import static com.sellatra.develop.backend.BackendServer.Paged;
import static com.sellatra.develop.backend.BackendServer.Req;
import static com.sellatra.develop.backend.BackendServer.obj;

final class Api {

    interface Handler { Object handle(Req r); }

    static final class Route {
        final boolean auth; final Handler handler;
        Route(boolean auth, Handler handler) { this.auth = auth; this.handler = handler; }
    }

    final Map<String, Route> routes = new HashMap<>();
    private final Db db;

    private void pub(String verbPath, Handler h) { routes.put(verbPath, new Route(false, h)); }

    private void auth(String verbPath, Handler h) { routes.put(verbPath, new Route(true, h)); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static ApiError bad(String msg) { return new ApiError("A0400", msg); }

    private static String need(Req r, String k, String msg) {
        if (r.s(k).isEmpty()) throw bad(msg);
        return r.s(k);
    }

    /** page/limit (1-based) slice. */
    private static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * Math.max(limit, 1));
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(limit, 1))));
    }

    /** current/size page in the MyBatis-Plus shape APIPage reads. */
    private static Map<String, Object> apiPage(List<?> all, Req r) {
        int current = Math.max(r.i("current", 1), 1), size = Math.max(r.i("size", 1), 1);
        List<?> rec = page(all, current, size);
        return map("currentCount", rec.size(), "totalCount", all.size(), "page", current, "limit", size, "data", rec,
                "current", current, "total", all.size(), "records", rec, "size", size, "pages", (all.size() + size - 1) / size);
    }

    private static List<String> split(String s) {
        List<String> l = new ArrayList<>();
        for (String x : s.split("[,;|\\s]+")) if (!x.isEmpty()) l.add(x);
        return l;
    }

    private static Map<String, String> strMap(JsonElement e, String... keys) {
        JsonObject o = obj(e);
        if (o == null) return null;
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "");
        return m;
    }

    private static List<Map<String, String>> strList(JsonElement e, String... keys) {
        List<Map<String, String>> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) { Map<String, String> m = strMap(x, keys); if (m != null) l.add(m); }
        return l;
    }

    private Db.Trip trip(Req r, String key) {
        for (Db.Trip t : db.trips) if (t.id.equals(r.s(key)) && db.inTrip(t, r.me.id)) return t;
        throw bad("行程不存在");
    }

    Api(Db db) {
        this.db = db;
        account();
        profile();
        social();
        trips();
        content();
        wallet();
    }

    // ---- sign-in, codes, account ----

    private void account() {
        pub("POST /mrhs-admin/getsmscode", r -> {
            if (!r.s("mobile").matches("1\\d{10}")) throw bad("手机号格式错误");
            db.sendCode(r.s("mobile"), "sms");
            return null;
        });
        pub("POST /mrhs-admin/getemailcode", r -> {
            if (!r.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("邮箱格式错误");
            db.sendCode(r.s("email"), "email");
            return null;
        });
        pub("POST /mrhs-auth/oauth/token", r -> {
            JsonObject client = db.seed.getAsJsonObject("client");
            if (!r.s("client_id").equals(client.get("id").getAsString()) || !r.s("client_secret").equals(client.get("secret").getAsString())) {
                throw new ApiError("A0220", "客户端认证失败");
            }
            String mobile = r.s("mobile"), openid = r.s("openid");
            Db.Account a;
            boolean fresh = false;
            switch (r.i("loginType", 0)) {
                case 1: // phone + code: signs in, or opens the account on first sign-in
                    db.checkCode(need(r, "mobile", "手机号不能为空"), need(r, "verifyCode", "验证码不能为空"));
                    a = db.find("mobile", mobile);
                    if (a == null) { a = db.newAccount(); a.mobile = mobile; fresh = true; }
                    break;
                case 3: // WeChat openid
                    a = db.find("openid", need(r, "openid", "openid不能为空"));
                    if (a == null || a.mobile.isEmpty()) throw new ApiError("A0205", "请绑定手机号");
                    break;
                case 4: // phone registration
                    db.checkCode(need(r, "mobile", "手机号不能为空"), need(r, "verifyCode", "验证码不能为空"));
                    if (db.find("mobile", mobile) != null) throw new ApiError("A0111", "手机号已注册");
                    a = db.newAccount();
                    a.mobile = mobile;
                    fresh = true;
                    break;
                case 5: // e-mail registration
                    String email = need(r, "email", "邮箱不能为空");
                    if (need(r, "password", "密码不能为空").length() < 6) throw bad("密码至少6位");
                    if (!r.s("password").equals(r.s("confirmPassword"))) throw bad("两次输入的密码不一致");
                    db.checkCode(email, need(r, "verifyCode", "验证码不能为空"));
                    if (db.find("email", email) != null) throw new ApiError("A0111", "邮箱已注册");
                    a = db.newAccount();
                    a.email = email;
                    a.password = db.hmac(r.s("password"));
                    fresh = true;
                    break;
                case 6: // WeChat registration, or WeChat openid + phone binding
                    need(r, "openid", "openid不能为空");
                    a = db.find("openid", openid);
                    if (!mobile.isEmpty()) {
                        db.checkCode(mobile, need(r, "verifyCode", "验证码不能为空"));
                        Db.Account byPhone = db.find("mobile", mobile);
                        if (byPhone != null && (a != null && byPhone != a || !byPhone.openid.isEmpty() && !byPhone.openid.equals(openid))) throw new ApiError("A0111", "该手机号已绑定其他微信");
                        if (byPhone != null) a = byPhone;
                    }
                    if (a == null) { a = db.newAccount(); fresh = true; }
                    a.openid = openid;
                    if (!mobile.isEmpty()) a.mobile = mobile;
                    break;
                default:
                    throw bad("不支持的登录方式");
            }
            if (fresh) {
                try {
                    applyProfile(a, r);
                    if (!r.s("inviteCode").isEmpty()) fillInvite(a, r.s("inviteCode"));
                } catch (ApiError e) {
                    db.users.remove(a.id);
                    throw e;
                }
            }
            return db.issueToken(a, r.s("loginType").equals("3") || r.s("loginType").equals("6") ? "wechat" : "android");
        });
        auth("POST /mrhs-admin/verifymobile", r -> {
            if (!r.s("mobile").equals(r.me.mobile)) throw bad("手机号与当前账号不一致");
            db.checkCode(r.me.mobile, need(r, "verifyCode", "请输入验证码"));
            r.me.oldPhoneVerifiedAt = System.currentTimeMillis();
            return null;
        });
        auth("POST /mrhs-admin/modifymobile", r -> {
            String nm = r.s("newMobile");
            if (!nm.matches("1\\d{10}")) throw bad("手机号格式错误");
            if (!r.me.mobile.isEmpty() && (!r.s("mobile").equals(r.me.mobile) || System.currentTimeMillis() - r.me.oldPhoneVerifiedAt > 10 * 60_000)) {
                throw bad("请先验证原手机号");
            }
            db.checkCode(nm, need(r, "verifyCode", "请输入验证码"));
            Db.Account other = db.find("mobile", nm);
            if (other != null && other != r.me) throw new ApiError("A0111", "该手机号已被使用");
            r.me.mobile = nm;
            r.me.oldPhoneVerifiedAt = 0;
            return null;
        });
        auth("POST /mrhs-ums/members/cancelaccount", r -> {
            r.me.cancelled = true;
            r.me.mobile = r.me.openid = r.me.email = "";
            db.revokeTokens(r.me.id);
            return null;
        });
        pub("GET /mrhs-admin/admin/getAppVersionInfo", r -> {
            for (JsonElement e : db.seed.getAsJsonArray("versions")) {
                if (e.getAsJsonObject().get("appType").getAsInt() == r.i("appType", 2)) return e;
            }
            throw bad("无版本信息");
        });
    }

    // ---- own profile, media, verification ----

    /** Merges the non-empty profile fields of a request into the account, all checked before any is stored. */
    private void applyProfile(Db.Account a, Req r) {
        String n = r.s("nickname"), pt = r.s("payType");
        int sex = r.i("sex", 0), age = r.i("age", 0), year = Calendar.getInstance().get(Calendar.YEAR);
        if (age == 0 && r.i("birthyear", 0) > 1900) age = year - r.i("birthyear", 0);
        if (n.length() > 16) throw bad("昵称长度 8个中/英文以内");
        Db.Account other = db.find("nickname", n);
        if (other != null && other != a) throw new ApiError("A0111", "昵称重复，请重新输入");
        if (sex != 0 && sex != 1 && sex != 2) throw bad("请选择性别");
        if (age != 0 && (age < 18 || age > 109)) throw bad("请选择年龄");
        if (!pt.isEmpty() && !pt.matches("[123]")) throw bad("请选择付款方式");
        if (pt.equals("2") && !pt.equals(a.payType) && !db.isVip(a)) throw new ApiError("A0403", "开通VIP后才可以选择我请");
        Map<String, String> pr = strMap(r.j("province"), "provinceName", "provinceCode");
        Map<String, String> ci = strMap(r.j("city"), "cityName", "cityCode");
        List<Map<String, String>> cs = strList(r.j("countries"), "countryName", "countryCode");
        List<Map<String, String>> ws = strList(r.j("cities"), "cityName", "cityCode");
        List<Map<String, String>> qs = strList(r.j("questionList"), "questionId", "questionName", "answer");
        if (cs.size() > 5 || ws.size() > 5) throw bad("最多选择 5 个");
        for (Map<String, String> q : qs) if (q.get("answer").trim().isEmpty()) throw bad("答案不能为空");
        if (!n.isEmpty()) a.nickname = n;
        if (sex != 0) a.sex = sex;
        if (age != 0) { a.age = age; a.birthyear = String.valueOf(year - age); }
        if (!pt.isEmpty()) a.payType = pt;
        if (!r.s("avatar").isEmpty()) a.avatar = r.s("avatar");
        if (pr != null) a.province = pr;
        if (ci != null) a.city = ci;
        if (!cs.isEmpty()) a.countries = cs;
        if (!ws.isEmpty()) a.cities = ws;
        if (!qs.isEmpty()) a.questions = qs;
    }

    private void fillInvite(Db.Account a, String code) {
        if (!a.inviterId.isEmpty()) throw bad("邀请码已填写");
        Db.Account inviter = db.find("inviteCode", code);
        if (inviter == null || inviter == a) throw bad("邀请码无效");
        a.inviterId = inviter.id;
        Db.Award w = new Db.Award();
        w.id = db.nextId("W");
        w.userId = inviter.id;
        w.fromId = a.id;
        w.tickets = db.setting("inviteReward");
        w.time = Db.now();
        db.awards.add(w);
        inviter.tickets += w.tickets;
        db.notify(inviter.id, 1, "你邀请的好友已注册，获得 " + w.tickets + " 张机票");
    }

    private List<Object> mediaList(List<Db.Media> l, Req r) {
        List<Object> out = new ArrayList<>();
        for (Db.Media m : page(l, r.i("page", 1), r.i("limit", 20))) out.add(db.mediaJson(m));
        return out;
    }

    private void profile() {
        auth("GET /mrhs-ums/getuserinfo", r -> {
            String id = r.s("userId");
            if (id.isEmpty() || id.equals(r.me.id)) return db.userJson(r.me, true);
            return db.userJson(db.user(id), false);
        });
        // the album's "change avatar" reads the stored avatar back from the answer
        auth("POST /mrhs-ums/members/addFillUserinfo", r -> { applyProfile(r.me, r); return r.s("avatar").isEmpty() ? null : r.me.avatar; });
        auth("POST /mrhs-admin/checknickname", r -> {
            Db.Account other = db.find("nickname", need(r, "nickname", "昵称不能为空"));
            return map("isRepeat", other != null && other != r.me ? 1 : 0);
        });
        pub("GET /mrhs-admin/getquestionlist", r -> db.seed.get("questions"));
        pub("GET /mrhs-admin/getcountrylist", r -> db.seed.get("countries"));
        pub("GET /mrhs-admin/getworldcitylist", r -> db.seed.get("worldCities"));
        pub("GET /mrhs-admin/getcitylist", r -> db.seed.get("provinces"));
        auth("POST /mrhs-admin/getcosuploadtoken", r -> {
            String session = db.randomCode("abcdefghijklmnopqrstuvwxyz0123456789", 40);
            long start = System.currentTimeMillis() / 1000, end = start + 1800;
            db.cosTokens.put(session, end * 1000);
            String host = db.base.substring(0, db.base.length() - 1);
            return map("tmpSecretId", "local-" + r.me.id, "tmpSecretKey", db.hmac(session), "sessionToken", session,
                    "dir", "u" + r.me.id + "/", "host", host, "startTime", start, "expiredTime", end,
                    "bucket", "sellatra-local", "region", "local", "cosPath", "/upload/");
        });
        auth("GET /mrhs-admin/getuseralbum", r -> {
            String id = r.s("userId");
            return mediaList(id.isEmpty() ? r.me.album : db.user(id).album, r);
        });
        auth("POST /mrhs-admin/saveuserphoto", r -> {
            List<String> urls = split(need(r, "urls", "请选择图片"));
            for (String u : urls) {
                Db.Media m = new Db.Media();
                m.id = db.nextId("M");
                m.url = u;
                r.me.album.add(0, m);
            }
            return null;
        });
        auth("POST /mrhs-admin/deluserphoto", r -> {
            List<String> ids = split(need(r, "photoIds", "请选择要删除的图片"));
            r.me.album.removeIf(m -> ids.contains(m.id));
            return null;
        });
        auth("GET /mrhs-admin/getuserofflinevideo", r -> mediaList(r.me.videos, r));
        auth("POST /mrhs-admin/setuserverifyvideo", r -> {
            for (Db.Media m : r.me.videos) if (m.id.equals(r.s("videoId"))) { r.me.verifyVideoId = m.id; return null; }
            throw bad("视频不存在");
        });
        auth("POST /mrhs-admin/deluserverifyvideo", r -> {
            List<String> ids = split(need(r, "videoIds", "请选择要删除的视频"));
            r.me.videos.removeIf(m -> ids.contains(m.id));
            if (ids.contains(r.me.verifyVideoId)) r.me.verifyVideoId = "";
            return null;
        });
        auth("GET /mrhs-admin/getuserverifyvideo", r -> {
            Db.Account a = r.s("userId").isEmpty() ? r.me : db.user(r.s("userId"));
            for (Db.Media m : a.videos) if (m.id.equals(a.verifyVideoId)) return db.mediaJson(m);
            return db.mediaJson(new Db.Media());
        });
        auth("POST /mrhs-admin/submitverify", r -> {
            String stream = need(r, "streamId", "视频不存在");
            if (!stream.matches("[A-Za-z0-9_-]{1,100}")) throw bad("视频不存在");
            Db.Media m = new Db.Media();
            m.id = db.nextId("V");
            m.url = db.base + "files/record/" + stream + ".mp4";
            r.me.videos.add(0, m);
            db.verifySubmissions.add(Map.of("userId", r.me.id, "streamId", stream, "videoId", m.id, "status", "pending", "time", Db.now()));
            return null;
        });
        auth("POST /mrhs-admin/applyauth", r -> auth(r, false));
        auth("POST /mrhs-admin/applyadvancedauth", r -> auth(r, true));
        auth("POST /mrhs-ums/members/updateWechat", r -> {
            String w = r.s("wechat");
            if (!w.matches("[A-Za-z0-9_-]{3,40}")) throw bad("微信号格式错误");
            r.me.wechat = w;
            return null;
        });
        auth("GET /mrhs-ums/members/getInviteCode", r -> r.me.inviterId.isEmpty() ? "" : db.users.get(r.me.inviterId).inviteCode);
        auth("POST /mrhs-ums/members/saveInviteCode", r -> { fillInvite(r.me, need(r, "inviteCode", "请输入邀请码")); return null; });
        auth("GET /mrhs-ums/members/updateLocation", r -> {
            try {
                double lat = Double.parseDouble(r.s("latitude")), lng = Double.parseDouble(r.s("longitude"));
                if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new NumberFormatException();
                r.me.lat = lat;
                r.me.lng = lng;
            } catch (NumberFormatException e) { throw bad("定位信息错误"); }
            return null;
        });
        auth("GET /mrhs-ums/usersearch/get", r -> r.me.filter);
        auth("POST /mrhs-ums/usersearch/submit", r -> {
            int from = r.i("startAge", 18), to = r.i("endAge", 99);
            if (from < 18 || to > 99 || from > to || !r.s("sex").matches("[012]?")) throw bad("筛选条件错误");
            r.me.filter = new LinkedHashMap<>(Map.of("startAge", String.valueOf(from), "endAge", String.valueOf(to),
                    "sex", r.s("sex").isEmpty() ? "0" : r.s("sex")));
            return null;
        });
    }

    private Object auth(Req r, boolean advanced) {
        if (r.me.authStatus == 1) throw bad("已完成认证");
        String name = r.s("realname"), card = r.s("idcard");
        if (name.isEmpty() || card.isEmpty()) throw bad("输入内容不能为空");
        if (!card.matches("\\d{15}|\\d{17}[\\dXx]")) throw bad("身份证号格式错误");
        if (advanced && (r.s("idcardFront").isEmpty() || r.s("idcardBack").isEmpty())) throw bad("请上传身份证照片");
        r.me.authStatus = 2;
        db.authApplications.add(Map.of("userId", r.me.id, "realname", name, "idcard", card, "advanced", String.valueOf(advanced),
                "idcardFront", r.s("idcardFront"), "idcardBack", r.s("idcardBack"), "time", Db.now()));
        db.notify(r.me.id, 1, "认证信息提交完成，请等待审核");
        return null;
    }

    // ---- home deck, likes, matches, friends, notices ----

    private List<Db.Account> candidates(Db.Account me, boolean nearby) {
        int from = 0, to = 200;
        try { from = Integer.parseInt(me.filter.get("startAge")); } catch (RuntimeException ignored) { }
        try { to = Integer.parseInt(me.filter.get("endAge")); } catch (RuntimeException ignored) { }
        String sex = me.filter.getOrDefault("sex", "0");
        List<Db.Account> l = new ArrayList<>();
        for (Db.Account a : db.users.values()) {
            if (a == me || a.cancelled || !db.complete(a) || a.age < from || a.age > to) continue;
            if (!sex.equals("0") && !sex.isEmpty() && !sex.equals(String.valueOf(a.sex))) continue;
            if (nearby && a.lat == null) continue;
            l.add(a);
        }
        long now = System.currentTimeMillis();
        if (nearby) {
            if (me.lat == null) throw bad("请先开启定位");
            l.sort(Comparator.comparingDouble(a -> Math.hypot(a.lat - me.lat, (a.lng - me.lng) * Math.cos(Math.toRadians(me.lat)))));
        } else {
            l.sort(Comparator.<Db.Account>comparingInt(a -> a.boostUntil > now ? 0 : 1)
                    .thenComparingInt(a -> -common(me.countries, a.countries, "countryCode") - common(me.cities, a.cities, "cityCode"))
                    .thenComparing(a -> a.id));
        }
        return l;
    }

    private static int common(List<Map<String, String>> x, List<Map<String, String>> y, String key) {
        int n = 0;
        for (Map<String, String> a : x) for (Map<String, String> b : y) if (a.get(key).equals(b.get(key))) n++;
        return n;
    }

    private void social() {
        auth("GET /mrhs-ums/gethomeuserlist", r -> {
            List<Db.Account> all = candidates(r.me, r.s("type").equals("2"));
            List<Object> out = new ArrayList<>();
            for (Db.Account a : page(all, r.i("page", 1), r.i("limit", 20))) {
                if (!db.likes.containsKey(r.me.id + ">" + a.id)) out.add(db.userJson(a, false));
            }
            return new Paged(out, all.size());
        });
        auth("POST /mrhs-admin/handlelike", r -> {
            Db.Account him = db.user(need(r, "hisId", "用户不存在"));
            if (him == r.me) throw bad("不能操作自己");
            int opt = r.i("opt", -1);
            if (opt != 0 && opt != 1) throw bad("参数错误");
            boolean had = db.matches.containsKey(Db.pair(r.me.id, him.id));
            db.like(r.me.id, him.id, opt);
            Db.Match m = db.matches.get(Db.pair(r.me.id, him.id));
            if (m != null && !had) {
                db.notify(him.id, 2, r.me.nickname + " 和你互相喜欢，配对成功");
                db.notify(r.me.id, 2, "你和 " + him.nickname + " 互相喜欢，配对成功");
            }
            return map("onlineStatus", db.online(him) ? 1 : 0, "bothLike", m != null ? 1 : 0);
        });
        auth("GET /mrhs-admin/getmatchlist", r -> {
            List<Db.Match> mine = new ArrayList<>();
            for (Db.Match m : db.matches.values()) if (m.a.equals(r.me.id) || m.b.equals(r.me.id)) mine.add(m);
            mine.sort(Comparator.comparingLong((Db.Match m) -> -m.time));
            List<Object> out = new ArrayList<>();
            for (Db.Match m : page(mine, r.i("page", 1), r.i("limit", 20))) {
                Db.Account other = db.users.get(m.a.equals(r.me.id) ? m.b : m.a);
                if (!other.cancelled) out.add(db.matchJson(m.id, other, m.newFor.contains(r.me.id)));
            }
            return out;
        });
        auth("GET /mrhs-admin/getfanslist", r -> {
            List<Db.Like> fans = fans(r.me);
            fans.sort(Comparator.comparingLong((Db.Like l) -> -l.time));
            List<Object> out = new ArrayList<>();
            for (Db.Like l : page(fans, r.i("page", 1), r.i("limit", 20))) {
                out.add(db.matchJson(l.id, db.users.get(l.from), !l.seen));
                l.seen = true;
            }
            return out;
        });
        auth("POST /mrhs-admin/removematchnewstatus", r -> {
            for (Db.Match m : db.matches.values()) if (m.id.equals(r.s("id"))) { m.newFor.remove(r.me.id); return null; }
            throw bad("配对不存在");
        });
        auth("POST /mrhs-admin/removefans", r -> {
            Db.Like l = db.likes.get(r.s("hisId") + ">" + r.me.id);
            if (l == null || l.opt != 1) throw bad("对方不在喜欢我的列表中");
            l.removed = true;
            return null;
        });
        auth("POST /mrhs-admin/addfriend", r -> {
            Db.Account him = db.user(need(r, "hisId", "用户不存在"));
            if (him == r.me) throw bad("不能添加自己");
            int opt = r.i("opt", 1) == 1 ? 1 : 0;
            Map<String, Integer> o = db.friendOpts.computeIfAbsent(Db.pair(r.me.id, him.id), k -> new HashMap<>());
            boolean was = db.isFriend(r.me.id, him.id);
            o.put(r.me.id, opt);
            Integer his = o.get(him.id);
            int status = opt == 1 && Integer.valueOf(1).equals(his) ? 1 : opt == 0 || Integer.valueOf(0).equals(his) ? 2 : 0;
            if (status == 1 && !was) {
                db.notify(him.id, 3, "你已和 " + r.me.nickname + " 成为好友");
                db.notify(r.me.id, 3, "你已和 " + him.nickname + " 成为好友");
                // the real backend adds the pair on the IM server through its REST API
                com.tencent.imsdk.v2.IMStandIn.makeFriends(r.me.id, him.id);
            }
            return map("friendStatus", status);
        });
        auth("GET /mrhs-admin/getuseronlinestatus", r -> map("onlineStatus", db.online(db.user(r.s("userId"))) ? 1 : 0));
        auth("GET /mrhs-admin/getusersig", r -> map("userSig", db.userSig(r.me.id)));
        auth("GET /mrhs-ums/dynamic/queryWxChat", r -> {
            Db.Account him = db.user(need(r, "userId", "用户不存在"));
            if (him.wechat.isEmpty() || him == r.me) return him.wechat;
            db.spend(r.me, 2, him.id);
            return him.wechat;
        });
        auth("GET /mrhs-admin/getnoticecount", r -> {
            int ann = 0, sys = 0, match = 0, likes = 0;
            for (JsonObject a : announcementsFor(r.me)) if (!db.announceRead.contains(a.get("id").getAsString() + ":" + r.me.id)) ann++;
            for (Map<String, Object> n : db.notifies) if (n.get("userId").equals(r.me.id) && n.get("viewStatus").equals(0)) sys++;
            for (Db.Match m : db.matches.values()) if (m.newFor.contains(r.me.id)) match++;
            for (Db.Like l : fans(r.me)) if (!l.seen) likes++;
            return map("announceCount", ann, "sysNoticeCount", sys, "newLikeCount", likes, "newMatchCount", match);
        });
        auth("GET /mrhs-admin/getnotifylist", r -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = db.notifies.size() - 1; i >= 0; i--) if (db.notifies.get(i).get("userId").equals(r.me.id)) mine.add(db.notifies.get(i));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : page(mine, r.i("page", 1), r.i("limit", 20))) {
                out.add(new LinkedHashMap<>(n));
                n.put("viewStatus", 1);
            }
            return out;
        });
        auth("GET /mrhs-admin/getannouncelist", r -> {
            List<JsonObject> out = page(announcementsFor(r.me), r.i("page", 1), r.i("limit", 20));
            for (JsonObject a : out) db.announceRead.add(a.get("id").getAsString() + ":" + r.me.id);
            return out;
        });
        auth("GET /mrhs-admin/getannuncedetail", r -> {
            for (JsonObject a : announcementsFor(r.me)) {
                if (a.get("id").getAsString().equals(r.s("id"))) { db.announceRead.add(r.s("id") + ":" + r.me.id); return a; }
            }
            throw bad("公告不存在");
        });
        auth("POST /mrhs-admin/admin/sendAnnounce", r -> {
            if (!r.s("userId").equals(r.me.id)) throw bad("参数错误");
            for (JsonObject a : db.announcements) if (a.has("target") && a.get("target").getAsString().equals(r.me.id)) return null;
            JsonObject a = db.seed.getAsJsonObject("welcome").deepCopy();
            a.addProperty("id", db.nextId("A"));
            a.addProperty("createDate", Db.now());
            a.addProperty("pushDate", Db.now());
            a.addProperty("target", r.me.id);
            db.announcements.add(a);
            return null;
        });
        pub("GET /mrhs-admin/getadvertlist", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.seed.getAsJsonArray("ads")) if (e.getAsJsonObject().get("position").getAsInt() == r.i("position", -1)) out.add(e);
            return out;
        });
        pub("GET /mrhs-admin/dictionaries/getdict", r -> {
            JsonElement d = db.seed.getAsJsonObject("dicts").get(r.s("typeCode"));
            return d == null ? new JsonArray() : d;
        });
        auth("POST /mrhs-admin/reportuser", r -> {
            Db.Account him = db.user(need(r, "hisId", "用户不存在"));
            need(r, "content", "举报内容不能为空");
            if (!inDict("report_user_type", r.i("type", -1))) throw bad("选择举报类型");
            db.reports.add(Map.of("userId", r.me.id, "hisId", him.id, "content", r.s("content"), "urls", String.join(",", split(r.s("urls"))),
                    "type", r.s("type"), "time", Db.now()));
            db.notify(r.me.id, 1, "举报已提交，我们会尽快处理");
            return null;
        });
        auth("POST /mrhs-admin/applyfeedback", r -> {
            need(r, "content", "反馈内容不能为空");
            db.feedbacks.add(Map.of("userId", r.me.id, "mobile", r.s("mobile"), "content", r.s("content"),
                    "urls", String.join(",", split(r.s("urls"))), "time", Db.now()));
            return null;
        });
    }

    private List<Db.Like> fans(Db.Account me) {
        List<Db.Like> l = new ArrayList<>();
        for (Db.Like x : db.likes.values()) {
            if (x.to.equals(me.id) && x.opt == 1 && !x.removed && !db.users.get(x.from).cancelled && !db.likes.containsKey(me.id + ">" + x.from)) l.add(x);
        }
        return l;
    }

    private List<JsonObject> announcementsFor(Db.Account me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : db.announcements) if (!a.has("target") || a.get("target").getAsString().equals(me.id)) l.add(a);
        l.sort(Comparator.comparing((JsonObject a) -> a.get("pushDate").getAsString()).reversed());
        return l;
    }

    private boolean inDict(String code, int value) {
        for (JsonElement e : db.seed.getAsJsonObject("dicts").getAsJsonArray(code)) if (e.getAsJsonObject().get("value").getAsInt() == value) return true;
        return false;
    }

    // ---- journeys (trips) and appointment records ----

    private static String[] dates(Req r) {
        String s = r.s("tripStartDate"), e = r.s("tripEndDate");
        long a = Db.parse(s), b = Db.parse(e);
        if (a < 0 || b < 0) throw bad("请选择时间");
        if (b < a) throw bad("结束时间不能早于开始时间");
        return new String[]{s, e};
    }

    private List<Object> tripList(Req r, int status) {
        List<Db.Trip> l = new ArrayList<>();
        for (Db.Trip t : db.trips) if (db.inTrip(t, r.me.id) && !t.hidden.contains(r.me.id) && db.status(t) == status) l.add(t);
        l.sort(Comparator.comparing((Db.Trip t) -> t.createTime).thenComparing(t -> t.id).reversed());
        List<Object> out = new ArrayList<>();
        for (Db.Trip t : page(l, r.i("page", 1), r.i("limit", 20))) out.add(db.tripJson(t, r.me.id));
        return out;
    }

    private static boolean side(Db.Trip t, String id) { return t.userId.equals(id) || t.partnerId.equals(id); }

    private String other(Db.Trip t, String id) { return t.userId.equals(id) ? t.partnerId : t.userId; }

    private void trips() {
        auth("POST /mrhs-admin/starttrip", r -> {
            Db.Account p = db.user(need(r, "partnerId", "请选择同行伙伴"));
            if (p == r.me) throw bad("不能和自己发起行程");
            Db.Trip t = new Db.Trip();
            t.id = db.nextId("T");
            t.userId = r.me.id;
            t.partnerId = p.id;
            t.groupId = r.s("groupId");
            t.arrival = need(r, "arrival", "请输入目的地");
            String[] d = dates(r);
            t.start = d[0];
            t.end = d[1];
            t.createTime = Db.now();
            t.members.addAll(split(r.s("groupUserIds")));
            t.members.removeIf(id -> !db.users.containsKey(id));
            t.members.add(r.me.id);
            t.members.add(p.id);
            db.trips.add(t);
            db.notify(p.id, 4, r.me.nickname + " 邀请你一起前往" + t.arrival);
            return db.tripJson(t, r.me.id);
        });
        auth("GET /mrhs-admin/gettriplist", r -> tripList(r, r.i("tripStatus", 1)));
        auth("POST /mrhs-admin/agreetripstart", r -> startAnswer(r, 1));
        auth("POST /mrhs-admin/refusetripstart", r -> startAnswer(r, 2));
        auth("POST /mrhs-admin/applycanceltrip", r -> {
            Db.Trip t = trip(r, "id");
            int st = db.status(t);
            if (!side(t, r.me.id) || (st != 1 && st != 2) || (st == 1 && !t.userId.equals(r.me.id))) throw bad("当前行程不可取消"); // the invited side refuses instead
            String reason = need(r, "cancelReason", "请输入取消原因");
            if (reason.length() > 40) throw bad("取消原因不能超过40字");
            t.state = 3;
            t.cancelReason = reason;
            t.edit = null;
            db.notify(other(t, r.me.id), 4, r.me.nickname + " 取消了前往" + t.arrival + "的行程：" + reason);
            return null;
        });
        auth("POST /mrhs-admin/applyedittrip", r -> {
            Db.Trip t = trip(r, "id");
            int st = db.status(t);
            String arrival = need(r, "arrival", "请输入目的地");
            String[] d = dates(r);
            if (st == 1 && t.userId.equals(r.me.id)) {
                t.arrival = arrival;
                t.start = d[0];
                t.end = d[1];
                db.notify(t.partnerId, 4, r.me.nickname + " 修改了行程：前往" + arrival);
                return null;
            }
            if (st != 2 || !side(t, r.me.id)) throw bad("当前行程不可修改");
            if (t.edit != null) throw bad("已有待确认的修改");
            t.edit = new HashMap<>(Map.of("arrival", arrival, "start", d[0], "end", d[1], "by", r.me.id));
            db.notify(other(t, r.me.id), 4, r.me.nickname + " 申请修改行程：前往" + arrival + "，" + d[0] + " 至 " + d[1]);
            return null;
        });
        auth("POST /mrhs-admin/agreetripedit", r -> editAnswer(r, true));
        auth("POST /mrhs-admin/refusetripedit", r -> editAnswer(r, false));
        auth("POST /mrhs-admin/revoketripedit", r -> {
            Db.Trip t = trip(r, "id");
            if (t.edit == null || !t.edit.get("by").equals(r.me.id)) throw bad("没有可撤回的修改");
            t.edit = null;
            return null;
        });
        auth("POST /mrhs-admin/deltrip", r -> {
            Db.Trip t = trip(r, "id");
            int st = db.status(t);
            if (st != 4 && st != 6) throw bad("行程未结束，无法删除");
            t.hidden.add(r.me.id);
            return null;
        });
        auth("POST /mrhs-admin/feedbacktrip", r -> {
            Db.Trip t = trip(r, "tripId");
            int st = db.status(t);
            if (st != 3 && st != 4) throw bad("行程尚未开始");
            need(r, "content", "内容不能为空");
            if (!inDict("trip_feedback_type", r.i("type", -1))) throw bad("选择反馈类型");
            db.tripFeedbacks.add(Map.of("tripId", t.id, "userId", r.me.id, "type", r.s("type"), "content", r.s("content"),
                    "urls", String.join(",", split(r.s("urls"))), "time", Db.now()));
            return null;
        });
        auth("GET /mrhs-admin/getagreelist", r -> {
            int st = r.i("tripStatus", 4);
            if (st != 4 && st != 6) throw bad("参数错误");
            return tripList(r, st);
        });
        auth("POST /mrhs-admin/agreebatchdel", r -> {
            List<String> ids = split(need(r, "ids", "请选择要删除的记录"));
            for (Db.Trip t : db.trips) {
                if (ids.contains(t.id) && db.inTrip(t, r.me.id) && (db.status(t) == 4 || db.status(t) == 6)) t.hidden.add(r.me.id);
            }
            return null;
        });
    }

    private Object startAnswer(Req r, int state) {
        Db.Trip t = trip(r, "id");
        if (!t.partnerId.equals(r.me.id) || db.status(t) != 1) throw bad("当前行程不可操作");
        t.state = state;
        db.notify(t.userId, 4, r.me.nickname + (state == 1 ? " 同意了" : " 拒绝了") + "前往" + t.arrival + "的行程邀请");
        return null;
    }

    private Object editAnswer(Req r, boolean agree) {
        Db.Trip t = trip(r, "id");
        if (t.edit == null || t.edit.get("by").equals(r.me.id) || !side(t, r.me.id) || db.status(t) != 2) throw bad("没有待确认的修改");
        if (agree) {
            t.arrival = t.edit.get("arrival");
            t.start = t.edit.get("start");
            t.end = t.edit.get("end");
        }
        db.notify(t.edit.get("by"), 4, r.me.nickname + (agree ? " 同意了" : " 拒绝了") + "你的行程修改");
        t.edit = null;
        return null;
    }

    // ---- forum dynamics, invites, help, agreements ----

    private Map<String, Object> dynJson(Db.Dyn d) {
        Db.Account a = db.users.get(d.userId);
        String area = db.areaName(d.areaId);
        return map("id", d.id, "areaId", d.areaId, "cost", d.cost, "createTime", d.createTime, "peopleNum", d.peopleNum,
                "planStartTime", d.planStartTime, "timeType", d.timeType, "topTime", d.topTime, "travel", d.travel, "userId", d.userId,
                "top", d.topUntil > System.currentTimeMillis() ? 0 : 1, "avatar", a.avatar, "nickName", a.nickname,
                "areaName", area == null ? "" : area, "sex", a.sex, "age", a.age);
    }

    private List<Object> dynList(String sex, String userId) {
        long now = System.currentTimeMillis();
        List<Db.Dyn> l = new ArrayList<>();
        for (Db.Dyn d : db.dynamics) {
            Db.Account a = db.users.get(d.userId);
            if (a == null || a.cancelled || (userId != null && !d.userId.equals(userId))) continue;
            if ((sex.equals("1") || sex.equals("2")) && !sex.equals(String.valueOf(a.sex))) continue;
            l.add(d);
        }
        l.sort(Comparator.comparingInt((Db.Dyn d) -> d.topUntil > now ? 0 : 1)
                .thenComparing((Db.Dyn d) -> d.topUntil > now ? d.topTime : "", Comparator.reverseOrder())
                .thenComparing((Db.Dyn d) -> d.createTime, Comparator.reverseOrder()));
        List<Object> out = new ArrayList<>();
        for (Db.Dyn d : l) out.add(dynJson(d));
        return out;
    }

    private List<Object> inviteRecords(Db.Account me, boolean awardsOnly) {
        List<Object> out = new ArrayList<>();
        for (int i = db.awards.size() - 1; i >= 0; i--) {
            Db.Award w = db.awards.get(i);
            if (!w.userId.equals(me.id)) continue;
            Db.Account a = db.users.get(w.fromId);
            out.add(map("id", awardsOnly ? w.id : a.id, "avatar", a.avatar, "nickname", a.nickname,
                    "regTime", awardsOnly ? w.time : a.regTime, "ticketCount", w.tickets));
        }
        return out;
    }

    private void content() {
        auth("GET /mrhs-ums/dynamic/userDynamicList", r -> apiPage(dynList(r.s("sex"), null), r));
        auth("GET /mrhs-ums/dynamic/myList", r -> apiPage(dynList("", r.me.id), r));
        auth("POST /mrhs-ums/dynamic/add", r -> {
            Db.Dyn d = new Db.Dyn();
            d.areaId = r.s("areaId");
            if (db.areaName(d.areaId) == null) throw bad("请选择旅游目的地");
            d.peopleNum = r.i("peopleNum", 0);
            if (d.peopleNum < 2 || d.peopleNum > 10) throw bad("请选择人数");
            d.timeType = r.s("timeType");
            if (!d.timeType.matches("[1-5]")) throw bad("请选择时间");
            d.planStartTime = r.s("planStartTime");
            if (d.timeType.equals("3") && d.planStartTime.isEmpty()) throw bad("请选择时间");
            d.cost = r.i("cost", 0);
            if (d.cost < 1 || d.cost > 3) throw bad("请选择付费方式");
            if (d.cost == 3 && !db.isVip(r.me)) throw new ApiError("A0403", "开通VIP后才可以选择我请");
            d.travel = r.i("travel", 0);
            if (d.travel < 1 || d.travel > 4) throw bad("请选择出行方式");
            db.spend(r.me, 3, "");
            d.id = db.nextId("D");
            d.userId = r.me.id;
            d.createTime = Db.now();
            db.dynamics.add(d);
            return null;
        });
        auth("GET /mrhs-ums/userTicket/dynamicTop", r -> {
            for (Db.Dyn d : db.dynamics) {
                if (!d.id.equals(r.s("id")) || !d.userId.equals(r.me.id)) continue;
                if (d.topUntil > System.currentTimeMillis()) throw bad("该动态已置顶");
                db.spend(r.me, 6, "");
                d.topTime = Db.now();
                d.topUntil = System.currentTimeMillis() + db.setting("pinHours") * 3600_000L;
                return null;
            }
            throw bad("动态不存在");
        });
        // the older screens' /api board: categories, posts, the address (job 37)
        auth("GET /api/category", r -> {
            List<JsonElement> l = new ArrayList<>();
            db.seed.getAsJsonArray("categories").forEach(l::add);
            return map("page", r.i("page", 0), "limit", r.i("limit", 20), "total", l.size(), "data", page(l, r.i("page", 0) + 1, r.i("limit", 20)));
        });
        auth("GET /api/post", r -> map("page", r.i("page", 0), "limit", r.i("limit", 20), "total", db.posts.size(),
                "data", page(db.posts, r.i("page", 0) + 1, r.i("limit", 20))));
        auth("POST /api/post", r -> {
            JsonObject category = null;
            for (JsonElement e : db.seed.getAsJsonArray("categories")) if (e.getAsJsonObject().get("_id").getAsString().equals(r.s("category"))) category = e.getAsJsonObject();
            if (category == null) throw bad("分类不存在");
            String content = need(r, "content", "内容不能为空"), at = Db.now();
            db.posts.add(0, map("_id", db.nextId("P"), "owner", db.userJson(r.me, false), "title", r.s("title"), "content", content, "stick", 0,
                    "category", category, "extension", "", "commentCount", 0, "likeCount", 0, "deleteAt", "", "createAt", at, "updateAt", at));
            return null;
        });
        // the address (job 37), the nickname and the signature (their edit screens) each sent alone
        auth("PUT /api/sign/info", r -> {
            if (r.p.containsKey("address")) r.me.address = need(r, "address", "地址不能为空");
            applyProfile(r.me, r);
            if (!r.s("signature").isEmpty()) r.me.signature = r.s("signature");
            return db.userJson(r.me, true);
        });
        auth("GET /mrhs-admin/getinvitecode", r -> map("inviteCode", r.me.inviteCode));
        auth("GET /mrhs-admin/getposter", r -> map("postURL", db.base + "files/poster.png"));
        auth("GET /mrhs-ums/userInviter/inviteList", r -> apiPage(inviteRecords(r.me, false), r));
        auth("GET /mrhs-ums/userInviter/awardList", r -> apiPage(inviteRecords(r.me, true), r));
        pub("GET /mrhs-admin/getfaqlist", r -> {
            List<JsonElement> l = new ArrayList<>();
            db.seed.getAsJsonArray("faq").forEach(l::add);
            return page(l, r.i("page", 1), r.i("limit", 20));
        });
        pub("GET /mrhs-admin/getfaqinfo", r -> {
            for (JsonElement e : db.seed.getAsJsonArray("faq")) if (e.getAsJsonObject().get("id").getAsString().equals(r.s("id"))) return e;
            throw bad("内容不存在");
        });
        pub("GET /mrhs-admin/getagreement", r -> {
            for (JsonElement e : db.seed.getAsJsonArray("agreements")) if (e.getAsJsonObject().get("type").getAsInt() == r.i("type", 0)) return e;
            throw bad("协议不存在");
        });
    }

    // ---- tickets, VIP, payment ----

    private void wallet() {
        auth("GET /mrhs-ums/definition/getPriceDefinitionList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.seed.getAsJsonArray("prices")) if (e.getAsJsonObject().get("kind").getAsString().equals(r.s("type"))) out.add(e);
            return out;
        });
        auth("POST /mrhs-ums/pay/go", r -> {
            JsonObject price = db.price(r.s("definitionId"));
            String payType = r.s("payType");
            if (!payType.equals("1") && !payType.equals("2")) throw bad("不支持的支付方式");
            Db.Order o = new Db.Order();
            o.id = db.nextId("O");
            o.userId = r.me.id;
            o.definitionId = price.get("id").getAsString();
            o.payType = payType;
            o.money = price.get("money").getAsDouble();
            o.createTime = Db.now();
            db.orders.add(o);
            String nonce = db.randomCode("abcdefghijklmnopqrstuvwxyz0123456789", 16), ts = String.valueOf(System.currentTimeMillis() / 1000);
            if (payType.equals("2")) {
                // Unlike WeChat Pay, whose app payment sign is computed with the merchant key over
                // appid, partnerid, prepayid, package, noncestr and timestamp, this stub fixes
                // appId and partnerId to constant values and signs only the order id, nonce and
                // timestamp through db.hmac.
                return map("appId", "wx-local", "nonceStr", nonce, "packageValue", "Sign=WXPay", "partnerId", "local",
                        "prepayId", o.id, "sign", db.hmac(o.id + nonce + ts), "timeStamp", ts);
            }
            String info = "out_trade_no=" + o.id + "&total_amount=" + String.format("%.2f", o.money) + "&subject=" + o.definitionId + "&timestamp=" + ts;
            return info + "&sign=" + db.hmac(info);
        });
        auth("GET /mrhs-ums/userTicket/getNeedTicket", r -> db.cost(r.me, r.i("type", 0), r.s("otherId")));
        auth("GET /mrhs-ums/userTicket/sendMessage", r -> {
            Db.Account him = db.user(need(r, "userId", "用户不存在"));
            db.spend(r.me, 1, him.id);
            return null;
        });
        auth("GET /mrhs-ums/userProject/findList", r -> db.seed.get("ticketCosts"));
        auth("GET /mrhs-ums/userTicket/experienceVip", r -> {
            if (r.me.isPayExpVip != 0) throw bad("已兑换过体验VIP");
            db.spend(r.me, 4, "");
            db.extendVip(r.me, Calendar.DAY_OF_MONTH, db.setting("expVipDays"));
            r.me.isPayExpVip = 1;
            return map("expireDate", r.me.vipExpireDate);
        });
        auth("GET /mrhs-ums/userTicket/hundredCall", r -> {
            if (r.me.sex == 0) throw bad("请先完善资料");
            List<Db.Account> targets = new ArrayList<>();
            for (Db.Account a : db.users.values()) {
                if (a.sex != 0 && a.sex != r.me.sex && !a.cancelled && !db.likes.containsKey(r.me.id + ">" + a.id)) targets.add(a);
            }
            if (targets.isEmpty()) throw bad("暂无可打招呼的用户");
            db.spend(r.me, 7, "");
            for (Db.Account a : targets.subList(0, Math.min(100, targets.size()))) {
                db.like(r.me.id, a.id, 1);
                db.notify(a.id, 2, r.me.nickname + " 向你打了招呼");
            }
            return null;
        });
        auth("GET /mrhs-ums/userTicket/strongExposure", r -> {
            db.spend(r.me, 5, "");
            r.me.boostUntil = Math.max(r.me.boostUntil, System.currentTimeMillis()) + db.setting("boostHours") * 3600_000L;
            return null;
        });
    }
}
