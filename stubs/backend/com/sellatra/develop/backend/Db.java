// Stand-in for the app's backend (the real server can't be had here): its in-memory state, seeded
// from stubs/backend/seed.json, and the rules shared by several endpoints (accounts, tokens, codes,
// ticket costs and spending, VIP, payment orders, notices, JSON views of users and trips).
package com.sellatra.develop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static com.sellatra.develop.backend.BackendServer.ApiError;
import static com.sellatra.develop.backend.BackendServer.GSON;

final class Db {

    static final class Media { String id = "", url = "", videoAvatar = ""; int videoType = 1; }

    static final class Account {
        String id = "", mobile = "", email = "", password = "", openid = "", nickname = "", avatar = "", payType = "",
                wechat = "", inviteCode = "", inviterId = "", vipExpireDate = "", birthyear = "", regTime = "",
                lastLoginTime = "", lastLoginTerminal = "", verifyVideoId = "", address = "", signature = "";
        int sex, age, tickets, isPayExpVip, authStatus;
        Map<String, String> province, city;
        List<Map<String, String>> countries = new ArrayList<>(), cities = new ArrayList<>(), questions = new ArrayList<>();
        Map<String, String> filter = new LinkedHashMap<>(Map.of("startAge", "18", "endAge", "35", "sex", "0"));
        Double lat, lng;
        boolean online, cancelled;
        long lastSeen, boostUntil;
        long oldPhoneVerifiedAt;
        List<Media> album = new ArrayList<>(), videos = new ArrayList<>();
    }

    static final class Like { String id, from, to; int opt; long time; boolean seen, removed; }

    static final class Match { String id, a, b; long time; Set<String> newFor = new HashSet<>(); }

    static final class Trip {
        String id, userId, partnerId, groupId = "", arrival, start, end, cancelReason = "", createTime;
        Set<String> members = new HashSet<>(), hidden = new HashSet<>();
        int state; // 0 waiting for the partner, 1 agreed, 2 refused, 3 cancelled
        Map<String, String> edit; // a proposed change waiting for the other side: arrival, start, end, by
    }

    static final class Dyn {
        String id = "", areaId = "", createTime = "", planStartTime = "", timeType = "", topTime = "", userId = "";
        int cost, peopleNum, travel;
        long topUntil;
    }

    static final class Order { String id, userId, definitionId, payType; double money; boolean paid; String createTime; }

    static final class Award { String id, userId, fromId, time; int tickets; }

    final String base;
    final JsonObject seed;
    final SecureRandom rnd = new SecureRandom();
    private final byte[] secret = new byte[32];
    private int seq = 1000;

    final Map<String, Account> users = new LinkedHashMap<>();
    final Map<String, String[]> tokens = new HashMap<>();       // token -> {userId, expiry millis}
    final Map<String, String[]> codes = new HashMap<>();        // phone/e-mail -> {code, expiry millis}
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Long> cosTokens = new HashMap<>();        // sessionToken -> expiry millis
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Like> likes = new LinkedHashMap<>();      // from>to
    final Map<String, Match> matches = new LinkedHashMap<>();   // sorted pair key
    final Map<String, Map<String, Integer>> friendOpts = new HashMap<>();
    final Set<String> unlocks = new HashSet<>();                // type:me>other
    final List<Map<String, Object>> notifies = new ArrayList<>();
    final List<JsonObject> announcements = new ArrayList<>();
    final Set<String> announceRead = new HashSet<>();
    final List<Dyn> dynamics = new ArrayList<>();
    final List<Map<String, Object>> posts = new ArrayList<>(); // the older /api/post board
    final List<Trip> trips = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Award> awards = new ArrayList<>();
    final List<Map<String, String>> reports = new ArrayList<>(), feedbacks = new ArrayList<>(),
            tripFeedbacks = new ArrayList<>(), authApplications = new ArrayList<>(), verifySubmissions = new ArrayList<>();

