// Stand-in for the app's outside servers on one loopback port: the backend REST API (connect/token and
// /api/...), the accounts web pages that end sign-in and deletion, file downloads and the two SignalR
// hubs. Built on OkHttp's MockWebServer (a real HTTP server with WebSocket upgrade) and Gson; it uses
// no app classes. Start: BackendServer.main [port] (0 or none picks a free port), or start(port) from a test.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Serves every route the constructor registers through a single MockWebServer dispatcher, which
 * parses each request into a Req. WebSocket upgrades go to the hubs; every other request goes to
 * Router while holding the store's lock, and HttpError or any other RuntimeException becomes a
 * JSON {"error": message} answer. Router picks the first route whose pattern fits, ignoring case
 * in fixed segments. A fitting path with the wrong method gives 405, no fitting path gives 404,
 * and a failed token check gives 401 or 403. Each request is logged as method, path and status,
 * and start must run before url, requests or hubs are used.
 */
public final class BackendServer {
    static final Gson GSON = new Gson();

    private final MockWebServer server = new MockWebServer();
    private final Store store = new Store();
    private final Tokens tokens = new Tokens(store);
    private final Hubs hubs = new Hubs(store);
    private final Router router = new Router();
    private final List<String> requestLog = new ArrayList<>();

    public BackendServer() {
        tokens.register(router);
        new AccountPages(store, tokens).register(router);
        hubs.register(router);
        Grounds grounds = new Grounds(store, hubs);
        grounds.register(router);
        Connectivity connectivity = new Connectivity(store);
        connectivity.register(router);
        new ApiRoutes(store, hubs, grounds, connectivity).register(router);
        router.pub("GET", "files/{id}/{name}", r -> {
            Store.StoredFile f = store.file(r.p("id"));
            if (f == null) throw new HttpError(404, "no such file");
            return Res.bytes(200, f.contentType, f.bytes);
        });
    }

    public void start(int port) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return BackendServer.this.dispatch(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        store.baseUrl = url();
        hubs.start();
    }

    public void stop() throws IOException {
        hubs.stop();
        server.shutdown();
    }

