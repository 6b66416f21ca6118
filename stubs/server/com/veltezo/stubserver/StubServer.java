/*
 * Stand-in for the app's backend (tests and the start command only). It answers the Retrofit API of
 * common/ApiService (relative to http://test.service.example/) and the legacy HttpManager URLs
 * (http://api.example/scholarshipinvoice/..., api.app.example, api.invoice.example), on any host
 * name, in the envelope {code, message, data}: 0 = ok, 501 = token missing, expired or revoked.
 * State (accounts, tokens, SMS codes, balances, ledger, orders...) lives in memory; content comes
 * from seed.json. Money is in fen, in answers and in requests (but for the old bill screens' invoice/add,
 * which sends and shows yuan). It also serves a plain HTML page for each web page the app opens.
 * Billing answers unpaid: nothing here marks an order paid (only a test may, from its own code).
 */
package com.veltezo.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {
    public static final String BASE = "http://test.service.example/";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One endpoint: returns the envelope's data, or throws Fail for a business error. */
    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A business error: answered as HTTP 200 with this code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A sent SMS, as the gateway's outbox keeps it. */
    record Sms(String phone, String codeType, String code, String text, long sentAt) {
    }

    /** One account and all that the server keeps for it; money in fen. */
    static class Acct {
        int id;
        String code, phone, nickName, avatarUrl = "", inviteCode, createTime, deviceToken = "";
        Integer parentId;
        boolean vip, cfVip, oldPhoneVerified;
        String vipInvalidTime = "", vipTime = "", moneyBackVip = "";
        int vipUseableNum, gender, drawCount, jumpsToday, jumpsTotal, steps;
        String drawDay = "", jumpDay = "";
        String unionId, openId, wxCity, payOpenId = "", alipayUserId = "";
        long cash, scholarship;
        Integer rank;
        long queueMoney;
        final Set<String> shared = new HashSet<>();
        /** Invite credits a non-VIP inviter has spent on redemptions. */
        int invitesSpent;
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject seed;
    final Random random = new SecureRandom();
    final Map<String, Route> routes = new HashMap<>();

    final Map<Integer, Acct> accounts = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Sms> smsCodes = new HashMap<>();
    final List<Sms> outbox = new ArrayList<>();
    final Map<String, JsonObject> wechatByCode = new HashMap<>();
    final List<Map<String, Object>> ledger = new ArrayList<>();
    final List<Map<String, Object>> scholarshipRecords = new ArrayList<>();
    final Map<Integer, Map<String, Object>> redPacks = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> exchanges = new ArrayList<>();
    final List<Map<String, Object>> jumps = new ArrayList<>();
    final Map<String, Integer> knowledgeViews = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    int nextId = 1000;

    private HttpServer http;
    private ExecutorService pool;

    StubServer(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("wechatUsers")) {
            wechatByCode.put(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Acct a = newAccount(o.get("phone").getAsString(), null);
            a.nickName = o.get("nickName").getAsString();
            a.inviteCode = o.get("inviteCode").getAsString();
            a.avatarUrl = o.get("avatarUrl").getAsString();
        }
        Endpoints.register(this);
    }

    // ---- Java API for tests --------------------------------------------------------------------

    /** Starts a server on the port (80 for the app's URLs) with state fresh from seed.json. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(loadSeed());
        s.http = HttpServer.create(new InetSocketAddress(port), 50);
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        System.out.println("[stub-server] listening on port " + s.port());
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The code of the last SMS sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).phone().equals(phone)) {
                return outbox.get(i).code();
            }
        }
        return null;
    }

    /** Makes this token expire: calls that carry it then answer 501. */
    public synchronized void expireToken(String token) {
        tokens.remove(token);
    }

    public synchronized void expireAll() {
        tokens.clear();
    }

    /** Test-only: the number of the last VIP order made by the account with this phone, or null. */
    public synchronized String lastOrderNo(String phone) {
        String last = null;
        for (Map<String, Object> o : orders.values()) {
            if (phone.equals(accounts.get((Integer) o.get("accountId")).phone)) {
                last = (String) o.get("orderNo");
            }
        }
        return last;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            path = path.replaceFirst("^scholarshipinvoice/", "");
            if (path.startsWith("files/") || path.endsWith(".html") || path.endsWith(".apk")) {
                serveFile(ex, path.replaceFirst("^files/", ""));
                return;
            }
            Req r = new Req(this, ex, path);
            Route route = routes.get(path);
            if (route == null && path.startsWith("sms/")) {
                route = routes.get("sms/{phone}/{type}");
            }
            Map<String, Object> env = new LinkedHashMap<>();
            int status = 200;
            if (route == null) {
                status = 404;
                env.put("code", 404);
                env.put("message", "no such path: " + path);
            } else {
                try {
                    Object data;
                    synchronized (this) {
                        data = route.handle(r);
                    }
                    env.put("code", 0);
                    env.put("message", "success");
                    env.put("data", data);
                    env.putAll(r.extra);
                } catch (Fail f) {
                    env.put("code", f.code);
                    env.put("message", f.getMessage());
                }
            }
            send(ex, status, "application/json;charset=UTF-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            String body = "{\"code\":500,\"message\":\"" + e.getClass().getSimpleName() + "\"}";
            send(ex, 500, "application/json;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        String type;
        synchronized (this) {
            bytes = uploads.get(name);
        }
        if (bytes != null) {
            type = "image/png";
        } else if (name.endsWith(".png")) {
            bytes = png(name);
            type = "image/png";
        } else if (name.endsWith(".mp4")) {
            bytes = VIDEO;
            type = "video/mp4";
        } else if (name.endsWith(".html") || name.endsWith(".apk")) {
            String q = ex.getRequestURI().getRawQuery();
            bytes = ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>" + name
                    + "</h3><p>" + (q == null ? "" : q) + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : "text/html;charset=UTF-8";
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(body);
            }
        }
    }

    /** A small PNG whose colour follows the file name, so different images look different. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f)));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.WHITE);
        g.fillOval(28, 28, 40, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Placeholder video bytes: an MP4 'ftyp' box and an empty 'free' box, no frames. */
    static final byte[] VIDEO = HexFormat.of().parseHex(
            "000000186674797069736f6d0000020069736f6d617663310000000866726565");

    static JsonObject loadSeed() throws IOException {
        String path = System.getProperty("stub.seed");
        InputStream in = path != null ? Files.newInputStream(Paths.get(path)) : StubServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            Path p = Paths.get("stubs/server/com/veltezo/stubserver/seed.json");
            if (!Files.exists(p)) {
                throw new IOException("seed.json not found on the class path, in -Dstub.seed or at " + p.toAbsolutePath());
            }
            in = Files.newInputStream(p);
        }
        try (Reader reader = new java.io.InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---- one request ---------------------------------------------------------------------------

    /** Parameters of one call (query string and JSON or form body together) and its token. */
    static class Req {
        final StubServer s;
        final String path;
        final Map<String, Object> params = new HashMap<>();
        final Map<String, Object> extra = new LinkedHashMap<>();
        final String token;

        @SuppressWarnings("unchecked")
        Req(StubServer s, HttpExchange ex, String path) throws IOException {
            this.s = s;
            this.path = path;
            parseForm(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                params.putAll(s.gson.fromJson(body, Map.class));
            } else {
                parseForm(body);
            }
            String t = ex.getRequestHeaders().getFirst("authToken");
            if (empty(t)) {
                t = ex.getRequestHeaders().getFirst("token");
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (empty(t) && auth != null) {
                t = auth.replaceFirst("^Bearer\\s+", "");
            }
            token = empty(t) ? str("authToken") : t;
        }

        private void parseForm(String q) {
            if (empty(q)) {
                return;
            }
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        /** The parameter as text (whole numbers without ".0"), or null. */
        String str(String key) {
            Object v = params.get(key);
            if (v instanceof Double d && d == Math.rint(d)) {
                return String.valueOf(d.longValue());
            }
            return v == null ? null : String.valueOf(v);
        }

        String need(String key) {
            String v = str(key);
            refuseIf(empty(v), "缺少参数 " + key);
            return v;
        }

        int num(String key, int def) {
            String v = str(key);
            try {
                return empty(v) ? def : new BigDecimal(v).intValue();
            } catch (NumberFormatException e) {
                throw new Fail(1, "参数错误 " + key);
            }
        }

        /** A money parameter in fen, which must be positive. */
        long fen(String key) {
            long v = num(key, 0);
            refuseIf(v <= 0, "金额错误");
            return v;
        }

        /** The signed-in account; answers 501 when the token is missing, expired or revoked. */
        Acct user() {
            Acct a = userOrNull();
            if (a == null) {
                throw new Fail(501, "登录已失效,请重新登录");
            }
            return a;
        }

        Acct userOrNull() {
            Integer id = token == null ? null : s.tokens.get(token);
            return id == null ? null : s.accounts.get(id);
        }
    }

    // ---- shared helpers ------------------------------------------------------------------------

    /** Answers the call with business error 1 and this message when the condition holds. */
    static void refuseIf(boolean condition, String message) {
        if (condition) {
            throw new Fail(1, message);
        }
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** Money in answers is in fen, as the app's MoneyFormatter reads it. */
    static BigDecimal money(long fen) {
        return BigDecimal.valueOf(fen);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    int cfg(String key) {
        return seed.getAsJsonObject("config").get(key).getAsInt();
    }

    JsonArray arr(String key) {
        return seed.getAsJsonArray(key);
    }

    int between(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    Acct newAccount(String phone, Acct parent) {
        Acct a = new Acct();
        a.id = nextId++;
        a.code = "AC" + a.id;
        a.phone = phone;
        a.nickName = "用户" + phone.substring(phone.length() - 4);
        a.inviteCode = "INV" + a.id;
        a.createTime = now();
        a.parentId = parent == null ? null : parent.id;
        accounts.put(a.id, a);
        if (parent != null && !parent.vip && invitees(parent).size() >= cfg("cfVipInvites")) {
            makeVip(parent);
            parent.cfVip = true;
        }
        return a;
    }

    void makeVip(Acct a) {
        a.vip = true;
        a.vipTime = now();
        a.vipInvalidTime = LocalDateTime.now().plusDays(cfg("vipDays")).format(TIME);
        a.vipUseableNum += cfg("vipUseableNum");
    }

    Acct byPhone(String phone) {
        return accounts.values().stream().filter(a -> phone.equals(a.phone)).findFirst().orElse(null);
    }

    Acct byInviteCode(String code) {
        return accounts.values().stream().filter(a -> code.equals(a.inviteCode)).findFirst().orElse(null);
    }

    Acct byUnionId(String unionId) {
        return accounts.values().stream().filter(a -> unionId.equals(a.unionId)).findFirst().orElse(null);
    }

    List<Acct> invitees(Acct a) {
        return accounts.values().stream().filter(x -> Integer.valueOf(a.id).equals(x.parentId)).toList();
    }

    String issueToken(Acct a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, a.id);
        return t;
    }

    void revokeTokens(Acct a) {
        tokens.values().removeIf(id -> id == a.id);
    }

    /** Stores a random 6-digit code for the phone and puts the SMS into the outbox. */
    Sms sendSms(String phone, String codeType) {
        refuseIf(phone == null || !phone.matches("1\\d{10}"), "请输入正确的手机号");
        Sms last = smsCodes.get(phone + "|" + codeType);
        long since = last == null ? Long.MAX_VALUE : System.currentTimeMillis() - last.sentAt();
        refuseIf(since < cfg("smsIntervalSeconds") * 1000L, "验证码发送过于频繁,请稍后再试");
        String code = String.format("%06d", random.nextInt(1000000));
        String text = "【奖学金】您的验证码是" + code + ",5分钟内有效。";
        Sms sms = new Sms(phone, codeType, code, text, System.currentTimeMillis());
        smsCodes.put(phone + "|" + codeType, sms);
        outbox.add(sms);
        System.out.println("[stub-server] SMS to " + phone + " (codeType " + codeType + "): " + sms.text());
        return sms;
    }

    /** True if the code is a live code sent to this phone (any codeType when codeType is null); uses it up. */
    boolean checkSms(String phone, String code, String codeType) {
        for (Sms sms : new ArrayList<>(smsCodes.values())) {
            if (sms.phone().equals(phone) && sms.code().equals(code) && (codeType == null || codeType.equals(sms.codeType()))
                    && System.currentTimeMillis() - sms.sentAt() < cfg("smsTtlSeconds") * 1000L) {
                smsCodes.remove(phone + "|" + sms.codeType());
                return true;
            }
        }
        return false;
    }

    /** The WeChat identity a login code stands for: from the seed, else a new one made for that code. */
    JsonObject wechat(String code) {
        refuseIf(empty(code), "微信授权失败");
        return wechatByCode.computeIfAbsent(code, c -> {
            String h = Integer.toHexString(c.hashCode());
            JsonObject o = new JsonObject();
            o.addProperty("unionId", "union-" + h);
            o.addProperty("openId", "open-" + h);
            o.addProperty("nickName", "微信用户" + h.substring(0, Math.min(4, h.length())));
            o.addProperty("gender", 1);
            o.addProperty("wxCity", "北京");
            o.addProperty("avatarUrl", BASE + "files/img/wx-" + h + ".png");
            return o;
        });
    }

    /**
     * Adds a signed amount (fen) to a balance and a line to the ledger. kind 1 = scholarship,
     * 2 = cash. A debit larger than the balance fails.
     */
    void book(Acct a, int kind, long fen, int changeType, String reason) {
        long balance = kind == 1 ? a.scholarship : a.cash;
        refuseIf(balance + fen < 0, kind == 1 ? "奖学金余额不足" : "现金余额不足");
        if (kind == 1) {
            a.scholarship += fen;
        } else {
            a.cash += fen;
        }
        ledger.add(map("accountId", a.id, "type", kind, "money", money(fen), "changeReason", reason,
                "changeType", changeType, "changeTypeDesc", fen >= 0 ? "收入" : "支出",
                "tradeNumber", "T" + System.nanoTime(), "createTime", now(), "videoWatchPower", ""));
    }

    /** Bytes of a base64 image sent by the app, stored and served under files/upload/. */
    String storeUpload(String base64, String prefix) {
        if (empty(base64)) {
            return "";
        }
        String name = "upload/" + prefix + "-" + (nextId++) + ".png";
        uploads.put(name, Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", "")));
        return BASE + "files/" + name;
    }
}