    Db(String base, String seedText) {
        this.base = base;
        rnd.nextBytes(secret);
        seed = JsonParser.parseString(seedText.replace("{base}", base)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("images").entrySet()) {
            files.put(e.getKey(), png(Integer.parseInt(e.getValue().getAsString().substring(1), 16)));
        }
        List<Account> seeded = GSON.fromJson(seed.get("users"), new TypeToken<List<Account>>() { }.getType());
        for (Account a : seeded) {
            for (Media m : a.album) if (m.id.isEmpty()) m.id = nextId("M");
            users.put(a.id, a);
        }
        for (JsonElement e : seed.getAsJsonArray("likes")) {
            JsonArray p = e.getAsJsonArray();
            like(p.get(0).getAsString(), p.get(1).getAsString(), 1);
        }
        for (JsonElement e : seed.getAsJsonArray("notifies")) {
            JsonObject n = e.getAsJsonObject();
            notify(n.get("userId").getAsString(), n.get("type").getAsInt(), n.get("content").getAsString());
            notifies.get(notifies.size() - 1).put("createDate", n.get("createDate").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("dynamics")) dynamics.add(GSON.fromJson(e, Dyn.class));
        for (JsonElement e : seed.getAsJsonArray("announcements")) announcements.add(e.getAsJsonObject());
    }

    // ---- ids, time ----

    String nextId(String prefix) { return prefix + (++seq); }

    static String now() { return fmt(System.currentTimeMillis()); }

    static String fmt(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static long parse(String s) {
        try { return new SimpleDateFormat("y-M-d H:m:s").parse(s.trim()).getTime(); } catch (Exception e) { return -1; }
    }

    int setting(String k) { return seed.getAsJsonObject("settings").get(k).getAsInt(); }

    // ---- accounts, tokens, codes ----

    Account user(String id) {
        Account a = users.get(id);
        if (a == null || a.cancelled) throw new ApiError("A0201", "用户不存在");
        return a;
    }

    Account find(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Account a : users.values()) {
            if (a.cancelled) continue;
            String v = field.equals("mobile") ? a.mobile : field.equals("email") ? a.email : field.equals("openid") ? a.openid
                    : field.equals("inviteCode") ? a.inviteCode : a.nickname;
            if (value.equalsIgnoreCase(v)) return a;
        }
        return null;
    }

    Account newAccount() {
        Account a = new Account();
        a.id = String.valueOf(users.size() + 10001);
        while (users.containsKey(a.id)) a.id = String.valueOf(Integer.parseInt(a.id) + 1);
        do { a.inviteCode = randomCode("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6); } while (find("inviteCode", a.inviteCode) != null);
        a.regTime = now();
        a.tickets = setting("newUserTickets");
        users.put(a.id, a);
        return a;
    }

    String randomCode(String alphabet, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(alphabet.charAt(rnd.nextInt(alphabet.length())));
        return b.toString();
    }

    Account userByToken(String token) {
        String[] t = tokens.get(token);
        if (t == null || Long.parseLong(t[1]) < System.currentTimeMillis()) return null;
        Account a = users.get(t[0]);
        return a == null || a.cancelled ? null : a;
    }

    Map<String, Object> issueToken(Account a, String terminal) {
        String token = randomCode("abcdefghijklmnopqrstuvwxyz0123456789", 32);
        long life = 30L * 24 * 3600 * 1000;
        tokens.put(token, new String[]{a.id, String.valueOf(System.currentTimeMillis() + life)});
        a.lastLoginTime = now();
        a.lastLoginTerminal = terminal;
        a.lastSeen = System.currentTimeMillis();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("refreshToken", randomCode("abcdefghijklmnopqrstuvwxyz0123456789", 32));
        m.put("expiresIn", life / 1000);
        m.put("userId", a.id);
        m.put("userInfo", userJson(a, true));
        m.put("man", base + "files/avatar_man.png");
        m.put("woman", base + "files/avatar_woman.png");
        return m;
    }

    void revokeTokens(String userId) { tokens.values().removeIf(t -> t[0].equals(userId)); }

    void sendCode(String target, String kind) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        codes.put(target, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        lastCodes.put(target, code);
        System.out.println("[backend] " + kind + " code for " + target + ": " + code);
    }

    void checkCode(String target, String code) {
        String[] c = codes.get(target);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) throw new ApiError("A0240", "验证码已失效，请重新获取");
        if (!c[0].equals(code)) throw new ApiError("A0240", "验证码错误");
        codes.remove(target);
    }

    String userSig(String userId) {
        long expire = System.currentTimeMillis() / 1000 + 7 * 24 * 3600;
        return expire + "." + hmac(userId + ":" + expire);
    }

    boolean verifyUserSig(String userId, String sig) {
        int dot = sig == null ? -1 : sig.indexOf('.');
        if (dot < 0) return false;
        try {
            return Long.parseLong(sig.substring(0, dot)) > System.currentTimeMillis() / 1000
                    && sig.substring(dot + 1).equals(hmac(userId + ":" + sig.substring(0, dot)));
        } catch (NumberFormatException e) { return false; }
    }

    String hmac(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ---- VIP, tickets ----

    boolean isVip(Account a) {
        long t = a.vipExpireDate.isEmpty() ? -1 : parse(a.vipExpireDate);
        return t >= System.currentTimeMillis();
    }

    void extendVip(Account a, int field, int amount) {
        Calendar c = Calendar.getInstance();
        if (isVip(a)) c.setTimeInMillis(parse(a.vipExpireDate));
        c.add(field, amount);
        a.vipExpireDate = fmt(c.getTimeInMillis());
    }

    JsonObject costDef(int type) {
        for (JsonElement e : seed.getAsJsonArray("ticketCosts")) if (e.getAsJsonObject().get("type").getAsInt() == type) return e.getAsJsonObject();
        return null;
    }

    /** Tickets this action costs the user now: 0 when VIP / already unlocked / free for them. */
    int cost(Account me, int type, String other) {
        JsonObject d = costDef(type);
        if (d == null) return 0;
        if (d.has("vipFree") && d.get("vipFree").getAsBoolean() && isVip(me)) return 0;
        if (d.has("freeSex") && d.get("freeSex").getAsInt() == me.sex) return 0;
        if ((type == 1 || type == 2) && unlocks.contains(type + ":" + me.id + ">" + other)) return 0;
        if (type == 1 && isFriend(me.id, other)) return 0;
        return d.get("tickets").getAsInt();
    }

    void spend(Account me, int type, String other) {
        int c = cost(me, type, other);
        if (c > me.tickets) throw new ApiError("A0402", "机票不足");
        me.tickets -= c;
        if (type == 1 || type == 2) unlocks.add(type + ":" + me.id + ">" + other);
    }

    boolean markPaid(String orderId) {
        for (Order o : orders) {
            if (!o.id.equals(orderId) || o.paid) continue;
            o.paid = true;
            Account a = users.get(o.userId);
            JsonObject price = price(o.definitionId);
            if (price.get("kind").getAsInt() == 1) {
                extendVip(a, Calendar.MONTH, price.get("timer").getAsInt());
                notify(a.id, 1, "VIP开通成功，有效期至 " + a.vipExpireDate);
            } else {
                a.tickets += price.get("num").getAsInt();
                notify(a.id, 1, "充值成功，获得 " + price.get("num").getAsInt() + " 张机票");
            }
            return true;
        }
        return false;
    }

    JsonObject price(String id) {
        for (JsonElement e : seed.getAsJsonArray("prices")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new ApiError("A0400", "充值规格不存在");
    }

    // ---- social graph ----

    static String pair(String a, String b) { return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a; }

    Like like(String from, String to, int opt) {
        Like l = likes.get(from + ">" + to);
        if (l == null) {
            l = new Like();
            l.id = nextId("L");
            l.from = from;
            l.to = to;
            likes.put(from + ">" + to, l);
        }
        if (l.opt != opt || l.removed) { l.seen = false; l.removed = false; }
        l.opt = opt;
        l.time = System.currentTimeMillis();
        Like back = likes.get(to + ">" + from);
        String key = pair(from, to);
        if (opt == 1 && back != null && back.opt == 1 && !matches.containsKey(key)) {
            Match m = new Match();
            m.id = nextId("P");
            m.a = from;
            m.b = to;
            m.time = l.time;
            m.newFor.add(from);
            m.newFor.add(to);
            matches.put(key, m);
        } else if (opt == 0) {
            matches.remove(key);
        }
        return l;
    }

    boolean isFriend(String a, String b) {
        Map<String, Integer> o = friendOpts.get(pair(a, b));
        return o != null && Integer.valueOf(1).equals(o.get(a)) && Integer.valueOf(1).equals(o.get(b));
    }

    boolean online(Account a) { return a.online || System.currentTimeMillis() - a.lastSeen < 5 * 60_000; }

    void notify(String userId, int type, String content) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", nextId("N"));
        n.put("userId", userId);
        n.put("content", content);
        n.put("viewStatus", 0);
        n.put("type", type);
        n.put("createDate", now());
        notifies.add(n);
    }

    // ---- trips ----

    int status(Trip t) {
        long now = System.currentTimeMillis();
        if (t.state == 2 || t.state == 3) return 6;
        if (t.state == 0) return 1;
        return now < parse(t.start) ? 2 : now <= parse(t.end) ? 3 : 4;
    }

    boolean inTrip(Trip t, String id) { return t.userId.equals(id) || t.partnerId.equals(id) || t.members.contains(id); }

    Map<String, Object> tripJson(Trip t, String viewer) {
        Account u = users.get(t.userId), p = users.get(t.partnerId);
        int st = status(t);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("userId", t.userId);
        m.put("partnerId", t.partnerId);
        m.put("groupId", t.groupId);
        m.put("avatar", u.avatar);
        m.put("partnerAvatar", p.avatar);
        m.put("nickname", u.nickname);
        m.put("partnerNickname", p.nickname);
        m.put("title", (t.edit != null && st == 2 ? "[修改待确认] " : "") + "前往" + t.arrival);
        m.put("cancelReason", t.cancelReason);
        m.put("tripTurnStatus", st);
        m.put("tripStatus", st);
        m.put("arrival", t.arrival);
        m.put("tripStartDate", t.start);
        m.put("tripEndDate", t.end);
        m.put("applyUserFrom", viewer.equals(t.userId) ? 1 : 2);
        m.put("createTime", t.createTime);
        List<Map<String, Object>> btn = new ArrayList<>();
        boolean side = viewer.equals(t.userId) || viewer.equals(t.partnerId);
        if (st == 1 && viewer.equals(t.userId)) { btn(btn, 4, "修改行程"); btn(btn, 3, "取消行程"); }
        else if (st == 1 && viewer.equals(t.partnerId)) { btn(btn, 1, "同意"); btn(btn, 2, "拒绝"); }
        else if (st == 2 && side && t.edit != null && t.edit.get("by").equals(viewer)) btn(btn, 7, "撤回修改");
        else if (st == 2 && side && t.edit != null) { btn(btn, 5, "同意修改"); btn(btn, 6, "拒绝修改"); }
        else if (st == 2 && side) { btn(btn, 4, "修改行程"); btn(btn, 3, "取消行程"); }
        else if (st == 3 && side) btn(btn, 8, "行程反馈");
        else if (st == 4 && side) { btn(btn, 8, "行程反馈"); btn(btn, 9, "删除行程"); }
        else if (st == 6 && side) btn(btn, 9, "删除行程");
        m.put("btnList", btn);
        return m;
    }

    private static void btn(List<Map<String, Object>> l, int type, String name) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("btnType", type);
        b.put("btnName", name);
        l.add(b);
    }

    // ---- user views ----

    boolean complete(Account a) {
        return !a.nickname.isEmpty() && a.sex != 0 && a.age != 0 && !a.countries.isEmpty() && !a.cities.isEmpty()
                && !a.payType.isEmpty() && !a.avatar.isEmpty() && !a.questions.isEmpty();
    }

    Map<String, Object> userJson(Account a, boolean self) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", a.id);
        info.put("avatar", a.avatar);
        info.put("nickname", a.nickname);
        info.put("mobile", self ? a.mobile : "");
        info.put("base64Mobile", self ? Base64.getEncoder().encodeToString(a.mobile.getBytes(StandardCharsets.UTF_8)) : "");
        info.put("age", a.age);
        info.put("sex", a.sex);
        info.put("inviteCode", self ? a.inviteCode : "");
        int suc = 0, lost = 0;
        for (Trip t : trips) {
            if (!inTrip(t, a.id)) continue;
            int st = status(t);
            if (st == 4) suc++;
            else if (st == 6) lost++;
        }
        info.put("sucCount", suc);
        info.put("lostCount", lost);
        info.put("authStatus", a.authStatus);
        info.put("province", a.province);
        info.put("city", a.city);
        info.put("birthyear", a.birthyear);
        info.put("lastLoginTime", a.lastLoginTime);
        info.put("lastLoginTerminal", a.lastLoginTerminal);
        info.put("isPerfect", complete(a) ? "1" : "0");
        info.put("address", a.address);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("info", info);
        u.put("questions", a.questions);
        u.put("countries", a.countries);
        u.put("cities", a.cities);
        u.put("payType", a.payType);
        u.put("tickets", self ? a.tickets : 0);
        u.put("vipExpireDate", a.vipExpireDate);
        u.put("isPayExpVip", a.isPayExpVip);
        u.put("wechatId", self ? a.wechat : "");
        u.put("base64WechatId", self ? Base64.getEncoder().encodeToString(a.wechat.getBytes(StandardCharsets.UTF_8)) : "");
        u.put("isVip", isVip(a));
        return u;
    }

    Map<String, Object> matchJson(String id, Account other, boolean isNew) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("userId", other.id);
        m.put("avatar", other.avatar);
        m.put("nickname", other.nickname);
        m.put("newStatus", isNew ? 1 : 0);
        m.put("onlineStatus", online(other) ? 1 : 0);
        m.put("offlineVideo", other.verifyVideoId.isEmpty() ? 0 : 1);
        m.put("onlineDesc", online(other) ? "在线" : "离线");
        return m;
    }