    public int port() {
        return server.getPort();
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public Tokens tokens() {
        return tokens;
    }

    public Hubs hubs() {
        return hubs;
    }

    /** "METHOD /path -> code" of every request served so far. */
    public List<String> requestLog() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    private MockResponse dispatch(RecordedRequest raw) {
        try {
            // MockWebServer keeps every request for takeRequest(); this server keeps its own log instead
            while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) { }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Req req = new Req(raw);
        MockResponse response;
        int code;
        if ("websocket".equalsIgnoreCase(raw.getHeader("Upgrade"))) {
            response = hubs.upgrade(req);
            code = response.getWebSocketListener() != null ? 101 : 404;
        } else {
            Res res;
            synchronized (store) {
                try {
                    res = router.route(req, tokens);
                } catch (HttpError e) {
                    res = Res.error(e.code, e.getMessage());
                } catch (RuntimeException e) {
                    res = Res.error(500, String.valueOf(e));
                }
            }
            code = res.code;
            response = res.toMock();
        }
        synchronized (requestLog) {
            requestLog.add(raw.getMethod() + " " + raw.getPath() + " -> " + code);
        }
        return response;
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                server.stop();
            } catch (IOException ignored) {
            }
        }));
        System.out.println("backend stand-in listening on " + server.url());
        Thread.currentThread().join();
    }

    // --- plumbing shared by the route files ------------------------------------------------------

    /** An HTTP error answer; the message goes out as {"error": message}. */
    static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Res handle(Req r);
    }

    /** One parsed request, with the path parameters of its route and the caller that its token names. */
    static final class Req {
        final RecordedRequest raw;
        final String method;
        final String path;
        final String[] segs;
        final HttpUrl url;
        final byte[] body;
        final Map<String, String> params = new LinkedHashMap<>();
        Tokens.Access access;
        Store.User user;

        Req(RecordedRequest raw) {
            this.raw = raw;
            this.method = raw.getMethod();
            this.url = HttpUrl.get("http://localhost" + raw.getPath());
            String p = url.encodedPath();
            while (p.startsWith("/")) p = p.substring(1);
            while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            this.path = p;
            this.segs = p.isEmpty() ? new String[0] : p.split("/");
            for (int i = 0; i < segs.length; i++) segs[i] = decode(segs[i]);
            this.body = raw.getBody().readByteArray();
        }

        String header(String name) {
            return raw.getHeader(name);
        }

        String p(String name) {
            return params.get(name);
        }

        long pLong(String name) {
            try {
                return Long.parseLong(params.get(name));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "bad " + name);
            }
        }

        String q(String name) {
            return url.queryParameter(name);
        }

        JsonElement json() {
            if (body.length == 0) return JsonNull.INSTANCE;
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (JsonParseException e) {
                throw new HttpError(400, "body is not JSON");
            }
        }

        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new HttpError(400, "a JSON object is required");
            return e.getAsJsonObject();
        }

        Map<String, String> form() {
            Map<String, String> m = new LinkedHashMap<>();
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                m.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            return m;
        }

        String cookie(String name) {
            String all = header("Cookie");
            if (all == null) return null;
            for (String c : all.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
            return null;
        }

        /** The parts of a multipart body, by field name, in order. */
        List<Part> parts() {
            String type = header("Content-Type");
            MediaType mt = type == null ? null : MediaType.parse(type);
            String boundary = mt == null ? null : mt.parameter("boundary");
            if (boundary == null) throw new HttpError(400, "multipart body required");
            List<Part> parts = new ArrayList<>();
            try (MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    parts.add(new Part(part.headers(), part.body().readByteArray()));
                }
            } catch (IOException e) {
                throw new HttpError(400, "bad multipart body: " + e.getMessage());
            }
            return parts;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] bytes;

        Part(Headers headers, byte[] bytes) {
            String cd = headers.get("Content-Disposition");
            this.name = attr(cd, "name");
            this.filename = attr(cd, "filename");
            String ct = headers.get("Content-Type");
            this.contentType = ct == null ? "application/octet-stream" : ct;
            this.bytes = bytes;
        }

        private static String attr(String header, String key) {
            if (header == null) return null;
            for (String piece : header.split(";")) {
                String[] kv = piece.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equalsIgnoreCase(key)) return kv[1].replace("\"", "");
            }
            return null;
        }
    }

    /** An answer: status, content type, bytes and extra headers. */
    static final class Res {
        final int code;
        final String contentType;
        final byte[] body;
        final List<String[]> headers = new ArrayList<>();

        Res(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Res json(Object value) {
            String text = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
            return new Res(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Res empty() {
            return new Res(200, null, new byte[0]);
        }

        static Res noContent() {
            return new Res(204, null, new byte[0]);
        }

        static Res html(int code, String html) {
            return new Res(code, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Res bytes(int code, String contentType, byte[] bytes) {
            return new Res(code, contentType, bytes);
        }

        static Res error(int code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("error", message);
            return new Res(code, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Res redirect(String location) {
            return new Res(302, null, new byte[0]).header("Location", location);
        }

        Res header(String name, String value) {
            headers.add(new String[] {name, value});
            return this;
        }

        MockResponse toMock() {
            MockResponse m = new MockResponse().setResponseCode(code);
            if (contentType != null) m.setHeader("Content-Type", contentType);
            for (String[] h : headers) m.addHeader(h[0], h[1]);
            if (code != 204) m.setBody(new Buffer().write(body));
            return m;
        }
    }

    /**
     * Routes by method and path pattern ("api/me/journal/{id}"); the first pattern that matches wins.
     * Each route says who may call it: anyone, any holder of a valid token, or a signed-in user.
     */
    static final class Router {
        enum Auth { PUBLIC, OPTIONAL, TOKEN, USER }

        private static final class Route {
            final String method;
            final String[] segs;
            final Auth auth;
            final Handler handler;

            Route(String method, String pattern, Auth auth, Handler handler) {
                this.method = method;
                this.segs = pattern.split("/");
                this.auth = auth;
                this.handler = handler;
            }
        }

        private final List<Route> routes = new ArrayList<>();

        void pub(String method, String pattern, Handler h) {
            routes.add(new Route(method, pattern, Auth.PUBLIC, h));
        }

        /** Anyone; a token, when one is sent, must be valid and names the caller. */
        void optional(String method, String pattern, Handler h) {
            routes.add(new Route(method, pattern, Auth.OPTIONAL, h));
        }

        void token(String method, String pattern, Handler h) {
            routes.add(new Route(method, pattern, Auth.TOKEN, h));
        }

        void user(String method, String pattern, Handler h) {
            routes.add(new Route(method, pattern, Auth.USER, h));
        }

        Res route(Req req, Tokens tokens) {
            boolean pathFound = false;
            for (Route route : routes) {
                Map<String, String> params = match(route.segs, req.segs);
                if (params == null) continue;
                pathFound = true;
                if (!route.method.equals(req.method)) continue;
                req.params.clear();
                req.params.putAll(params);
                if (route.auth == Auth.OPTIONAL && req.header("Authorization") == null) return route.handler.handle(req);
                if (route.auth != Auth.PUBLIC) {
                    req.access = tokens.check(req.header("Authorization"));
                    if (req.access == null) return Res.error(401, "invalid_token");
                    req.user = req.access.userId == null ? null : tokens.store.user(req.access.userId);
                    if (route.auth == Auth.USER && req.user == null) {
                        return Res.error(req.access.userId == null ? 403 : 401, "a user token is required");
                    }
                }
                return route.handler.handle(req);
            }
            return Res.error(pathFound ? 405 : 404, "no route for " + req.method + " /" + req.path);
        }

        private static Map<String, String> match(String[] pattern, String[] path) {
            if (pattern.length != path.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                String p = pattern[i];
                if (p.startsWith("{") && p.endsWith("}")) params.put(p.substring(1, p.length() - 1), path[i]);
                else if (!p.equalsIgnoreCase(path[i])) return null;
            }
            return params;
        }
    }
}
