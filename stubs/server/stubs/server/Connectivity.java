// Stand-in for the backend's connected-product routes of the app's ApiConnectedProductEndpoint
// (api/me/connectivity...): the user's devices per type (kingston 1, singapur 2, delhi 3, shanghai 4,
// sentosa 5, dti4 6, tokio 7 in the JSON "type" field), their sync, media uploads, Kingston favourites
// and usage data, per-device backups (settings, zeroing profiles and names, diagnostic data), and the
// firmware list and downloads that Store.publishFirmware puts up.
package stubs.server;

import static stubs.server.Store.arr;
import static stubs.server.Store.child;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import stubs.server.BackendServer.HttpError;
import stubs.server.BackendServer.Req;
import stubs.server.BackendServer.Res;
import stubs.server.BackendServer.Router;

/**
 * Keeps each user's connected devices in the store's connectivity collection and serves them over
 * the routes that register adds. Each device carries a numeric type taken from TYPES in
 * declaration order, from 1 for the first name to 7 for the last. Sync runs ApiRoutes.sync once
 * per type and answers with the full list. For type-1 devices, view adds a usage summary (min,
 * whole-number avg, max, scan and single counts) built from usage data whose owner and serial
 * number match the device. Per-device documents live in store.productDocs under "id/kind" keys,
 * which delete clears by prefix. The firmware route picks the newest matching record and answers
 * 204 when there is none or the caller's timestamp is not older; entries must be set before an
 * upload route runs.
 */
final class Connectivity {
    static final Map<String, Integer> TYPES = new LinkedHashMap<>();

    static {
        String[] names = {"kingston", "singapur", "delhi", "shanghai", "sentosa", "dti4", "tokio"};
        for (int i = 0; i < names.length; i++) TYPES.put(names[i], i + 1);
    }

    private static final String P = "api/me/connectivity";
    private final Store store;
    ApiRoutes entries;

