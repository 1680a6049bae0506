/*
 * Stand-in for the vendor's cloud backend that the app reaches through Retrofit under
 * /bluetoothlight/app/v1 (accounts, scenes, library, square, teams, messages, calculators, OSS).
 * All state is in memory. Start it with
 *   java -cp gson-2.10.1.jar:<classes> standin.server.StandInServer [port]   (default 8089)
 * or in a test with StandInServer.start(0), then point the app's base URL at http://127.0.0.1:<port>/.
 * Verification codes are random, printed on the console and readable at GET /standin/codes?account=...
 * Other hooks under /standin/: POST reset, shares/{id}/check?status=PASS|REJECT&reason=, service/{id}/reply?content=,
 * firmware?deviceModel=&updateType=&versionCode= (body: the file), app-version?versionCode=. New shares pass review
 * after -Dstandin.reviewMillis (2000). OSS uploads: PUT/GET /oss/standin-bucket/<key>; served files: GET /files/...
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.server.Call.Fail;
import static standin.server.Call.obj;

public final class StandInServer {
    static final String PREFIX = "/bluetoothlight/app/v1", BUCKET = "standin-bucket";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final State state = new State();
    private final Router router = new Router();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        new AccountApi(state).routes(router);
        new SceneApi(state).routes(router);
        new LightApi(state).routes(router);
        new TeamApi(state).routes(router);
        new InfoApi(state).routes(router);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in server at http://127.0.0.1:" + s.port() + "/ (API under " + PREFIX + ")");
    }

    /** Method + path pattern ({var} for one segment) to handler; the first match wins. */
    static final class Router {
        interface Handler {
            Object run(Call c);
        }

        private record Route(String method, Pattern pattern, List<String> vars, boolean open, Handler h) {
        }

        private final List<Route> routes = new ArrayList<>();

        /** A route that needs a valid token. */
        void on(String method, String path, Handler h) {
            add(method, path, false, h);
        }

        /** A route open without a token. */
        void open(String method, String path, Handler h) {
            add(method, path, true, h);
        }

        private void add(String method, String path, boolean open, Handler h) {
            List<String> vars = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                vars.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            routes.add(new Route(method, Pattern.compile(re.toString()), vars, open, h));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            synchronized (state) {
                if (path.startsWith(PREFIX + "/")) api(ex, path.substring(PREFIX.length()));
                else if (path.startsWith("/standin/")) standIn(ex, path.substring(8));
                else if (path.startsWith("/files/")) file(ex, path.substring(7));
                else oss(ex, path.startsWith("/oss/") ? path.substring(4) : path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        for (Router.Route r : router.routes) {
            Matcher m = r.pattern.matcher(path);
            if (!r.method.equals(ex.getRequestMethod()) || !m.matches()) continue;
            Call c = new Call(query(ex), body(ex), base(ex));
            for (int n = 0; n < r.vars.size(); n++) c.path.put(r.vars.get(n), decode(m.group(n + 1), false));
            c.token = token(ex.getRequestHeaders());
            Integer id = c.token == null ? null : state.tokens.get(c.token);
            c.me = id == null ? null : state.accounts.find(id);
            JsonObject reply;
            try {
                if (c.me == null && !r.open) throw new Fail(Fail.NO_LOGIN, "login required");
                Object data = r.h.run(c);
                reply = obj("resultStatus", true, "errorCode", "000000", "errorMessage", "success",
                        "resultData", data == null ? new JsonObject() : clean(GSON.toJsonTree(data)));
            } catch (Fail f) {
                reply = obj("resultStatus", false, "errorCode", f.code, "errorMessage", f.getMessage());
            }
            json(ex, 200, reply);
            return;
        }
        json(ex, 404, obj("error", "no route for " + ex.getRequestMethod() + " " + path));
    }

    /** Hooks for tests and for whoever runs the stand-in; they are not part of the app's API. */
    private void standIn(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = query(ex);
        String m = ex.getRequestMethod();
        Matcher share = Pattern.compile("/shares/(\\d+)/check").matcher(path);
        Matcher reply = Pattern.compile("/service/(\\d+)/reply").matcher(path);
        if (m.equals("GET") && path.equals("/codes")) {
            String account = q.get("account");
            if (account == null) json(ex, 200, GSON.toJsonTree(state.codes));
            else if (state.codes.containsKey(account)) json(ex, 200, obj("account", account, "code", state.codes.get(account)));
            else json(ex, 404, obj("error", "no code sent to " + account));
        } else if (m.equals("POST") && path.equals("/reset")) {
            state.reset();
            json(ex, 200, obj("reset", true));
        } else if (m.equals("POST") && share.matches()) {
            JsonObject sh = state.shares.find(Integer.parseInt(share.group(1)));
            String status = q.getOrDefault("status", "PASS");
            if (sh == null || !Set.of("PASS", "REJECT").contains(status)) json(ex, 404, obj("error", "no such share or status"));
            else {
                state.review(sh, status, q.get("reason"));
                json(ex, 200, sh);
            }
        } else if (m.equals("POST") && reply.matches()) {
            JsonObject qn = state.questions.find(Integer.parseInt(reply.group(1)));
            if (qn == null) json(ex, 404, obj("error", "no such question"));
            else {
                InfoApi.addReply(qn, obj("nickname", "Customer service", "content", q.get("content"), "pictures", q.get("pictures")));
                qn.addProperty("readStatus", false);
                json(ex, 200, clean(qn));
            }
        } else if (m.equals("POST") && path.equals("/firmware") && q.get("deviceModel") != null && q.get("versionCode") != null) {
            state.publishFirmware(q.get("deviceModel"), q.getOrDefault("updateType", "DFU"), q.get("versionCode"), ex.getRequestBody().readAllBytes());
            json(ex, 200, state.firmware.get(q.get("deviceModel") + "|" + q.getOrDefault("updateType", "DFU")));
        } else if (m.equals("POST") && path.equals("/app-version") && q.get("versionCode") != null) {
            state.appVersion = q.get("versionCode");
            json(ex, 200, obj("versionCode", state.appVersion));
        } else json(ex, 404, obj("error", "unknown stand-in hook " + m + " " + path));
    }

    private void file(HttpExchange ex, String name) throws IOException {
        byte[] b = state.files.get(name);
        if (b == null || !ex.getRequestMethod().equals("GET")) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        state.firmware.values().stream().filter(f -> ("/files/" + name).equals(Call.s(f, "downloadUrl")))
                .forEach(f -> f.addProperty("downloadTimes", Call.i(f, "downloadTimes") + 1));
        send(ex, 200, "application/octet-stream", b);
    }

    /** The OSS object store the upload-auth reply points the SDK at: PUT stores, GET serves. */
    private void oss(HttpExchange ex, String path) throws IOException {
        if (!path.startsWith("/" + BUCKET + "/") || path.length() <= BUCKET.length() + 2) {
            json(ex, 404, obj("error", "no route for " + ex.getRequestMethod() + " " + path));
            return;
        }
        String key = "oss" + decode(path, false);
        // A PUT is stored as sent and a GET returns the whole object. Alibaba Cloud OSS behaves
        // otherwise: it rejects a PUT whose Content-MD5 header does not match the body, serves
        // part of an object when a Range header asks for it, and answers a missing key with an XML
        // NoSuchKey error. This store ignores both of those headers and sends a 404 with an empty
        // body.
        if (ex.getRequestMethod().equals("PUT")) {
            byte[] b = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            state.files.put(key, b);
            state.files.put(key + "#type", (type == null ? "application/octet-stream" : type).getBytes(StandardCharsets.UTF_8));
            try {
                StringBuilder md5 = new StringBuilder();
                for (byte x : MessageDigest.getInstance("MD5").digest(b)) md5.append(String.format("%02X", x));
                ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(State.RANDOM.nextLong()));
            send(ex, 200, "text/plain", new byte[0]);
        } else if (ex.getRequestMethod().equals("GET") && state.files.containsKey(key)) {
            send(ex, 200, new String(state.files.get(key + "#type"), StandardCharsets.UTF_8), state.files.get(key));
        } else send(ex, 404, "text/plain", new byte[0]);
    }

    // ---- plumbing ----

    /** A deep copy without the "_"-prefixed keys the server keeps for itself. */
    static JsonElement clean(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
                if (!x.getKey().startsWith("_")) o.add(x.getKey(), clean(x.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            com.google.gson.JsonArray a = new com.google.gson.JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(clean(x));
            return a;
        }
        return e;
    }

    private static String token(Headers h) {
        String auth = h.getFirst("Authorization");
        if (h.getFirst("accessToken") != null) return h.getFirst("accessToken");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) return auth.substring(7).trim();
        return h.getFirst("token");
    }

    private static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(decode(kv.substring(0, eq), true), decode(kv.substring(eq + 1), true));
        }
        return q;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(s);
        return e.isJsonObject() ? e.getAsJsonObject() : obj("value", e);
    }

    private static String decode(String s, boolean plusIsSpace) {
        return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
