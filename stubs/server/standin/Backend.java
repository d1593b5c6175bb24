package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the main API, the CDN's JSON files and the VIP API), which
 * can't be had here. It listens on loopback; the app reaches it through the system property
 * gv.backend (see GVAPIRetrofitClient.hostUrl), so a request for https://host/path arrives here
 * as /host/path. Each area of the app has a class that registers its endpoints and keeps its
 * state (users, carts ...), listed in {@link Routes}; answers come from the seed data in
 * stubs/data and from that state, never canned.
 */
public final class Backend implements AutoCloseable {
    public static final String API = "api.fairground.example";
    public static final String CDN = "media.fairground.example/content/apis";
    public static final String VIP = "vip.fairground.example/api";

    /** One call as the server saw it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;
        /** The body as it came, for uploads (a multipart picture). */
        public final byte[] bytes;

        Request(String method, String path, Map<String, String> query, byte[] bytes) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }

        /** The JSON body, or an empty object when there is none. */
        public JsonObject json() {
            if (body == null || body.isEmpty()) return new JsonObject();
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** A form field of an url-encoded body. */
        public String form(String name) {
            return parseQuery(body).get(name);
        }
    }

    /** Thrown by a handler for a thing that isn't there: the reply is 404. */
    public static final class NotFound extends RuntimeException {
        public NotFound(String what) {
            super(what);
        }
    }

    /** A reply with another HTTP status than 200 (e.g. 201 Created), returned by a handler. */
    public static final class Status {
        final int code;
        final Object body;

        public Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        boolean matches(Request r) {
            if (!method.equals(r.method)) return false;
            String[] parts = r.path.split("/");
            if (parts.length != segments.length) return false;
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{")) {
                    r.params.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    r.params.clear();
                    return false;
                }
            }
            return true;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private final HttpServer server;

    public Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        Routes.register(this);
        server.start();
    }

    /** The address to give the app as gv.backend. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts the server and points the app at it. */
    public static Backend startForApp() throws IOException {
        Backend backend = new Backend();
        System.setProperty("gv.backend", backend.url());
        return backend;
    }

    public void get(String host, String pattern, Handler handler) {
        routes.add(new Route("GET", "/" + host + "/" + pattern, handler));
    }

    public void post(String host, String pattern, Handler handler) {
        routes.add(new Route("POST", "/" + host + "/" + pattern, handler));
    }

    /** Calls received, as "METHOD /host/path", oldest first. */
    public synchronized List<String> calls() {
        return new ArrayList<>(log);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String rawQuery = exchange.getRequestURI().getRawQuery();
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                parseQuery(rawQuery), exchange.getRequestBody().readAllBytes());
        synchronized (this) {
            log.add(request.method + " " + request.path);
        }
        int status = 200;
        String text;
        byte[] raw = null;
        try {
            Route route = null;
            for (Route r : routes) {
                if (r.matches(request)) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                status = 404;
                text = "{\"statusCode\":404,\"message\":\"No such endpoint\"}";
            } else {
                Object result = route.handler.handle(request);
                if (result instanceof Status) {
                    status = ((Status) result).code;
                    result = ((Status) result).body;
                }
                if (result instanceof byte[]) raw = (byte[]) result;
                text = raw != null ? "" : result instanceof String ? (String) result : GSON.toJson(result == null ? JsonNull.INSTANCE : result);
            }
        } catch (NotFound e) {
            status = 404;
            text = "{\"statusCode\":404,\"message\":" + GSON.toJson(e.getMessage()) + "}";
        } catch (Exception e) {
            status = 500;
            text = "{\"statusCode\":500,\"message\":" + GSON.toJson(String.valueOf(e)) + "}";
        }
        // A handler's bytes (a protobuf file, an image) go out as they are.
        byte[] bytes = raw != null ? raw : text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", raw != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A seed file of stubs/data, as text. */
    public static String seed(String name) {
        try (InputStream in = Backend.class.getResourceAsStream("/stubdata/" + name)) {
            if (in == null) throw new NotFound("No such file: " + name);
            return readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JsonElement seedJson(String name) {
        return JsonParser.parseString(seed(name));
    }

    /** The reply envelope the app reads: statusCode 1000 is success. */
    public static JsonObject reply(int statusCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", statusCode);
        o.addProperty("message", message);
        return o;
    }

    public static JsonObject ok(String message, JsonElement data) {
        JsonObject o = reply(1000, message);
        if (data != null) o.add("data", data);
        return o;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the stand-in on its own, e.g. to try the app's calls with curl; prints its address. */
    public static void main(String[] args) throws Exception {
        Backend backend = new Backend();
        System.out.println(backend.url());
        Thread.currentThread().join();
    }
}
