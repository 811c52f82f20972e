// Stand-in for the backend's database: accounts, each user's records (journal, ballistic profiles,
// products, locations, grounds, connected products, groups), friendships, notifications, files, and the
// content the backend publishes (news, votings, weather, catalogue and firmware downloads). All in memory.
// The server serialises every request on this object; tests read and seed it through the public methods.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {
    /** Record collections by name; the dashboard uses the same names. */
    public static final String JOURNAL = "journal", JOURNAL_GROUPS = "journalGroups", BALLISTIC = "ballistic",
            BALLISTIC_GROUPS = "ballisticGroups", PRODUCTS = "products", LOCATIONS = "locations", GROUNDS = "grounds",
            CONNECTIVITY = "connectivity", USAGE_DATA = "usageData";

    public static final class User {
        public final String id = UUID.randomUUID().toString();
        /** The value of the JWT sid claim. */
        public final String sid = UUID.randomUUID().toString();
        public final long created = now();
        public String username, email, password, firstName, lastName, country;
        public boolean anonymous;
        public Long birth;
        public Integer passion;
        public JsonObject photo;
        public Boolean privacyApproved, eulaApproved;
        public JsonObject settings, pushRegistration;
        public final Set<String> friends = new LinkedHashSet<>();
    }

    public static final class FriendRequest {
        public final String id = UUID.randomUUID().toString();
        public final String fromUserId;
        public final String toEmail;

        FriendRequest(String fromUserId, String toEmail) {
            this.fromUserId = fromUserId;
            this.toEmail = toEmail;
        }
    }

    /** One unnoticed event for a user; type is the app's HubNotificationType number (1..7). */
    public static final class Notification {
        public final String userId;
        public final int type;
        public final String objectId;

        Notification(String userId, int type, String objectId) {
            this.userId = userId;
            this.type = type;
            this.objectId = objectId;
        }
    }

    public static final class StoredFile {
        public final String id, name, contentType;
        public final byte[] bytes;

        StoredFile(String id, String name, String contentType, byte[] bytes) {
            this.id = id;
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    volatile String baseUrl = "http://127.0.0.1/";
    private long nextId = 1;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Map<Long, JsonObject>> collections = new HashMap<>();
    final Map<String, FriendRequest> friendRequests = new LinkedHashMap<>();
    final List<Notification> notifications = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();
    final Map<Long, JsonObject> news = new LinkedHashMap<>();
    final Map<Long, Integer> newsViews = new HashMap<>();
    final Map<Long, JsonObject> votings = new LinkedHashMap<>();
    final Map<String, Map<Long, Long>> votes = new HashMap<>();
    final Map<String, JsonObject> catalogues = new HashMap<>();
    final List<JsonObject> firmware = new ArrayList<>();
    /** Per connected product documents (settings, profile backups, diagnostic data), key "productId/kind". */
    final Map<String, JsonObject> productDocs = new HashMap<>();
    final Map<Long, Map<String, JsonObject>> heatMaps = new HashMap<>();
    final Map<String, JsonObject> sharedLinks = new HashMap<>();
    final List<String> passwordResets = new ArrayList<>();
    JsonObject weather;

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    synchronized long nextId() {
        return nextId++;
    }

    Map<Long, JsonObject> coll(String name) {
        return collections.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    String fileUrl(StoredFile f) {
        return baseUrl + "files/" + f.id + "/" + f.name;
    }

    // --- accounts -------------------------------------------------------------------------------

    public synchronized User createUser(String email, String password) {
        User u = new User();
        u.email = email;
        u.username = email;
        u.password = password;
        users.put(u.id, u);
        return u;
    }

    public synchronized User user(String id) {
        return id == null ? null : users.get(id);
    }

    /** By e-mail or user name, ignoring case. */
    public synchronized User userByLogin(String login) {
        if (login == null) return null;
        for (User u : users.values()) {
            if (login.equalsIgnoreCase(u.email) || login.equalsIgnoreCase(u.username)) return u;
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** Removes the account with everything it owns and every link to it. */
    synchronized void deleteUser(User u) {
        users.remove(u.id);
        for (Map<Long, JsonObject> c : collections.values()) {
            c.values().removeIf(e -> u.id.equals(str(e, "_owner")));
        }
        for (User other : users.values()) other.friends.remove(u.id);
        friendRequests.values().removeIf(r -> r.fromUserId.equals(u.id) || r.toEmail.equalsIgnoreCase(String.valueOf(u.email)));
        notifications.removeIf(n -> n.userId.equals(u.id));
        votes.remove(u.id);
    }

    /** The app's UserInfoApiModel for a user. */
    JsonObject userInfo(String userId) {
        User u = users.get(userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        if (u != null) {
            o.addProperty("email", u.email);
            o.addProperty("firstName", u.firstName);
            o.addProperty("lastName", u.lastName);
            if (u.photo != null) o.add("photo", u.photo.deepCopy());
        }
        return o;
    }

    // --- records --------------------------------------------------------------------------------

    /** Copies of a collection's stored records (internal "_" fields included: _owner, _likedBy, ...). */
    public synchronized List<JsonObject> records(String collection) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : coll(collection).values()) out.add(o.deepCopy());
        return out;
    }

    public synchronized JsonObject record(String collection, long id) {
        JsonObject o = coll(collection).get(id);
        return o == null ? null : o.deepCopy();
    }

    /** Adds a record owned by a user, as a test's seed; returns its id. */
    public synchronized long addRecord(String collection, String ownerId, JsonObject record) {
        JsonObject o = record.deepCopy();
        long id = nextId();
        o.addProperty("id", id);
        o.addProperty("_owner", ownerId);
        o.addProperty("created", now());
        o.addProperty("modified", now());
        coll(collection).put(id, o);
        return id;
    }

    /** Fields the server sets on every record; a client's values for them are ignored. */
    private static final Set<String> SERVER_KEYS = Set.of("id", "created", "modified", "owner", "deleted", "offline");

    /** Stores a new record from a client's body: fresh id, dates and owner. */
    JsonObject create(String collection, JsonObject body, String ownerId) {
        JsonObject o = new JsonObject();
        long id = nextId();
        o.addProperty("id", id);
        o.addProperty("created", now());
        o.addProperty("modified", now());
        o.addProperty("_owner", ownerId);
        copyClientFields(body, o, Set.of());
        o.addProperty("deleted", false);
        o.addProperty("offline", false);
        coll(collection).put(id, o);
        return o;
    }

    /** Replaces a record's client fields with the body's, except the keys in keep. */
    void replace(JsonObject stored, JsonObject body, Set<String> keep) {
        stored.keySet().removeIf(k -> !k.startsWith("_") && !SERVER_KEYS.contains(k) && !keep.contains(k));
        copyClientFields(body, stored, keep);
        stored.addProperty("modified", now());
    }

    private static void copyClientFields(JsonObject from, JsonObject to, Set<String> skip) {
        for (Map.Entry<String, JsonElement> en : from.entrySet()) {
            String k = en.getKey();
            if (!k.startsWith("_") && !SERVER_KEYS.contains(k) && !skip.contains(k)) to.add(k, en.getValue().deepCopy());
        }
    }

    /** The record, or a 404. */
    JsonObject get(String collection, long id) {
        JsonObject o = coll(collection).get(id);
        if (o == null) throw new BackendServer.HttpError(404, collection + " " + id + " not found");
        return o;
    }

    /** The user's own record, or a 404 (others' records are not revealed). */
    JsonObject owned(String collection, long id, User u) {
        JsonObject o = coll(collection).get(id);
        if (o == null || !isOwner(o, u)) throw new BackendServer.HttpError(404, collection + " " + id + " not found");
        return o;
    }

    static boolean isOwner(JsonObject o, User u) {
        return u != null && u.id.equals(str(o, "_owner"));
    }

    /** A friend request from one user to an e-mail address, as a test's seed. */
    public synchronized FriendRequest addFriendRequest(String fromUserId, String toEmail) {
        FriendRequest fr = new FriendRequest(fromUserId, toEmail);
        friendRequests.put(fr.id, fr);
        return fr;
    }

    public synchronized List<FriendRequest> friendRequests() {
        return new ArrayList<>(friendRequests.values());
    }

    public synchronized List<Notification> notifications(String userId) {
        List<Notification> out = new ArrayList<>();
        for (Notification n : notifications) if (n.userId.equals(userId)) out.add(n);
        return out;
    }

    void notify(String userId, int type, String objectId) {
        if (userId != null) notifications.add(new Notification(userId, type, objectId));
    }

    public synchronized List<String> passwordResets() {
        return new ArrayList<>(passwordResets);
    }

    /** Stores a device document (kind e.g. "tokio/profilenames") as the app's PUT would have. */
    public synchronized void putProductDocument(long productId, String kind, JsonObject doc) {
        productDocs.put(productId + "/" + kind, doc.deepCopy());
    }

    public synchronized JsonObject productDocument(long productId, String kind) {
        JsonObject o = productDocs.get(productId + "/" + kind);
        return o == null ? null : o.deepCopy();
    }

    public synchronized Map<Long, Integer> newsViews() {
        return new HashMap<>(newsViews);
    }

    public synchronized Map<Long, Long> votes(String userId) {
        return new HashMap<>(votes.getOrDefault(userId, Map.of()));
    }

    // --- files and published content ------------------------------------------------------------

    public synchronized StoredFile putFile(String name, String contentType, byte[] bytes) {
        StoredFile f = new StoredFile(UUID.randomUUID().toString(), name == null || name.isEmpty() ? "file" : name,
                contentType, bytes);
        files.put(f.id, f);
        return f;
    }

    public synchronized StoredFile file(String id) {
        return files.get(id);
    }

    /** The download URL of a stored file. */
    public synchronized String url(StoredFile f) {
        return fileUrl(f);
    }

    /** Publishes a news article (the app's NewsApiModel fields); id and dates are set here. Returns the id. */
    public synchronized long addNews(JsonObject article) {
        JsonObject o = article.deepCopy();
        long id = nextId();
        o.addProperty("id", id);
        if (!o.has("date")) o.addProperty("date", now());
        o.addProperty("created", now());
        o.addProperty("modified", now());
        news.put(id, o);
        return id;
    }

    /** Publishes a voting question ({translations: [{language, text, answers: [{id, text}]}]}). Returns its id. */
    public synchronized long addVoting(JsonObject question) {
        JsonObject o = question.deepCopy();
        long id = nextId();
        o.addProperty("id", id);
        votings.put(id, o);
        return id;
    }

    /** Sets the forecast (the app's MainForecastModel: current, forecast) that weather and locations answer with instead of one they make. */
    public synchronized void setWeather(JsonObject forecast) {
        weather = forecast == null ? null : forecast.deepCopy();
    }

    /**
     * Publishes a catalogue database zip ("riflescope", "ammunition" or "products") for the
     * api/settings/{kind}/sync routes; it carries the current time as its timestamp.
     */
    public synchronized JsonObject publishCatalogue(String kind, String version, byte[] zip) {
        StoredFile f = putFile(kind + ".zip", "application/zip", zip);
        JsonObject o = syncRecord(f, "databases");
        o.addProperty("version", version);
        catalogues.put(kind, o);
        return o.deepCopy();
    }

    /**
     * Publishes a firmware file for a product kind ("sentosa", "shanghai", "delhi", "tokio",
     * "singapur", "dti4") and product number (null: every number), for the firmware routes.
     */
    public synchronized JsonObject publishFirmware(String kind, String productNumber, String version,
                                                   boolean newUpdateFlow, String fileName, byte[] bytes) {
        StoredFile f = putFile(fileName, "application/octet-stream", bytes);
        JsonObject o = syncRecord(f, "firmware");
        o.addProperty("productNumber", productNumber);
        o.addProperty("isNewUpdateFlow", newUpdateFlow);
        o.addProperty("version", version);
        o.addProperty("firmware", version);
        o.addProperty("fw_version", version);
        o.addProperty("_kind", kind);
        firmware.add(o);
        return o.deepCopy();
    }

    private JsonObject syncRecord(StoredFile f, String container) {
        JsonObject o = new JsonObject();
        o.addProperty("container", container);
        o.addProperty("name", f.name);
        o.addProperty("contentType", f.contentType);
        o.addProperty("length", f.bytes.length);
        o.addProperty("uri", fileUrl(f));
        o.addProperty("timestamp", now());
        return o;
    }

    // --- JSON helpers ---------------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String key, long fallback) {
        JsonElement e = o == null ? null : o.get(key);
        try {
            return e == null || e.isJsonNull() ? fallback : e.getAsLong();
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(key, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    /** The object under key, or null (unlike child, adds nothing). */
    static JsonObject opt(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonObject child(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonObject()) {
            JsonObject c = new JsonObject();
            o.add(key, c);
            return c;
        }
        return e.getAsJsonObject();
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (!e.isJsonNull() && e.getAsString().equals(value)) return true;
        return false;
    }

    static void remove(JsonArray a, String value) {
        for (Iterator<JsonElement> it = a.iterator(); it.hasNext(); ) {
            JsonElement e = it.next();
            if (!e.isJsonNull() && e.getAsString().equals(value)) it.remove();
        }
    }

    /** Index of the object in a whose field key equals id, or -1. */
    static int indexOf(JsonArray a, String key, String id) {
        for (int i = 0; i < a.size(); i++) {
            JsonElement e = a.get(i);
            if (e.isJsonObject() && id.equals(str(e.getAsJsonObject(), key))) return i;
        }
        return -1;
    }

    /** A copy without the internal "_" fields. */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            if (!en.getKey().startsWith("_")) c.add(en.getKey(), en.getValue() == null ? JsonNull.INSTANCE : en.getValue().deepCopy());
        }
        return c;
    }
}