    Map<String, Object> mediaJson(Media md) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", md.id);
        m.put("url", md.url);
        m.put("videoType", md.videoType);
        m.put("videoAvatar", md.videoAvatar);
        return m;
    }

    String areaName(String areaId) {
        for (String list : new String[]{"countries", "worldCities"}) {
            for (JsonElement e : seed.getAsJsonArray(list)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(areaId)) return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    // ---- files ----

    String putFile(String name, byte[] bytes, String cosToken) {
        if (!name.matches("[A-Za-z0-9._/-]{1,200}") || name.contains("..") || name.startsWith("/")) throw new ApiError("A0400", "文件名不合法");
        if (cosToken != null) {
            Long exp = cosTokens.get(cosToken);
            if (exp == null || exp < System.currentTimeMillis()) throw new ApiError("A0230", "上传凭证无效");
        }
        files.put(name, bytes);
        return base + "files/" + name;
    }

    static String contentType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg" : p.endsWith(".gif") ? "image/gif"
                : p.endsWith(".webp") ? "image/webp" : p.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    /** A 16x16 PNG of one colour (the seed's pictures), written without AWT. */
    static byte[] png(int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) { raw.write(rgb >> 16); raw.write(rgb >> 8); raw.write(rgb); }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[4096];
        int n = d.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
