/*
 * Replacement for the app's server (every call of app/api/ApiService and AuthRefreshService), for
 * tests and local runs. It is not the real service: it keeps accounts, tokens, attempts and
 * payments in memory, computes every answer from the requests and the seed data in
 * stubs/seed/seed.json, and serves the seed's files. Plain JVM code on the JDK's HTTP server and
 * Gson; it uses no Android or app class.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Every API call is a POST to baseUrl() + path (the app's leading-slash paths resolve to the same
 * root). Calls other than sign-in, sign-up, their verify and resend, and the token refresh need a
 * live token in the "token" header, or get HTTP 401. Logical failures come back as 200 with
 * isError true, as the app expects. Files are served by GET under sourceUrl().
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final Seed seed;
    final Accounts accounts;
    final Learning learning;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<String, Function<Req, Object>> openRoutes = new HashMap<>();

    private StubServer(HttpServer http) {
        this.http = http;
        this.seed = Seed.load();
        this.accounts = new Accounts(seed);
        this.learning = new Learning(seed);

        openRoutes.put("auth/signin", accounts::signIn);
        openRoutes.put("auth/signup", accounts::signUp);
        openRoutes.put("auth/signin/verify", r -> accounts.verify(r, false));
        openRoutes.put("auth/signup/verify", r -> accounts.verify(r, true));
        openRoutes.put("auth/signin/resend", r -> accounts.resend(r, false));
        openRoutes.put("auth/signup/resend", r -> accounts.resend(r, true));
        openRoutes.put("auth/refresh-token", accounts::refresh);

        routes.put("auth/profile/change-phone", accounts::changePhone);
        routes.put("auth/profile/change-name", r -> accounts.changeField(r, "name"));
        routes.put("auth/profile/change-school", r -> accounts.changeField(r, "school"));
        routes.put("auth/profile/change-region", r -> accounts.changeField(r, "region"));
        routes.put("auth/profile/change-department", r -> accounts.changeField(r, "department"));
        routes.put("auth/profile/change-image", accounts::changeImage);
        routes.put("notice", accounts::notice);
        routes.put("notifications", accounts::notifications);
        routes.put("subscriptions/pricing", accounts::pricing);
        routes.put("subscriptions/payment-methods", accounts::paymentMethods);
        routes.put("subscriptions/pay", accounts::pay);
        routes.put("subscriptions/isactive", accounts::isActive);

        routes.put("suggestions/subjects", learning::subjects);
        routes.put("suggestions/exam-years", learning::examYears);
        // The sign-up form picks the grade from this list before there is an account (SignUpSuggestionFragment).
        openRoutes.put("suggestions/grades", learning::grades);
        routes.put("quiz/new-quiz", learning::newQuiz);
        routes.put("quiz/save-quiz", learning::saveQuiz);
        routes.put("quiz/list-quiz", r -> learning.listAttempts(r, false));
        routes.put("quiz/detail-quiz", r -> learning.detail(r, "quiz"));
        routes.put("exams/new-exam", learning::newExam);
        routes.put("exams/save-exam", learning::saveExam);
        routes.put("exams/bysubject-exam", r -> learning.listAttempts(r, true));
        routes.put("exams/detail-exam", r -> learning.detail(r, "exam"));
        routes.put("exams/download-exam", learning::downloadExam);
        routes.put("dashboard", learning::dashboard);
        routes.put("competition", learning::competition);
        routes.put("competition-info", learning::competitionInfo);
        routes.put("study", learning::study);
        routes.put("chatgpt/ask", learning::chat);

        if ("open".equals(System.getProperty("stubserver.competition"))) {
            learning.openCompetition();
        }
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stubserver");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /**
     * Starts on 127.0.0.1; port 0 picks a free port. The native-lib stand-in hands the app the
     * settings dortetra.skey and dortetra.iv; when a run sets neither, the defaults are set here so
     * an app in the same JVM shares the device_info key with this server.
     */
    public static StubServer start(int port) {
        if (System.getProperty("dortetra.skey") == null) {
            System.setProperty("dortetra.skey", Accounts.DEFAULT_SKEY);
        }
        if (System.getProperty("dortetra.iv") == null) {
            System.setProperty("dortetra.iv", Accounts.DEFAULT_IV);
        }
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer server = new StubServer(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's base URL for ApiService and AuthRefreshService. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The app's Constants.sourceUrl(): study/, profile/image/ and other files hang off it. */
    public String sourceUrl() {
        return baseUrl() + "files/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- Calls for tests: none of these has an HTTP route. ----

    /** The last one-time code "sent by SMS" to the phone, or null. */
    public synchronized String lastCode(String phone) {
        return accounts.lastCode(phone);
    }

    /** Approves the phone's pending payment requests and subscribes the user; returns how many. */
    public synchronized int approvePayments(String phone) {
        return accounts.approvePayments(phone);
    }

    /** Makes every access token of the phone's user expire now; its refresh token stays valid. */
    public synchronized void expireTokens(String phone) {
        accounts.expireTokens(phone);
    }

    /** Starts a new competition round: earlier submissions and winners are cleared. */
    public synchronized void openCompetition() {
        learning.openCompetition();
    }

    /** Closes the running round; its ranked submissions become the winners. */
    public synchronized void closeCompetition() {
        learning.closeCompetition();
    }

    /** Announces a newer app version in the notice (latest_version), as after a release. */
    public synchronized void publishVersion(int versionCode) {
        accounts.publishVersion(versionCode);
    }

    /** Replaces the notice the server sends with the home screen's banner. */
    public synchronized void publishNotice(String id, String text, String url, boolean hasMore) {
        accounts.publishNotice(id, text, url, hasMore);
    }

    /** Drops the server's own notifications (the seed's); users' notifications stay. */
    public synchronized void clearNotifications() {
        accounts.clearNotifications();
    }

    /** The device_info the app would send for a device that is (or is not) rooted. */
    public static String deviceInfo(boolean rooted) {
        return Accounts.encryptDeviceInfo(rooted, System.currentTimeMillis());
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stubserver base URL:   " + server.baseUrl());
        System.out.println("stubserver source URL: " + server.sourceUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (("GET".equals(method) || "HEAD".equals(method)) && path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            String name = path.replaceAll("^/+|/+$", "");
            Function<Req, Object> open = openRoutes.get(name);
            Function<Req, Object> route = open != null ? open : routes.get(name);
            if (route == null) {
                sendJson(exchange, 404, Json.error("No such endpoint: " + path));
                return;
            }
            if (!"POST".equals(method)) {
                sendJson(exchange, 405, Json.error("Use POST"));
                return;
            }
            Req req = new Req(exchange);
            Object answer;
            synchronized (this) {
                if (open == null) {
                    req.user = accounts.userForToken(req.header("token"));
                    if (req.user == null) {
                        throw new Failure(401, "Invalid or expired token");
                    }
                }
                answer = route.apply(req);
            }
            sendJson(exchange, 200, answer);
        } catch (Json.LogicalError e) {
            // Calls answered by a LoginResponse get its shape, so the app can read code and message.
            boolean login = exchange.getRequestURI().getPath().matches("/*auth/(signin|signup|signin/verify|signup/verify|refresh-token)/*");
            sendJson(exchange, 200, login ? Accounts.loginReply(null, true, e.getMessage(), 0) : Json.error(e.getMessage()));
        } catch (Failure f) {
            sendJson(exchange, f.status, Json.error(f.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, 500, Json.error("Server error: " + e));
        } finally {
            exchange.close();
        }
    }

    private void serveFile(HttpExchange exchange, String relative) throws IOException {
        byte[] bytes = null;
        if (relative.startsWith("profile/image/")) {
            synchronized (this) {
                bytes = accounts.image(relative.substring("profile/image/".length()));
            }
        } else {
            Path file = seed.dir.resolve(URLDecoder.decode(relative, StandardCharsets.UTF_8.name())).normalize();
            // Only files below the seed directory, never seed.json itself.
            if (file.startsWith(seed.dir) && Files.isRegularFile(file) && !file.endsWith("seed.json")) {
                bytes = Files.readAllBytes(file);
            }
        }
        if (bytes == null) {
            sendJson(exchange, 404, Json.error("No such file: " + relative));
            return;
        }
        String type = relative.endsWith(".pdf") ? "application/pdf"
                : relative.endsWith(".png") ? "image/png"
                : relative.endsWith(".mp4") ? "video/mp4"
                : relative.matches(".*\\.jpe?g$") ? "image/jpeg" : "application/octet-stream";
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(200, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Ends a call with an HTTP status other than 200. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * One request: form fields (url-encoded) or a JSON body. field() reads either, so a JSON call
     * sent as a form also works.
     */
    static final class Req {
        final Map<String, String> headers = new HashMap<>();
        final String body;
        private final boolean form;
        private Map<String, String> fields;
        private JsonElement json;
        Accounts.User user;

        Req(HttpExchange exchange) throws IOException {
            for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
                headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
            }
            body = buffer.toString(StandardCharsets.UTF_8.name());
            String type = String.valueOf(headers.get("content-type"));
            form = type.startsWith("application/x-www-form-urlencoded")
                    || (!type.contains("json") && !body.trim().startsWith("{") && !body.trim().startsWith("["));
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        JsonElement json() {
            if (json == null) {
                try {
                    json = form ? GSON.toJsonTree(fields()) : JsonParser.parseString(body);
                } catch (JsonParseException e) {
                    throw new Failure(400, "Malformed JSON body");
                }
            }
            return json;
        }

        /** The body as a JSON array, or null when it is an object. */
        JsonArray array() {
            return json().isJsonArray() ? json().getAsJsonArray() : null;
        }

        /** A form or JSON field as text; null when absent or JSON null. */
        String field(String name) {
            if (form) {
                return fields().get(name);
            }
            JsonElement root = json();
            JsonElement value = root.isJsonObject() ? root.getAsJsonObject().get(name) : null;
            return value == null || value.isJsonNull() ? null
                    : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        /** Like field(), but missing or blank values end the call with isError. */
        String required(String name) {
            String value = field(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Json.LogicalError("Missing " + name);
            }
            return value.trim();
        }

        private Map<String, String> fields() {
            if (fields == null) {
                fields = new LinkedHashMap<>();
                for (String pair : body.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    fields.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            return fields;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8.name());
            } catch (IOException | IllegalArgumentException e) {
                throw new Failure(400, "Malformed form body");
            }
        }
    }

    /** Builders for the reply shapes. */
    static final class Json {
        private Json() {
        }

        /** A map from alternating keys and values, kept in order. */
        static Map<String, Object> obj(Object... kv) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (int i = 0; i < kv.length; i += 2) {
                map.put((String) kv[i], kv[i + 1]);
            }
            return map;
        }

        /** SingleResponse: {isError, message, code, content}. */
        static Map<String, Object> single(boolean isError, String message, String content) {
            return obj("isError", isError, "message", message, "code", isError ? 1 : 0, "content", content);
        }

        static Map<String, Object> error(String message) {
            return single(true, message, "");
        }

        /** ApiResponse: {isError, message, data: [..]}. */
        static Map<String, Object> list(String message, List<?> data) {
            return obj("isError", false, "message", message, "data", data);
        }

        /** ApiResponseObject: {isError, message, data: {..}}. */
        static Map<String, Object> object(String message, Object data) {
            return obj("isError", false, "message", message, "data", data);
        }

        /** The page_no'th page (from 1; absent means 1) of the list, stubserver.pageSize long. */
        static <T> List<T> page(Req req, List<T> all) {
            int size = Integer.getInteger("stubserver.pageSize", 10);
            int page;
            try {
                page = Math.max(1, Integer.parseInt(String.valueOf(req.field("page_no")).trim()));
            } catch (NumberFormatException e) {
                page = 1;
            }
            int from = Math.min(all.size(), (page - 1) * size);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }

        /** A logical failure, answered with HTTP 200 and isError true. */
        static final class LogicalError extends RuntimeException {
            LogicalError(String message) {
                super(message);
            }
        }
    }
}
