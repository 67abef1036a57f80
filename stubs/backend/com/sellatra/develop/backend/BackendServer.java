// Stand-in for the app's backend (the real server can't be had here): a small HTTP server on
// 127.0.0.1 speaking the contract the app's Retrofit interfaces imply (APIService, WalletService),
// with in-memory state seeded from stubs/backend/seed.json. Plumbing: start/stop, request parsing,
// the {code,msg,data,total} envelope, token checks, the upload/file store and the test-only hooks.
package com.sellatra.develop.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    final Db db;
    private final Api api;
    private final Set<String> failNext = ConcurrentHashMap.newKeySet();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        db = new Db(baseUrl, readSeed());
        api = new Api(db);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = a free port, see {@link #port()}). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() { return http.getAddress().getPort(); }

    /** e.g. "http://127.0.0.1:8080/" (with the trailing slash Retrofit wants). */
    public String baseUrl() { return baseUrl; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- test hooks: only a test calls these ----

    /** The last SMS / e-mail code sent to this phone or address (null if none). */
    public String lastCode(String phoneOrEmail) {
        synchronized (db) { return db.lastCodes.get(phoneOrEmail); }
    }

    /** The id of the newest payment order (created unpaid by /mrhs-ums/pay/go), or null. */
    public String lastOrderId() {
        synchronized (db) { return db.orders.isEmpty() ? null : db.orders.get(db.orders.size() - 1).id; }
    }

    /** Marks a payment order paid and credits it (tickets or VIP); false if unknown or already paid. */
    public boolean markPaid(String orderId) {
        synchronized (db) { return db.markPaid(orderId); }
    }

    /** The next request to this path (e.g. "/mrhs-admin/getnotifylist") fails with HTTP 503, as a server briefly down would. */
    public void failNext(String path) {
        failNext.add(path);
    }

    /** Marks a user as seen now (online for the next minutes), as if their device had called in. */
    public void touch(String userId) {
        synchronized (db) {
            Db.Account a = db.users.get(userId);
            if (a != null) a.lastSeen = System.currentTimeMillis();
        }
    }

    /** Publishes an announcement to all users, as the admin console would (the newest comes first in the lists); returns its id. */
    public String announce(String title, int showType, String richtext) {
        synchronized (db) {
            JsonObject a = db.seed.getAsJsonObject("welcome").deepCopy();
            a.addProperty("id", db.nextId("A"));
            a.addProperty("title", title);
            a.addProperty("showType", showType);
            a.addProperty("richtext", richtext);
            a.addProperty("createDate", Db.now());
            a.addProperty("pushDate", Db.now());
            db.announcements.add(a);
            return a.get("id").getAsString();
        }
    }

    /** True when sig is a user sig this server issued for userId (/mrhs-admin/getusersig) and not expired. */
    public boolean verifyUserSig(String userId, String sig) {
        synchronized (db) { return db.verifyUserSig(userId, sig); }
    }

    /** The real-name applications (applyauth / applyadvancedauth) a user sent, oldest first. */
    public List<Map<String, String>> authApplications(String userId) {
        List<Map<String, String>> out = new ArrayList<>();
        synchronized (db) { for (Map<String, String> a : db.authApplications) if (a.get("userId").equals(userId)) out.add(a); }
        return out;
    }

    /** The feedback left on a trip through /mrhs-admin/feedbacktrip: tripId, userId, type, content, urls, time each. */
    public List<Map<String, String>> tripFeedbacks(String tripId) {
        List<Map<String, String>> out = new ArrayList<>();
        synchronized (db) { for (Map<String, String> f : db.tripFeedbacks) if (f.get("tripId").equals(tripId)) out.add(f); }
        return out;
    }

    /** True when both users agreed to be friends through /mrhs-admin/addfriend (the IM side makes them IM friends). */
    public boolean areFriends(String userA, String userB) {
        synchronized (db) { return db.isFriend(userA, userB); }
    }

    /** The feedback received (/mrhs-admin/applyfeedback), oldest first: userId, mobile, content, urls, time. */
    public List<Map<String, String>> feedbacks() {
        synchronized (db) { return new ArrayList<>(db.feedbacks); }
    }

    /** The reports received (/mrhs-admin/reportuser), oldest first: userId, hisId, content, urls, type, time. */
    public List<Map<String, String>> reports() {
        synchronized (db) { return new ArrayList<>(db.reports); }
    }

    /** A user's signature as stored by /api/sign/info ("" if none). */
    public String signature(String userId) {
        synchronized (db) { return db.users.get(userId).signature; }
    }

    /** The answer (1 add, 0 refuse) userId gave about hisId through /mrhs-admin/addfriend, or null if none. */
    public Integer friendAnswer(String userId, String hisId) {
        synchronized (db) {
            Map<String, Integer> o = db.friendOpts.get(Db.pair(userId, hisId));
            return o == null ? null : o.get(userId);
        }
    }

    /** The videos submitted for review through /mrhs-admin/submitverify (userId, streamId, videoId, status, time), oldest first. */
    public List<Map<String, String>> verifySubmissions() {
        synchronized (db) { return new java.util.ArrayList<>(db.verifySubmissions); }
    }

    /** Publishes a new Android version (as the admin would): the version check answers it from now on. */
    public void publishVersion(String versionNo, int updateType, String downloadUrl, String content) {
        synchronized (db) {
            for (JsonElement e : db.seed.getAsJsonArray("versions")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("appType").getAsInt() != 2) continue;
                v.addProperty("versionNo", versionNo);
                v.addProperty("versionName", versionNo);
                v.addProperty("updateType", updateType);
                v.addProperty("downloadUrl", downloadUrl);
                v.addProperty("content", content);
            }
        }
    }

    /** A stored field of a user's own profile as the backend holds it (e.g. "payType", "tickets"). */
    public String userField(String userId, String field) {
        synchronized (db) { return String.valueOf(db.userJson(db.users.get(userId), true).get(field)); }
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- seed ----

    private static String readSeed() throws IOException {
        String prop = System.getProperty("backend.seed");
        if (prop != null) return Files.readString(new File(prop).toPath());
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String rel = "stubs/backend/seed.json";
        File f = new File(rel);
        if (!f.isFile()) {
            try {
                File dir = new File(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                for (; dir != null && !new File(dir, rel).isFile(); dir = dir.getParentFile()) { }
                if (dir != null) f = new File(dir, rel);
            } catch (Exception ignored) { }
        }
        if (!f.isFile()) throw new IOException("backend stand-in: " + rel + " not found (set -Dbackend.seed=<path>)");
        return Files.readString(f.toPath());
    }

    // ---- HTTP ----

    static final class ApiError extends RuntimeException {
        final String code;
        ApiError(String code, String msg) { super(msg); this.code = code; }
    }

    /** A list page with the envelope's total. */
    static final class Paged {
        final Object data; final int total;
        Paged(Object data, int total) { this.data = data; this.total = total; }
    }

    static final class Req {
        final String method, path;
        final Map<String, String> p = new HashMap<>();
        JsonElement body;
        Db.Account me;

        Req(String method, String path) { this.method = method; this.path = path; }

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        int i(String k, int def) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; }
        }

        /** A JSON value: from a JSON body, or a form field that holds JSON text. */
        JsonElement j(String k) {
            if (body != null && body.isJsonObject() && body.getAsJsonObject().has(k)) return body.getAsJsonObject().get(k);
            String v = s(k);
            if (v.startsWith("{") || v.startsWith("[")) {
                try { return JsonParser.parseString(v); } catch (RuntimeException ignored) { }
            }
            return null;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (failNext.remove(path)) {
                send(ex, 503, envelope("B0001", "服务暂不可用", null, 0), "application/json; charset=utf-8");
                return;
            }
            if (path.startsWith("/upload/") && method.equals("PUT")) {
                String url;
                synchronized (db) { url = db.putFile(path.substring(8), raw, ex.getRequestHeaders().getFirst("x-cos-security-token")); }
                send(ex, 200, envelope("00000", "success", url, 0), "application/json; charset=utf-8");
                return;
            }
            if (path.startsWith("/files/") && method.equals("GET")) {
                byte[] b;
                synchronized (db) { b = db.files.get(path.substring(7)); }
                if (b == null) send(ex, 404, envelope("A0404", "文件不存在", null, 0), "application/json; charset=utf-8");
                else send(ex, 200, b, Db.contentType(path));
                return;
            }
            Req r = new Req(method, path);
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                r.body = JsonParser.parseString(text);
                if (r.body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) r.p.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } else if (!text.isEmpty()) {
                parseForm(text, r.p);
            }
            Api.Route route = api.routes.get(method + " " + path);
            // a base URL with a path of its own puts it before the relative ones (experienceVip)
            for (int i = path.indexOf('/', 1); route == null && i > 0; i = path.indexOf('/', i + 1)) {
                route = api.routes.get(method + " " + path.substring(i));
            }
            if (route == null) {
                send(ex, 404, envelope("A0404", "接口不存在: " + method + " " + path, null, 0), "application/json; charset=utf-8");
                return;
            }
            Object out;
            synchronized (db) {
                if (route.auth) {
                    String h = ex.getRequestHeaders().getFirst("Authorization");
                    r.me = db.userByToken(h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : r.s("access_token")); // header, or the OAuth2 form/query parameter
                    if (r.me == null) throw new ApiError("A0230", "登录已失效，请重新登录");
                    r.me.lastSeen = System.currentTimeMillis();
                }
                out = route.handler.handle(r);
            }
            int total = out instanceof Paged ? ((Paged) out).total : out instanceof List ? ((List<?>) out).size() : 0;
            if (out instanceof Paged) out = ((Paged) out).data;
            send(ex, 200, envelope("00000", "success", out, total), "application/json; charset=utf-8");
        } catch (ApiError e) {
            send(ex, 200, envelope(e.code, e.getMessage(), null, 0), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            System.err.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " failed: " + e);
            send(ex, 200, envelope("B0001", "系统执行出错", null, 0), "application/json; charset=utf-8");
        } finally {
            ex.close();
        }
    }

    private static byte[] envelope(String code, String msg, Object data, int total) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        m.put("total", total);
        return GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static JsonObject obj(JsonElement e) { return e != null && e.isJsonObject() ? e.getAsJsonObject() : null; }
}
