package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the company's backends that the app calls (WMS, Cosmos, GIN, and for ShipStation,
 * Veeqo and the release server), for tests and local runs: one process, state in memory, read
 * afresh at each start from stubs/server/seed.json (another file with -Dstubserver.seed=PATH).
 * It answers the paths of the app's REST interfaces (src/main/java/.../http/*RestService.java).
 * <p>
 * The core only routes (method + path pattern, {name} = one path segment), reads queries and JSON
 * bodies, checks the auth and keeps the state. Each area is a file of its own that registers
 * its routes in its constructor and keeps its state in its own sections of the seed; it is
 * started by one line in the constructor below. A request that fails leaves the state as it was.
 * <p>
 * Alone: {@code mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer
 * -Dexec.classpathScope=test [-Dexec.args=PORT]} (port 8089 by default); it then logs each request,
 * as -Dstubserver.log=true makes it do in tests.
 */
public class StubServer {

    public static final int DEFAULT_PORT = 8089;
    static final ObjectMapper JSON = new ObjectMapper();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** A route's work: returns what Jackson writes as the 200 answer, a {@link Reply}, or null for an empty 200. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private record Route(String method, String[] segments, boolean secured, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();
    private final ObjectNode state;
    private HttpServer http;
    boolean log = Boolean.getBoolean("stubserver.log");

    public StubServer(Path seed) throws IOException {
        state = (ObjectNode) JSON.readTree(seed.toFile());
        // The areas, one line each.
        new Users(this);
        new Catalog(this);
        new Inventory(this);
        new Releases(this);
        new Gin(this);
        new ParcelTracker(this);
        new CosmosPacking(this);
        new CosmosLabels(this);
        new Veeqo(this);
        new ShipStation(this);
    }

