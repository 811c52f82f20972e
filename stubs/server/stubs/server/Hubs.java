// Stand-in for the backend's two ASP.NET Core SignalR hubs, api/hubs/common and api/hubs/grounds, as
// far as the app's SignalR Java client (5.0.4) needs them: POST <hub>/negotiate (Bearer token), then a
// WebSocket with the JSON hub protocol (handshake, records ended by 0x1E, pings both ways, invocations
// with completions, server-to-client invocations). Hub methods are matched by name ignoring case, as
// ASP.NET Core does. The common hub keeps the notification state; the grounds hub's methods are in Grounds.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.ByteString;
import stubs.server.BackendServer.HttpError;
import stubs.server.BackendServer.Req;
import stubs.server.BackendServer.Res;
import stubs.server.BackendServer.Router;

/**
 * Runs every hub method under a lock on the store, so calls from all connections run one at a
 * time, unlike ASP.NET Core SignalR, which runs hub methods of different connections concurrently.
 */
public final class Hubs {
    public static final String COMMON = "common", GROUNDS = "grounds";
    /** Server-to-client event of the common hub that carries the user's count of unnoticed notifications. */
    public static final String NOTIFICATION_STATE_CHANGED = "notificationStateChanged";
    private static final char RS = '\u001e';

    /** One client connection to a hub. */
    public static final class Conn {
        public final String token = UUID.randomUUID().toString();
        public final String connectionId = UUID.randomUUID().toString();
        public final String hub;
        public final String userId;
        /** Grounds whose events this connection subscribed to (grounds hub). */
        final Set<Long> grounds = ConcurrentHashMap.newKeySet();
        private final StringBuilder buffer = new StringBuilder();
        volatile WebSocket ws;
        volatile boolean handshaken;

        Conn(String hub, String userId) {
            this.hub = hub;
            this.userId = userId;
        }
    }

    interface Method {
        JsonElement call(Conn caller, JsonArray args);
    }

    private final Store store;
    private final Map<String, Conn> conns = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Method>> methods = new HashMap<>();
    private ScheduledExecutorService pinger;

    Hubs(Store store) {
        this.store = store;
        methods.put(COMMON, new HashMap<>());
        methods.put(GROUNDS, new HashMap<>());
        on(COMMON, "getCurrentState", (c, args) -> currentState(c.userId));
        on(COMMON, "markAsNoticed", (c, args) -> markAsNoticed(c.userId, arg(args, 0)));
    }

    void register(Router router) {
        router.user("POST", "api/hubs/{hub}/negotiate", this::negotiate);
    }

    void on(String hub, String target, Method m) {
        methods.get(hub).put(target.toLowerCase(Locale.ROOT), m);
    }

