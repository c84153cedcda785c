// Stand-in for the app's backend server (the HTTP API behind core Api.APP_DOMAIN, the login,
// message and customer-service DataServer factories and LittleHttpManager), which can't be had.
// A small working in-memory replacement: it runs in-process on a local port, keeps each client's
// path prefix (/xfd9w4kFeljds/app/, /app/, /api/app/), reads form, multipart and query parameters
// and the raw Authorization token, and answers with the app's envelope
// {"success":"1","message":"...","data":...}. State is built by the app's own calls; seed.json
// beside this folder holds what an operator would enter. SMS codes are printed on System.out.
package com.selvolix.aipeiwan.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReplacementServer {

    /** Result codes of core Api.java. */
    public static final String SUCCESS = "1";
    public static final String FAILURE = "0";
    public static final String LOGIN_FAILURE = "2";
    public static final String BINGDING_USER = "3";

    /** The clients' path prefixes; all lead to the same handlers. */
    static final String[] PREFIXES = {"/xfd9w4kFeljds/app/", "/api/app/", "/app/"};
    static final long CODE_VALID_MILLIS = 5 * 60 * 1000;

    /** One endpoint. Returns the reply; a failed check throws {@link ApiException}. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    /** The envelope. */
    public static final class Reply {
        final String success;
        final String message;
        final Object data;

        Reply(String success, String message, Object data) {
            this.success = success;
            this.message = message;
            this.data = data;
        }
    }

    /** A failed check: becomes the reply {success: code, message}. */
    public static final class ApiException extends Exception {
        final String code;

        public ApiException(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An uploaded file part. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static final class SmsCode {
        final String code;
        final long sentAt;

        SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request: its endpoint path, parameters, files and the caller's token. */
    public final class Req {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, List<Upload>> files;
        public final String token;

        Req(String path, Map<String, String> params, Map<String, List<Upload>> files, String token) {
            this.path = path;
            this.params = params;
            this.files = files;
            this.token = token;
        }

        /** The parameter, or null when absent. */
        public String param(String name) {
            return params.get(name);
        }

        /** The parameter; fails when absent or empty. */
        public String require(String name) throws ApiException {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new ApiException(FAILURE, "缺少参数" + name);
            }
            return v.trim();
        }

        public int intParam(String name, int def) throws ApiException {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) {
                return def;
            }
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiException(FAILURE, "参数错误" + name);
            }
        }

        /** The logged-in user, or null. */
        public UserRecord user() {
            return userByToken(token);
        }

        /** The logged-in user; fails with LOGIN_FAILURE when the token is empty or unknown. */
        public UserRecord requireUser() throws ApiException {
            UserRecord u = user();
            if (u == null) {
                throw new ApiException(LOGIN_FAILURE, "登录已失效，请重新登录");
            }
            return u;
        }

        /** The first file part of that name, or null. */
        public Upload file(String name) {
            List<Upload> l = files.get(name);
            return l == null || l.isEmpty() ? null : l.get(0);
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    final JsonObject seed;
    private final Map<String, Handler> handlers = new HashMap<>();
    final Object lock = new Object();
    private HttpServer http;
    private ExecutorService executor;

    // Shared state of every domain.
    final Map<Integer, UserRecord> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, SmsCode> codes = new HashMap<>();
    final Map<String, StoredFile> storedFiles = new HashMap<>();
    /** Follows: a fan's user id to the ids of the users they follow. */
    final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** Black-list entries (BlackEndpoints). */
    final List<BlackEndpoints.Black> blacks = new ArrayList<>();
    /** Feedback and reports sent (FeedbackEndpoints). */
    final List<JsonObject> opinions = new ArrayList<>();
    int nextUserId = 10001;
    private final GodEndpoints gods;
    private final QuickOrderEndpoints quickOrders;
    public final DynamicEndpoints dynamics = new DynamicEndpoints(this);
    public final MessageEndpoints messages = new MessageEndpoints(this);
    private final SocialEndpoints social = new SocialEndpoints(this);
    private final OrderEndpoints orders;
    public final WalletEndpoints wallet = new WalletEndpoints(this);

    public ReplacementServer(Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8))
                .getAsJsonObject();
        // Each domain registers its endpoints here.
        new AccountEndpoints(this).register();
        CouponEndpoints coupons = new CouponEndpoints(this);
        coupons.register();
        GameEndpoints games = new GameEndpoints(this);
        games.register();
        gods = new GodEndpoints(this, games);
        gods.register();
        social.register();
        new BlackEndpoints(this).register();
        new FeedbackEndpoints(this).register();
        dynamics.register();
        new NewsEndpoints(this).register();
        messages.register();
        new SignEndpoints(this).register();
        wallet.register();
        orders = new OrderEndpoints(this, gods);
        orders.register();
        new ChatOrderEndpoints(this, orders).register();
        // After the orders: order/payOrder hands booked orders' ids on to them.
        quickOrders = new QuickOrderEndpoints(this, gods, games, coupons);
        quickOrders.register(handlers.get("order/payOrder"));
        orders.quickOrders = quickOrders;
    }

    /** A quick order as JSON text (QuickOrderEndpoints: fastStatus, sellerIds, paidBack ...), or null. */
    public String quickOrder(int orderId) {
        synchronized (lock) {
            JsonObject o = quickOrders.state(orderId);
            return o == null ? null : o.toString();
        }
    }

    /** Coins credited to a user, as a confirmed recharge does. */
    public void creditCoins(int userId, double coins) {
        synchronized (lock) {
            userById(userId).currency += coins;
        }
    }

    /** A user's coin balance. */
    public double coins(int userId) {
        synchronized (lock) {
            return userById(userId).currency;
        }
    }

    /**
     * The order's JSON as the app's order lists read it, or null (JDK types only: tests load the
     * app's classes, Gson included, apart).
     */
    public String order(String orderId) {
        synchronized (lock) {
            OrderEndpoints.OrderRecord o = orders.orders.get(Integer.parseInt(orderId));
            return o == null ? null : orders.json(o).toString();
        }
    }

    /** An operator reviews a god application (see GodEndpoints): approved, the skill is listed. */
    public void reviewGod(int godId, boolean approve) {
        gods.reviewGod(godId, approve);
    }

    /** The staff review the pending god applications of the user with that phone; answers how many. */
    public int reviewGodsOf(String phone, boolean approve) {
        UserRecord u;
        synchronized (lock) {
            u = userByPhone(phone);
        }
        return u == null ? 0 : gods.reviewPending(u.userId, approve);
    }

    /** An operator closes a user's account: its page and chat answer "account unavailable". */
    public void closeAccount(int userId) {
        synchronized (lock) {
            social.closeAccount(userId);
        }
    }

    /** The ids of a user's god applications, oldest first. */
    public List<Integer> godApplications(int userId) {
        return gods.applicationsOf(userId);
    }

    /** Starts a server with stubs/server/seed.json (or the file named by -Daipeiwan.seed) on port (0 = free port). */
    public static ReplacementServer start(int port) throws IOException {
        Path seedFile = Paths.get(System.getProperty("aipeiwan.seed", "stubs/server/seed.json"));
        if (!Files.exists(seedFile)) {
            // Run from elsewhere: the project folder is two levels above target/test-classes.
            try {
                Path classes = Paths.get(ReplacementServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                seedFile = classes.resolve("../../stubs/server/seed.json").normalize();
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
        }
        ReplacementServer s = new ReplacementServer(seedFile);
        s.listen(port);
        return s;
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:PORT (no trailing slash): the value for -Daipeiwan.server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to that phone, or null. */
    public String lastCode(String phone) {
        synchronized (lock) {
            SmsCode c = codes.get(phone);
            return c == null ? null : c.code;
        }
    }

    /** An operator publishes a version for a platform type: what version/isUpdate compares with. */
    public void publishVersion(int type, double newVersion, String apkUrl, String updateDescription) {
        synchronized (lock) {
            JsonArray versions = seedList("appVersions");
            JsonObject v = null;
            for (JsonElement e : versions) {
                if (e.getAsJsonObject().get("type").getAsInt() == type) {
                    v = e.getAsJsonObject();
                }
            }
            if (v == null) {
                v = obj("type", type, "id", String.valueOf(versions.size() + 1), "forceUpdate", 0);
                versions.add(v);
            }
            v.addProperty("newVersion", newVersion);
            v.addProperty("apkUrl", apkUrl);
            v.addProperty("updateDescription", updateDescription);
        }
    }

    /** The feedback and reports sent so far, each as JSON text (FeedbackEndpoints), for checks. */
    public List<String> opinions() {
        synchronized (lock) {
            List<String> l = new ArrayList<>();
            for (JsonObject o : opinions) {
                l.add(o.toString());
            }
            return l;
        }
    }

    /** Registers an endpoint path without prefix, e.g. "user/login/loginByCode". */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    // ---- replies and helpers for handlers ----

    public static Reply ok(String message, Object data) {
        return new Reply(SUCCESS, message, data);
    }

    public static Reply ok(Object data) {
        return ok("操作成功", data);
    }

    public static ApiException fail(String message) {
        return new ApiException(FAILURE, message);
    }

    /** One page of a list; pageNum starts at 1, and 0 is taken as the first page too. */
    public static <T> List<T> page(List<T> all, Req req) throws ApiException {
        int pageNum = Math.max(1, req.intParam("pageNum", 1));
        int pageSize = req.intParam("pageSize", 10);
        if (pageSize <= 0) {
            return Collections.emptyList();
        }
        int from = (pageNum - 1) * pageSize;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** A JSON object built from key/value pairs (values as Gson writes them). */
    public JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** A seed list by key (empty when absent). */
    public JsonArray seedList(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The seed game of that id, or null. */
    JsonObject game(int gameId) {
        for (JsonElement g : seedList("games")) {
            if (g.getAsJsonObject().get("gameId").getAsInt() == gameId) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    /** The ids of the users that user follows (empty when none). */
    Set<Integer> followsOf(int userId) {
        Set<Integer> f = follows.get(userId);
        return f == null ? Collections.emptySet() : f;
    }

    UserRecord userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    UserRecord userById(int id) {
        return users.get(id);
    }

    UserRecord userByPhone(String phone) {
        for (UserRecord u : users.values()) {
            if (phone.equals(u.phonenumber)) {
                return u;
            }
        }
        return null;
    }

    /** How many users this user follows. */
    int followingCount(int userId) {
        Set<Integer> f = follows.get(userId);
        return f == null ? 0 : f.size();
    }

    /** How many users follow this user. */
    int fansCount(int userId) {
        int n = 0;
        for (Set<Integer> f : follows.values()) {
            n += f.contains(userId) ? 1 : 0;
        }
        return n;
    }

    UserRecord newUser(String phone) {
        UserRecord u = new UserRecord(nextUserId++, phone);
        users.put(u.userId, u);
        return u;
    }

    String newToken(UserRecord u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.userId);
        return t;
    }

    /** Sends (prints) a new code for the phone; it replaces the last one. */
    String sendCode(String phone, String type) {
        int digits = 4 + random.nextInt(3);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(random.nextInt(10));
        }
        String code = sb.toString();
        codes.put(phone, new SmsCode(code, System.currentTimeMillis()));
        System.out.println("[server] SMS code for " + phone + " (type " + type + "): " + code);
        return code;
    }

    /** Fails unless the code is the last one sent to the phone and still valid. */
    void checkCode(String phone, String code) throws ApiException {
        SmsCode c = codes.get(phone);
        if (c == null || !c.code.equals(code)) {
            throw fail("验证码错误");
        }
        if (System.currentTimeMillis() - c.sentAt > CODE_VALID_MILLIS) {
            throw fail("验证码已过期，请重新获取");
        }
    }

    /** Keeps the bytes and returns their URL on this server. */
    String storeFile(Upload up) {
        String ext = "";
        if (up.fileName != null && up.fileName.lastIndexOf('.') >= 0) {
            ext = up.fileName.substring(up.fileName.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "");
        }
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        String type = up.contentType;
        if (type == null || type.contains("*")) {
            type = java.net.URLConnection.guessContentTypeFromName(name);
        }
        if (type == null) {
            type = "application/octet-stream";
        }
        storedFiles.put(name, new StoredFile(type, up.bytes));
        return baseUrl() + "/files/" + name;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            String endpoint = null;
            for (String p : PREFIXES) {
                if (path.startsWith(p)) {
                    endpoint = path.substring(p.length());
                    break;
                }
            }
            Handler h = endpoint == null ? null : handlers.get(endpoint);
            if (h == null) {
                System.out.println("[server] no endpoint " + ex.getRequestMethod() + " " + path);
                send(ex, 404, new Reply(FAILURE, "接口不存在: " + path, null));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, List<Upload>> files = new LinkedHashMap<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/")) {
                parseMultipart(body, boundary(contentType), params, files);
            } else if (body.length > 0) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
            }
            String token = ex.getRequestHeaders().getFirst("Authorization");
            token = token == null ? "" : token.trim();
            Reply reply;
            synchronized (lock) {
                try {
                    reply = h.handle(new Req(endpoint, params, files, token));
                } catch (ApiException e) {
                    reply = new Reply(e.code, e.getMessage(), null);
                }
            }
            System.out.println("[server] " + endpoint + " -> " + reply.success + " " + reply.message);
            send(ex, 200, reply);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, new Reply(FAILURE, "服务器错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        StoredFile f;
        synchronized (lock) {
            f = storedFiles.get(name);
        }
        if (f == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", f.contentType);
        ex.sendResponseHeaders(200, f.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(f.bytes);
        }
    }

    private void send(HttpExchange ex, int status, Reply reply) throws IOException {
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return "";
    }

    /** Text parts go into params, parts with a filename into files. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                               Map<String, List<Upload>> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            int hEnd = indexOf(body, headEnd, start);
            if (next < 0 || hEnd < 0 || hEnd > next) {
                break;
            }
            int end = next - 2; // CRLF before the next delimiter
            String headers = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, end - (hEnd + 4))];
            System.arraycopy(body, hEnd + 4, content, 0, content.length);
            String name = null;
            String fileName = null;
            String type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = headerAttr(line, "name");
                    fileName = headerAttr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(fileName, type, content));
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerAttr(String line, String attr) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(attr + "=")) {
                String v = p.substring(attr.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Runs the server alone: java ... ReplacementServer [port]; prints its base URL. */
    public static void main(String[] args) throws Exception {
        ReplacementServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[server] listening on " + s.baseUrl());
        Thread.currentThread().join();
    }
}