    /** Starts a server with the seed's state on 127.0.0.1:port. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(Path.of(System.getProperty("stubserver.seed", "stubs/server/seed.json")));
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::exchange);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Whether something already listens on 127.0.0.1:port. */
    public static boolean listening(int port) {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port).log = true;
        System.out.println("stub server on http://127.0.0.1:" + port);
    }

    // ---------------- routes ----------------

    /** A route that needs a valid Bearer token or Basic user:password. */
    public void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.substring(1).split("/", -1), true, handler));
    }

    /** A route open to anyone (login, and the areas exempt from auth). */
    public void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.substring(1).split("/", -1), false, handler));
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        synchronized (this) {
            reply = dispatch(exchange);
        }
        if (log) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        }
        if (reply.type != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.type);
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        exchange.getResponseBody().write(reply.body);
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange) {
        String[] segments = exchange.getRequestURI().getRawPath().substring(1).split("/", -1);
        Route best = null;
        Map<String, String> vars = null;
        for (Route route : routes) {
            Map<String, String> found = match(route, exchange.getRequestMethod(), segments);
            if (found != null && (vars == null || found.size() < vars.size())) {
                best = route;
                vars = found;
            }
        }
        if (best == null) {
            return Reply.message(404, "No such endpoint: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
        }
        ObjectNode before = state.deepCopy();
        try {
            Call call = new Call(exchange, vars, exchange.getRequestBody().readAllBytes());
            call.user = user(exchange.getRequestHeaders().getFirst("Authorization"));
            if (best.secured && call.user == null) {
                return Reply.status(401);
            }
            Object answer = best.handler.handle(call);
            return answer instanceof Reply r ? r
                    : answer == null ? Reply.status(200) : new Reply(200, "application/json; charset=utf-8", JSON.writeValueAsBytes(answer));
        } catch (Exception e) {
            state.removeAll().setAll(before);
            if (e instanceof Reply r) {
                return r;
            }
            e.printStackTrace();
            return Reply.message(500, String.valueOf(e));
        }
    }

    private static Map<String, String> match(Route route, String method, String[] segments) {
        if (!route.method.equals(method) || route.segments.length != segments.length) {
            return null;
        }
        Map<String, String> vars = new LinkedHashMap<>();
        for (int i = 0; i < segments.length; i++) {
            String want = route.segments[i];
            String got = decode(segments[i].replace("+", "%2B"));
            if (want.startsWith("{")) {
                vars.put(want.substring(1, want.length() - 1), got);
            } else if (!want.equals(got)) {
                return null;
            }
        }
        return vars;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    // ---------------- auth ----------------

    /** The user that a Bearer token (issued by auth/token, not expired) or Basic user:password names, else null. */
    private String user(String authorization) {
        if (authorization == null) {
            return null;
        }
        if (authorization.startsWith("Bearer ")) {
            JsonNode token = find(list("tokens"), "token", authorization.substring(7).trim());
            return token != null && token.path("expiresAt").asLong() > System.currentTimeMillis() ? token.path("username").asText() : null;
        }
        if (authorization.startsWith("Basic ")) {
            try {
                String[] pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
                return pair.length == 2 && login(pair[0], pair[1]) != null ? pair[0] : null;
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    /** The seeded user with this name and password, else null. */
    public ObjectNode login(String username, String password) {
        ObjectNode user = find(list("users"), "username", username);
        return user != null && user.path("password").asText().equals(password) ? user : null;
    }

    /** A new token for the user, valid for settings.tokenTtlMinutes (60 by default): {token, expiresAt (epoch ms)}. */
    public ObjectNode issueToken(String username) {
        ObjectNode token = JSON.createObjectNode()
                .put("token", UUID.randomUUID().toString())
                .put("expiresAt", System.currentTimeMillis() + state.path("settings").path("tokenTtlMinutes").asLong(60) * 60_000);
        list("tokens").add(token.deepCopy().put("username", username));
        return token;
    }

    /** Ends every token issued so far: the next call with one gets 401. */
    public synchronized void expireTokens() {
        list("tokens").forEach(token -> ((ObjectNode) token).put("expiresAt", 0));
    }

    // ---------------- state ----------------

    /** The live state: the seed's sections, as the requests have changed them. */
    public ObjectNode state() {
        return state;
    }

    /** A section of the state that holds a list (made empty if the seed has none). */
    public ArrayNode list(String section) {
        return state.withArrayProperty(section);
    }

    /** The first entry whose key holds this text (ignoring case and outer spaces), else null. */
    public static ObjectNode find(JsonNode list, String key, String text) {
        for (JsonNode entry : list) {
            if (same(entry.path(key).asText(null), text)) {
                return (ObjectNode) entry;
            }
        }
        return null;
    }

    /** Whether a key is missing or null. */
    static boolean absent(JsonNode node) {
        return node.isNull() || node.isMissingNode();
    }

    static boolean same(String a, String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }

    /** One more than the largest "id" among the entries. */
    static long nextId(JsonNode list) {
        long max = 0;
        for (JsonNode entry : list) {
            max = Math.max(max, entry.path("id").asLong());
        }
        return max + 1;
    }

    /** A new object with these keys of the given one (those it has). */
    static ObjectNode copy(JsonNode from, String... keys) {
        ObjectNode to = JSON.createObjectNode();
        for (String key : keys) {
            if (from.has(key)) {
                to.set(key, from.get(key).deepCopy());
            }
        }
        return to;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ---------------- requests and answers ----------------

    /** One request: its path variables, query parameters (names decoded, keys repeated), body and user. */
    public static final class Call {
        private final HttpExchange exchange;
        private final Map<String, String> vars;
        private final Map<String, List<String>> query = new LinkedHashMap<>();
        private final byte[] body;
        private String user;

        Call(HttpExchange exchange, Map<String, String> vars, byte[] body) {
            this.exchange = exchange;
            this.vars = vars;
            this.body = body;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                    query.computeIfAbsent(name, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        public String path(String name) {
            return vars.get(name);
        }

        /** The first value of a query parameter, else null. */
        public String query(String name) {
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }

        /** Every value of a repeated query parameter. */
        public List<String> queries(String name) {
            return query.getOrDefault(name, List.of());
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The JSON body (a null node when empty). */
        public JsonNode body() throws IOException {
            return body.length == 0 ? JSON.nullNode() : JSON.readTree(body);
        }

        /** The authenticated user, else null (on open routes). */
        public String user() {
            return user;
        }
    }

    /** An answer other than a JSON 200: returned, or thrown from anywhere in a handler (the state is then rolled back). */
    public static final class Reply extends RuntimeException {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            super(null, null, false, false);
            this.status = status;
            this.type = type;
            this.body = body;
        }

        /** This status with no body. */
        public static Reply status(int status) {
            return new Reply(status, null, new byte[0]);
        }

        public static Reply text(String text) {
            return new Reply(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        /** This status with {"message": message}, the error body the app reads. */
        public static Reply message(int status, String message) {
            return new Reply(status, "application/json; charset=utf-8",
                    JSON.createObjectNode().put("message", message).toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