    void start() {
        pinger = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "hub-pings");
            t.setDaemon(true);
            return t;
        });
        pinger.scheduleAtFixedRate(() -> {
            JsonObject ping = new JsonObject();
            ping.addProperty("type", 6);
            for (Conn c : conns.values()) if (c.handshaken) send(c, ping);
        }, 15, 15, TimeUnit.SECONDS);
    }

    void stop() {
        if (pinger != null) pinger.shutdownNow();
        JsonObject close = new JsonObject();
        close.addProperty("type", 7);
        for (Conn c : conns.values()) {
            if (c.ws != null) {
                send(c, close);
                c.ws.close(1000, null);
            }
        }
        conns.clear();
    }

    // --- connection set-up ----------------------------------------------------------------------

    private Res negotiate(Req r) {
        String hub = r.p("hub");
        if (!methods.containsKey(hub)) throw new HttpError(404, "no hub " + hub);
        Conn c = new Conn(hub, r.user.id);
        conns.put(c.token, c);
        JsonObject transport = new JsonObject();
        transport.addProperty("transport", "WebSockets");
        JsonArray formats = new JsonArray();
        formats.add("Text");
        formats.add("Binary");
        transport.add("transferFormats", formats);
        JsonArray transports = new JsonArray();
        transports.add(transport);
        JsonObject o = new JsonObject();
        o.addProperty("negotiateVersion", 1);
        o.addProperty("connectionId", c.connectionId);
        o.addProperty("connectionToken", c.token);
        o.add("availableTransports", transports);
        return Res.json(o);
    }

    /** Answers the WebSocket request of a negotiated connection (GET api/hubs/{hub}?id=token). */
    MockResponse upgrade(Req r) {
        String id = r.q("id");
        Conn c = id == null ? null : conns.get(id);
        if (r.segs.length != 3 || !r.path.startsWith("api/hubs/") || c == null || !c.hub.equals(r.segs[2]) || c.ws != null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                c.ws = webSocket;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                receive(c, text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                receive(c, bytes.utf8());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                conns.remove(c.token);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                conns.remove(c.token);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                conns.remove(c.token);
            }
        });
    }

    private void receive(Conn c, String text) {
        List<String> records = new ArrayList<>();
        synchronized (c.buffer) {
            c.buffer.append(text);
            int end;
            while ((end = c.buffer.indexOf(String.valueOf(RS))) >= 0) {
                records.add(c.buffer.substring(0, end));
                c.buffer.delete(0, end + 1);
            }
        }
        for (String record : records) {
            JsonObject msg;
            try {
                msg = JsonParser.parseString(record).getAsJsonObject();
            } catch (RuntimeException e) {
                c.ws.close(1002, "bad record");
                return;
            }
            if (!c.handshaken) {
                JsonObject answer = new JsonObject();
                if ("json".equals(Store.str(msg, "protocol")) && Store.num(msg, "version", 0) == 1) {
                    c.handshaken = true;
                } else {
                    answer.addProperty("error", "The server does not support the requested protocol.");
                }
                c.ws.send(answer + String.valueOf(RS));
                if (!c.handshaken) {
                    c.ws.close(1002, "unsupported protocol");
                    return;
                }
                continue;
            }
            handle(c, msg);
        }
    }

    private void handle(Conn c, JsonObject msg) {
        long type = Store.num(msg, "type", 0);
        if (type == 7) {
            c.ws.close(1000, null);
            conns.remove(c.token);
            return;
        }
        // Client records other than invocations and close are dropped here, so a stream invocation
        // or a cancel gets no answer, unlike ASP.NET Core, which handles them; nor does this stub
        // ever close a client that stops sending, as ASP.NET Core does once its client timeout (30
        // seconds by default) passes.
        if (type != 1) return; // pings need no answer; the pinger keeps the client's timeout at bay
        String invocationId = Store.str(msg, "invocationId");
        String target = String.valueOf(Store.str(msg, "target"));
        JsonArray args = msg.has("arguments") && msg.get("arguments").isJsonArray() ? msg.getAsJsonArray("arguments") : new JsonArray();
        JsonObject completion = new JsonObject();
        completion.addProperty("type", 3);
        completion.addProperty("invocationId", invocationId);
        Method m = methods.get(c.hub).get(target.toLowerCase(Locale.ROOT));
        if (m == null) {
            completion.addProperty("error", "Unknown hub method '" + target + "'");
        } else {
            try {
                JsonElement result;
                synchronized (store) {
                    result = m.call(c, args);
                }
                completion.add("result", result == null ? JsonNull.INSTANCE : result);
            } catch (RuntimeException e) {
                // The error text here always carries the exception message, while ASP.NET Core by
                // default sends only the generic sentence and adds exception details only when
                // detailed errors are enabled.
                completion.addProperty("error", "An unexpected error occurred invoking '" + target + "' on the server. "
                        + e.getMessage());
            }
        }
        if (invocationId != null) send(c, completion);
    }

    private void send(Conn c, JsonObject message) {
        WebSocket ws = c.ws;
        if (ws != null) ws.send(message + String.valueOf(RS));
    }

    static JsonObject arg(JsonArray args, int i) {
        if (args.size() <= i || !args.get(i).isJsonObject()) throw new HttpError(400, "argument " + i + " must be an object");
        return args.get(i).getAsJsonObject();
    }

    private static JsonObject invocation(String target, JsonElement arg) {
        JsonObject o = new JsonObject();
        o.addProperty("type", 1);
        o.addProperty("target", target);
        JsonArray args = new JsonArray();
        args.add(arg);
        o.add("arguments", args);
        return o;
    }

    // --- pushes ---------------------------------------------------------------------------------

    /** Calls a client method on every connection of a user to a hub; returns how many got it. */
    public int pushToUser(String hub, String userId, String target, Object arg) {
        JsonObject msg = invocation(target, BackendServer.GSON.toJsonTree(arg));
        int n = 0;
        for (Conn c : conns.values()) {
            if (c.handshaken && c.hub.equals(hub) && c.userId.equals(userId)) {
                send(c, msg);
                n++;
            }
        }
        return n;
    }

    /**
     * Calls a client method on every grounds-hub connection subscribed to a ground, except the
     * connection and the user given (either may be null); returns how many got it.
     */
    public int pushToGround(long groundId, String target, Object arg, Conn exceptConn, String exceptUser) {
        JsonObject msg = invocation(target, BackendServer.GSON.toJsonTree(arg));
        int n = 0;
        for (Conn c : conns.values()) {
            if (c.handshaken && c.hub.equals(GROUNDS) && c.grounds.contains(groundId) && c != exceptConn
                    && !c.userId.equals(exceptUser)) {
                send(c, msg);
                n++;
            }
        }
        return n;
    }

    /** Ends a user's subscriptions to a ground's events, as when the user lost access to it. */
    void unsubscribe(String userId, long groundId) {
        for (Conn c : conns.values()) if (c.userId.equals(userId)) c.grounds.remove(groundId);
    }

    /** Open (handshaken) connections of a user to a hub. */
    public int connections(String hub, String userId) {
        int n = 0;
        for (Conn c : conns.values()) if (c.handshaken && c.hub.equals(hub) && c.userId.equals(userId)) n++;
        return n;
    }

    /** Grounds whose events the user's grounds-hub connections subscribed to. */
    public Set<Long> subscribedGrounds(String userId) {
        Set<Long> out = new java.util.TreeSet<>();
        for (Conn c : conns.values()) if (c.hub.equals(GROUNDS) && c.userId.equals(userId)) out.addAll(c.grounds);
        return out;
    }

    // --- the common hub: notification state ----------------------------------------------------

    /** Records a notification for a user and tells the user's common-hub connections the new count. */
    void notify(String userId, int type, String objectId) {
        if (userId == null) return;
        store.notify(userId, type, objectId);
        pushState(userId);
    }

    /** Drops a user's notification of one object, as when a friend request is answered or withdrawn. */
    void unnotify(String userId, int type, String objectId) {
        if (store.notifications.removeIf(n -> n.userId.equals(userId) && n.type == type && n.objectId.equals(objectId))) {
            pushState(userId);
        }
    }

    private void pushState(String userId) {
        JsonObject o = new JsonObject();
        o.addProperty("data", store.notifications(userId).size());
        pushToUser(COMMON, userId, NOTIFICATION_STATE_CHANGED, o);
    }

    /** The app's HubNotificationsStates: per type its count and per object id its count. */
    private JsonObject currentState(String userId) {
        Map<Integer, Map<String, Integer>> byType = new LinkedHashMap<>();
        for (Store.Notification n : store.notifications(userId)) {
            byType.computeIfAbsent(n.type, k -> new LinkedHashMap<>()).merge(String.valueOf(n.objectId), 1, Integer::sum);
        }
        JsonArray states = new JsonArray();
        for (Map.Entry<Integer, Map<String, Integer>> t : byType.entrySet()) {
            JsonObject s = new JsonObject();
            s.addProperty("type", String.valueOf(t.getKey()));
            JsonArray related = new JsonArray();
            int count = 0;
            for (Map.Entry<String, Integer> o : t.getValue().entrySet()) {
                JsonObject r = new JsonObject();
                r.addProperty("id", o.getKey());
                r.addProperty("count", o.getValue());
                related.add(r);
                count += o.getValue();
            }
            s.addProperty("count", count);
            s.add("relatedObjects", related);
            states.add(s);
        }
        JsonObject o = new JsonObject();
        o.add("notificationStates", states);
        return o;
    }

    /**
     * Marks a user's notifications of one type as noticed: all of them, or only those of the given
     * objectIds / groundId / groundIds. Answers the app's HubMarkNoticedResult.
     */
    private JsonObject markAsNoticed(String userId, JsonObject req) {
        int type = (int) Store.num(req, "type", -1);
        List<String> ids = new ArrayList<>();
        for (String key : new String[] {"objectIds", "groundIds"}) {
            if (req.has(key) && req.get(key).isJsonArray()) for (JsonElement e : req.getAsJsonArray(key)) ids.add(e.getAsString());
        }
        if (req.has("groundId")) ids.add(Store.str(req, "groundId"));
        boolean changed = false;
        for (Iterator<Store.Notification> it = store.notifications.iterator(); it.hasNext(); ) {
            Store.Notification n = it.next();
            if (n.userId.equals(userId) && n.type == type && (ids.isEmpty() || ids.contains(n.objectId))) {
                it.remove();
                changed = true;
            }
        }
        if (changed) pushState(userId);
        JsonObject o = new JsonObject();
        o.addProperty("data", changed);
        return o;
    }
}