    Connectivity(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.user("GET", P, q -> Res.json(list(q.user)));
        r.user("POST", P + "/sync", q -> {
            for (String type : TYPES.keySet()) {
                ApiRoutes.sync(q.obj(), type, o -> create(type, o, q.user), o -> update(type, Store.num(o, "id", 0), o, q.user),
                        o -> delete(Store.num(o, "id", 0), q.user));
            }
            return Res.json(list(q.user));
        });
        r.pub("GET", P + "/firmware/list", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject f : store.firmware) {
                JsonObject o = new JsonObject();
                o.addProperty("availableFrom", Store.num(f, "timestamp", 0));
                o.addProperty("firmware", str(f, "version"));
                o.addProperty("name", str(f, "name"));
                JsonArray numbers = new JsonArray();
                if (str(f, "productNumber") != null) numbers.add(str(f, "productNumber"));
                o.add("productsNumbers", numbers);
                o.add("isNewUpdateFlow", f.get("isNewUpdateFlow"));
                o.addProperty("timestamp", Store.num(f, "timestamp", 0));
                o.addProperty("version", str(f, "version"));
                a.add(o);
            }
            return Res.json(a);
        });
        r.pub("GET", P + "/{type}/firmware", this::firmware);
        r.user("PATCH", P + "/kingston/{id}/ballistic/{value}/favourite", q -> favourite(q, "favouriteBallistic"));
        r.user("PATCH", P + "/kingston/{id}/resultdisplay/{value}/favourite", q -> favourite(q, "favouriteResultDisplay"));
        r.user("POST", P + "/kingston/{id}/usagedata", q -> {
            JsonObject product = product(q, "kingston");
            if (!q.json().isJsonArray()) throw new HttpError(400, "a list of usage data is required");
            for (JsonElement e : q.json().getAsJsonArray()) {
                JsonObject u = store.create(Store.USAGE_DATA, e.getAsJsonObject(), q.user.id);
                if (str(u, "deviceSerialNumber") == null) u.addProperty("deviceSerialNumber", str(product, "serialNumber"));
            }
            return Res.empty();
        });
        r.user("DELETE", P + "/{id}", q -> {
            delete(q.pLong("id"), q.user);
            return Res.json(true);
        });
        r.user("GET", P + "/{id}/settings", q -> getDoc(q, product(q, "shanghai"), "settings"));
        r.user("PUT", P + "/{id}/settings", q -> putDoc(q, product(q, "shanghai"), "settings", null));
        r.user("POST", P + "/{type}", q -> Res.json(view(create(type(q), q.obj(), q.user))));
        r.user("PUT", P + "/{type}/{id}", q -> Res.json(view(update(type(q), q.pLong("id"), q.obj(), q.user))));
        r.user("PUT", P + "/{type}/{id}/images/{mediaId}", q -> upload(q, false));
        r.user("PUT", P + "/{type}/{id}/videos/{mediaId}", q -> upload(q, true));
        for (String doc : new String[] {"diagnosticdata", "profiles", "profilenames", "settings"}) {
            r.user("GET", P + "/{type}/{id}/" + doc, q -> getDoc(q, product(q, type(q)), type(q) + "/" + doc));
            r.user("PUT", P + "/{type}/{id}/" + doc, q -> putDoc(q, product(q, type(q)), type(q) + "/" + doc,
                    doc.equals("profilenames") ? "profileNames" : null));
        }
    }

    JsonArray list(Store.User u) {
        JsonArray a = new JsonArray();
        for (JsonObject p : store.coll(Store.CONNECTIVITY).values()) if (Store.isOwner(p, u)) a.add(view(p));
        return a;
    }

    /** A device as the app reads it; a Kingston's usage summary is worked out from its usage data. */
    private JsonObject view(JsonObject p) {
        JsonObject v = Store.pub(p);
        if (Store.num(p, "type", 0) != 1) return v;
        int single = 0, scan = 0;
        long min = Long.MAX_VALUE, max = Long.MIN_VALUE, sum = 0;
        for (JsonObject u : store.coll(Store.USAGE_DATA).values()) {
            if (!str(u, "_owner").equals(str(p, "_owner")) || !String.valueOf(str(p, "serialNumber")).equals(str(u, "deviceSerialNumber"))) continue;
            long range = Store.num(u, "range", 0);
            min = Math.min(min, range);
            max = Math.max(max, range);
            sum += range;
            if (Store.num(u, "scanType", 0) == 0) single++;
            else scan++;
        }
        if (single + scan == 0) return v;
        JsonObject usage = new JsonObject();
        usage.addProperty("min", min);
        usage.addProperty("avg", sum / (single + scan));
        usage.addProperty("max", max);
        usage.addProperty("scanCount", scan);
        usage.addProperty("singleCount", single);
        v.add("usageData", usage);
        return v;
    }

    JsonObject create(String type, JsonObject body, Store.User u) {
        JsonObject p = store.create(Store.CONNECTIVITY, body, u.id);
        p.addProperty("type", TYPES.get(type));
        return p;
    }

    JsonObject update(String type, long id, JsonObject body, Store.User u) {
        JsonObject p = store.owned(Store.CONNECTIVITY, id, u);
        if (Store.num(p, "type", 0) != TYPES.get(type)) throw new HttpError(404, type + " " + id + " not found");
        JsonObject before = p.deepCopy();
        store.replace(p, body, Set.of("type"));
        ApiRoutes.keepMedia(before, p, null, "files");
        return p;
    }

    void delete(long id, Store.User u) {
        store.owned(Store.CONNECTIVITY, id, u);
        store.coll(Store.CONNECTIVITY).remove(id);
        store.productDocs.keySet().removeIf(k -> k.startsWith(id + "/"));
    }

    private static String type(Req q) {
        String t = "havanna".equals(q.p("type")) ? "singapur" : q.p("type");
        if (!TYPES.containsKey(t)) throw new HttpError(404, "no product type " + q.p("type"));
        return t;
    }

    /** The user's device of that type named by the path's id, or a 404. */
    private JsonObject product(Req q, String type) {
        JsonObject p = store.owned(Store.CONNECTIVITY, q.pLong("id"), q.user);
        if (Store.num(p, "type", 0) != TYPES.get(type)) throw new HttpError(404, type + " " + q.p("id") + " not found");
        return p;
    }

    private Res favourite(Req q, String field) {
        JsonObject p = product(q, "kingston");
        child(p, "menuSettings").addProperty(field, q.pLong("value"));
        p.addProperty("modified", Store.now());
        return Res.json(view(p));
    }

    private Res upload(Req q, boolean video) {
        JsonObject p = product(q, type(q));
        JsonObject m = entries.media(q, q.p("mediaId"), q.pLong("id"), video);
        m.addProperty("date", Store.now());
        m.add("type", m.get("mediaType")); // MediaModel's names for the kind and the file name
        m.add("fileName", m.get("filename"));
        ApiRoutes.upsert(arr(p, "files"), m);
        p.addProperty("modified", Store.now());
        return Res.json(m);
    }

    private Res getDoc(Req q, JsonObject product, String kind) {
        JsonObject d = store.productDocs.get(str(product, "id") + "/" + kind);
        if (d == null && kind.endsWith("/profilenames")) d = defaultProfileNames(product);
        if (d == null) throw new HttpError(404, "no " + kind + " stored for " + str(product, "id"));
        return Res.json(d);
    }

    /**
     * A device's four zeroing profiles as the backend has them before the user names any: the app's
     * own default names (ZeroingProfileConstants.names), the first selected, never modified. The other
     * documents stay 404 until stored, which their readers expect: a backup (profiles) not yet made
     * shows as "no backup", missing settings fall back to the app's defaults or cache.
     */
    private static JsonObject defaultProfileNames(JsonObject product) {
        JsonObject d = new JsonObject();
        d.addProperty("connectedProductId", Store.num(product, "id", 0));
        JsonArray names = new JsonArray();
        for (int i = 1; i <= 4; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("name", "Profile " + i);
            n.addProperty("isSelected", i == 1);
            names.add(n);
        }
        d.add("profileNames", names);
        d.addProperty("created", 0);
        d.addProperty("modified", 0);
        return d;
    }

    /** Stores a device document (wrapping a bare list under listKey), stamped with the device id and dates. */
    private Res putDoc(Req q, JsonObject product, String kind, String listKey) {
        String key = str(product, "id") + "/" + kind;
        JsonObject d = q.obj().deepCopy();
        JsonObject old = store.productDocs.get(key);
        if (listKey != null && !d.has(listKey)) throw new HttpError(400, listKey + " is required");
        d.addProperty("connectedProductId", Store.num(product, "id", 0));
        d.addProperty("created", old == null ? Store.now() : Store.num(old, "created", Store.now()));
        d.addProperty("modified", Store.now());
        store.productDocs.put(key, d);
        return Res.json(d);
    }

    /** The newest firmware of a type newer than the caller's timestamp (204 when there is none). */
    private Res firmware(Req q) {
        String type = type(q);
        String number = q.q("productNumber"), flow = q.q("isNewUpdateFlow"), ts = q.q("timestamp");
        JsonObject best = null;
        for (JsonObject f : store.firmware) {
            if (!type.equals(str(f, "_kind"))) continue;
            if (str(f, "productNumber") != null && number != null && !number.equals(str(f, "productNumber"))) continue;
            if (flow != null && !flow.equals(String.valueOf(f.get("isNewUpdateFlow").getAsBoolean()))) continue;
            if (best == null || Store.num(f, "timestamp", 0) >= Store.num(best, "timestamp", 0)) best = f;
        }
        if (best == null || (ts != null && !ts.isEmpty() && Double.parseDouble(ts) >= Store.num(best, "timestamp", 0))) {
            return Res.noContent();
        }
        JsonObject o = Store.pub(best);
        if (str(o, "productNumber") == null) o.addProperty("productNumber", number);
        return Res.json(o);
    }
}
