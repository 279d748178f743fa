/* Stand-in for the app's backend, and for the outside web APIs that its jobs call: an HTTP server on a
 * loopback port. The app's HTTP client sends every call here while the system property
 * `zaltavia.api.server` holds this server's address (RetrofitManager). Each endpoint answers in the shape
 * the app's beans read ({code, msg, data}), computed from the request, and keeps per user what later
 * calls read back. The endpoint groups register themselves in the constructor. */
package backend;

import com.google.gson.Gson;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {

    /** Answers one call; the answer is written as JSON. */
    public interface Endpoint {
        Object answer(Call call);
    }

    /** One request: its path, the host the app meant, its JSON body or form fields, its query, its user's state,
     * and this server's own address. */
    public static final class Call {
        public final String path;
        public final String host;
        public final JsonObject body;
        public final Map<String, String> query;
        public final Map<String, Object> user;
        private final String address;

        Call(String path, String host, JsonObject body, Map<String, String> query, Map<String, Object> user, String address) {
            this.path = path;
            this.host = host;
            this.body = body;
            this.query = query;
            this.user = user;
            this.address = address;
        }

        /** The address at this server of an item's placeholder picture (WebEndpoints serves /pictures/). */
        public String picture(String item) {
            return address + "/pictures/" + item + ".png";
        }

        /** A field of the body, else of the query, else the fallback. */
        public String param(String name, String fallback) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            String q = query.get(name);
            return q != null ? q : fallback;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The user's stored number under a key, 0 when unset. */
        public int number(String key) {
            Object v = user.get(key);
            return v instanceof Number ? ((Number) v).intValue() : 0;
        }

        public int add(String key, int amount) {
            int v = number(key) + amount;
            user.put(key, v);
            return v;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private HttpServer server;
    private String address;

    public BackendServer() {
        // each endpoint group: XxxEndpoints.register(this);
        WifiEndpoints.register(this);
        MineEndpoints.register(this);
        HealthEndpoints.register(this);
        AccountEndpoints.register(this);
        RecipeEndpoints.register(this);
        TaskEndpoints.register(this);
        WebEndpoints.register(this);
        GameEndpoints.register(this);
        GameWebEndpoints.register(this);
        SkinToolEndpoints.register(this);
        TaskCenterEndpoints.register(this);
        VideoEndpoints.register(this);
        NewsEndpoints.register(this);
        SleepEndpoints.register(this);
        RechargeEndpoints.register(this);
        SignPackageEndpoints.register(this);
        OperationEndpoints.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** A new token for a user id; calls that carry it act for that user. */
    public String tokenFor(String userId) {
        String token = Integer.toHexString((userId + ":" + tokens.size()).hashCode()) + Long.toHexString(System.nanoTime());
        tokens.put(token, userId);
        return token;
    }

    public Map<String, Object> user(String userId) {
        return users.computeIfAbsent(userId, id -> new ConcurrentHashMap<>());
    }

    /** Every kept state by its key: the users by id, and other keyed records (such as "wechat:<openid>"). */
    Map<String, Map<String, Object>> users() {
        return users;
    }

    /** Starts on a free loopback port and returns the address to put in `zaltavia.api.server`. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        return address;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "success");
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    /** {busData: value}, the wrapper most answers put in data. */
    public static Map<String, Object> bus(Object busData) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("busData", busData);
        return m;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> query = fields(exchange.getRequestURI().getRawQuery());
        JsonObject body = new JsonObject();
        if (raw.trim().startsWith("{")) {
            body = JsonParser.parseString(raw).getAsJsonObject();
        } else {
            for (Map.Entry<String, String> f : fields(raw).entrySet()) {
                body.addProperty(f.getKey(), f.getValue());
            }
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token == null && body.has("token") && !body.get("token").isJsonNull()) {
            token = body.get("token").getAsString();
        }
        String userId = token == null ? null : tokens.get(token);
        Call call = new Call(path, exchange.getRequestHeaders().getFirst("X-Original-Host"), body, query,
                user(userId == null ? "visitor" : userId), address);
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) { // an endpoint registered for a folder ("/pictures/") answers for its files
            endpoint = endpoints.get(path.substring(0, path.lastIndexOf('/') + 1));
        }
        Object answer;
        try {
            answer = endpoint == null ? fail(404, "no endpoint " + path) : endpoint.answer(call);
        } catch (RuntimeException e) {
            answer = fail(500, String.valueOf(e.getMessage()));
        }
        if (answer instanceof byte[]) { // a file, such as a picture
            byte[] file = (byte[]) answer;
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> fields(String encoded) {
        Map<String, String> m = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return m;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }
}
