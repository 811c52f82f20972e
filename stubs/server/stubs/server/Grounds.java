// Stand-in for the backend's hunting grounds: the REST routes of the app's ApiSelteRiaEndpoint
// (api/me/grounds..., shared grounds, members, favourites, transfer, images, heat maps) and the methods
// of the grounds hub (groundEventsSubscribe/-Unsubscribe, poi*, area*, infoUpdate, pointsUpdate,
// messageAdd, messageBatchDelete) with the events they and the REST changes push to the other
// subscribers (poiAdded, areaUpdated, groundUpdated, membersUpdated, diaryEntryAdded, ...).
package stubs.server;

import static stubs.server.Store.arr;
import static stubs.server.Store.child;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.server.BackendServer.HttpError;
import stubs.server.BackendServer.Req;
import stubs.server.BackendServer.Res;
import stubs.server.BackendServer.Router;

/**
 * Serves hunting grounds both over REST routes and over hub methods registered in the constructor,
 * all reading and changing the same ground objects in the store's grounds collection. Access comes
 * from permission on each call: "_owner" gives "2", a members entry gives its own permission, and
 * no match makes readable answer 404, while editable also answers 403 to viewers. Each hub edit
 * stamps the ground's modified time and pushes an envelope of id, previousModified and modified
 * through Hubs.pushToGround. Member changes, transfer and deletion also push per-user notes on the
 * common hub, and entries must be set before the journal and image routes run.
 */
final class Grounds {
    private static final String OWNER = "2", EDITOR = "1";
    /** Ground fields the server keeps; a client's PUT does not replace them. */
    private static final Set<String> KEPT = Set.of("members", "messages", "owner", "isFavorite", "isOwnGround", "isShared", "journal");

    private final Store store;
    private final Hubs hubs;
    ApiRoutes entries;

    Grounds(Store store, Hubs hubs) {
        this.store = store;
        this.hubs = hubs;
        hubs.on(Hubs.GROUNDS, "groundEventsSubscribe", (c, a) -> {
            readable(Store.num(Hubs.arg(a, 0), "id", 0), store.user(c.userId));
            c.grounds.add(Store.num(Hubs.arg(a, 0), "id", 0));
            return null;
        });
        hubs.on(Hubs.GROUNDS, "groundEventsUnsubscribe", (c, a) -> {
            c.grounds.remove(Store.num(Hubs.arg(a, 0), "id", 0));
            return null;
        });
        hubs.on(Hubs.GROUNDS, "poiAdd", (c, a) -> editList(c, a, "pois", "poiAdded", false));
        hubs.on(Hubs.GROUNDS, "poiUpdate", (c, a) -> editList(c, a, "pois", "poiUpdated", true));
        hubs.on(Hubs.GROUNDS, "poiDelete", (c, a) -> {
            JsonObject g = editable(c, a);
            long previous = Store.num(g, "modified", 0);
            String poiId = str(Hubs.arg(a, 0), "data");
            int i = Store.indexOf(arr(g, "pois"), "id", poiId);
            if (i < 0) throw new HttpError(404, "no POI " + poiId);
            arr(g, "pois").remove(i);
            return event(c, g, previous, "poiDeleted", Hubs.arg(a, 0).get("data"), null);
        });
        hubs.on(Hubs.GROUNDS, "areaAdd", (c, a) -> editList(c, a, "areas", "areaAdded", false));
        hubs.on(Hubs.GROUNDS, "areaUpdate", (c, a) -> editList(c, a, "areas", "areaUpdated", true));
        hubs.on(Hubs.GROUNDS, "areaDelete", (c, a) -> {
            JsonObject g = editable(c, a);
            long previous = Store.num(g, "modified", 0);
            int index = (int) Store.num(Hubs.arg(a, 0), "data", -1);
            if (index < 0 || index >= arr(g, "areas").size()) throw new HttpError(404, "no area at " + index);
            arr(g, "areas").remove(index);
            copy(Hubs.arg(a, 0), g, "noGoSizeTotal");
            return event(c, g, previous, "areaDeleted", Hubs.arg(a, 0).get("data"), "noGoSizeTotal");
        });
        hubs.on(Hubs.GROUNDS, "infoUpdate", (c, a) -> {
            JsonObject g = editable(c, a);
            long previous = Store.num(g, "modified", 0);
            JsonObject info = child(Hubs.arg(a, 0), "data");
            for (String k : new String[] {"name", "notes", "groundSizeTotal"}) copy(info, g, k);
            JsonObject data = new JsonObject();
            for (String k : new String[] {"name", "notes", "groundSizeTotal"}) if (g.has(k)) data.add(k, g.get(k).deepCopy());
            return event(c, g, previous, "infoUpdated", data, null);
        });
        hubs.on(Hubs.GROUNDS, "pointsUpdate", (c, a) -> {
            JsonObject g = editable(c, a);
            long previous = Store.num(g, "modified", 0);
            g.add("points", arr(Hubs.arg(a, 0), "data").deepCopy());
            copy(Hubs.arg(a, 0), g, "groundSizeTotal");
            return event(c, g, previous, "pointsUpdated", g.get("points"), "groundSizeTotal");
        });
        hubs.on(Hubs.GROUNDS, "messageAdd", (c, a) -> {
            Store.User u = store.user(c.userId);
            JsonObject g = readable(Store.num(Hubs.arg(a, 0), "id", 0), u);
            long previous = Store.num(g, "modified", 0);
            JsonObject m = child(Hubs.arg(a, 0), "data").deepCopy();
            m.addProperty("id", store.nextId());
            m.addProperty("huntingGroundId", Store.num(g, "id", 0));
            m.addProperty("created", Store.now());
            m.addProperty("modified", Store.now());
            m.add("user", store.userInfo(u.id));
            m.addProperty("isNew", false);
            arr(g, "messages").add(m);
            // the sender's own board, too, takes the message from this event
            JsonObject result = event(null, g, previous, "messageAdded", m, null);
            JsonObject note = new JsonObject();
            note.addProperty("data", Store.num(g, "id", 0));
            for (String id : people(g)) {
                if (id.equals(u.id)) continue;
                hubs.pushToUser(Hubs.COMMON, id, "groundMessageAdded", note);
                hubs.notify(id, 2, str(g, "id"));
            }
            return result;
        });
        hubs.on(Hubs.GROUNDS, "messageBatchDelete", (c, a) -> {
            Store.User u = store.user(c.userId);
            JsonObject g = readable(Store.num(Hubs.arg(a, 0), "id", 0), u);
            long previous = Store.num(g, "modified", 0);
            JsonArray deleted = new JsonArray();
            for (JsonElement id : arr(Hubs.arg(a, 0), "data")) {
                JsonArray messages = arr(g, "messages");
                int i = Store.indexOf(messages, "id", id.getAsString());
                if (i < 0) continue;
                JsonObject m = messages.get(i).getAsJsonObject();
                if (!u.id.equals(str(child(m, "user"), "id")) && !Store.isOwner(g, u)) continue;
                messages.remove(i);
                deleted.add(id.getAsLong());
            }
            g.addProperty("modified", Store.now());
            for (JsonElement id : deleted) {
                JsonObject e = envelope(g, previous);
                e.add("data", id);
                hubs.pushToGround(Store.num(g, "id", 0), "messageDeleted", e, c, null);
            }
            JsonObject result = envelope(g, previous);
            result.add("data", deleted);
            return result;
        });
    }

    void register(Router r) {
        // own and shared grounds alike: the app tells them apart by isOwnGround (SelteRiaService)
        r.user("GET", "api/me/grounds", q -> Res.json(listAll(q.user)));
        r.user("GET", "api/me/grounds/shared", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : store.coll(Store.GROUNDS).values()) if (permission(g, q.user) != null && !Store.isOwner(g, q.user)) a.add(view(g, q.user));
            return Res.json(a);
        });
        r.user("GET", "api/me/grounds/shared/{id}", q -> Res.json(view(shared(q), q.user)));
        r.user("POST", "api/me/grounds/shared/{id}/favorite", q -> Res.json(view(favorite(shared(q), q.user, true), q.user)));
        r.user("DELETE", "api/me/grounds/shared/{id}/favorite", q -> Res.json(view(favorite(shared(q), q.user, false), q.user)));
        r.user("GET", "api/me/grounds/shared/{id}/journal/{diaryId}", q -> {
            JsonObject g = shared(q);
            JsonObject e = store.get(Store.JOURNAL, q.pLong("diaryId"));
            if (Store.num(Store.opt(e, "ground"), "id", -1) != Store.num(g, "id", 0)) throw new HttpError(404, "not an entry of this ground");
            return Res.json(entries.view(ApiRoutes.JOURNAL, e, q.user));
        });
        r.user("DELETE", "api/me/grounds/shared/{id}", q -> {
            JsonObject g = shared(q);
            setMembers(g, membersWithout(g, q.user.id), q.user);
            return Res.empty();
        });
        r.user("POST", "api/me/grounds", q -> Res.json(view(create(q.obj(), q.user), q.user)));
        r.user("GET", "api/me/grounds/{id}", q -> Res.json(view(readable(q.pLong("id"), q.user), q.user)));
        r.user("PUT", "api/me/grounds/{id}", q -> Res.json(view(update(q.pLong("id"), q.obj(), q.user), q.user)));
        r.user("DELETE", "api/me/grounds/{id}", q -> {
            delete(q.pLong("id"), q.user);
            return Res.json(true);
        });
        r.user("PUT", "api/me/grounds/{id}/members", q -> {
            JsonObject g = store.owned(Store.GROUNDS, q.pLong("id"), q.user);
            JsonArray members = new JsonArray();
            for (JsonElement m : arr(q.obj(), "members")) {
                String id = str(m.getAsJsonObject(), "memberId");
                String permission = str(m.getAsJsonObject(), "permission");
                if (id == null || id.equals(q.user.id)) continue;
                if (!q.user.friends.contains(id) || store.user(id) == null) throw new HttpError(400, id + " is not a friend");
                members.add(member(id, EDITOR.equals(permission) ? EDITOR : "0"));
            }
            setMembers(g, members, q.user);
            return Res.empty();
        });
        r.user("POST", "api/me/grounds/{id}/favorite", q -> Res.json(view(favorite(readable(q.pLong("id"), q.user), q.user, true), q.user)));
        r.user("DELETE", "api/me/grounds/{id}/favorite", q -> Res.json(view(favorite(readable(q.pLong("id"), q.user), q.user, false), q.user)));
        r.user("POST", "api/me/grounds/{id}/transfer", q -> {
            JsonObject g = store.owned(Store.GROUNDS, q.pLong("id"), q.user);
            String to = str(q.obj(), "friendId");
            if (to == null || !q.user.friends.contains(to) || store.user(to) == null) throw new HttpError(400, "the new owner must be a friend");
            JsonArray members = membersWithout(g, to);
            members.add(member(q.user.id, EDITOR));
            g.add("members", members);
            g.addProperty("_owner", to);
            g.addProperty("modified", Store.now());
            JsonObject e = new JsonObject();
            e.addProperty("id", Store.num(g, "id", 0));
            e.add("data", view(g, null));
            hubs.pushToGround(Store.num(g, "id", 0), "groundTransferred", e, null, q.user.id);
            hubs.notify(to, 4, str(g, "id"));
            return Res.json(view(g, q.user));
        });
        r.user("PUT", "api/me/grounds/{id}/images/{mediaId}", q -> {
            JsonObject g = editable(q.pLong("id"), q.user);
            JsonObject m = entries.media(q, q.p("mediaId"), Store.num(g, "id", 0), false);
            ApiRoutes.upsert(arr(g, "images"), m);
            g.addProperty("modified", Store.now());
            return Res.json(m);
        });
        r.user("POST", "api/me/grounds/{id}/heatmap", q -> {
            JsonObject g = readable(q.pLong("id"), q.user);
            JsonObject b = q.obj();
            long since = Store.num(b, "timestamp", 0), now = Store.now();
            Map<String, JsonObject> points = store.heatMaps.computeIfAbsent(Store.num(g, "id", 0), k -> new java.util.LinkedHashMap<>());
            List<String> sent = new ArrayList<>();
            for (JsonElement p : arr(b, "points")) {
                JsonObject point = p.getAsJsonObject().deepCopy();
                point.addProperty("_modified", now);
                points.put(str(point, "id"), point);
                sent.add(str(point, "id"));
            }
            JsonArray changed = new JsonArray();
            for (JsonObject p : points.values()) {
                if (Store.num(p, "_modified", 0) > since && !sent.contains(str(p, "id"))) changed.add(Store.pub(p));
            }
            JsonObject o = new JsonObject();
            o.addProperty("timestamp", now);
            o.add("points", changed);
            return Res.json(o);
        });
    }

    // --- records --------------------------------------------------------------------------------

    JsonObject create(JsonObject body, Store.User u) {
        JsonObject g = store.create(Store.GROUNDS, body, u.id);
        g.keySet().removeAll(KEPT);
        g.add("members", new JsonArray());
        g.add("messages", new JsonArray());
        for (String list : new String[] {"pois", "areas"}) {
            for (JsonElement e : arr(g, list)) {
                JsonObject o = e.getAsJsonObject();
                if (Store.num(o, "id", 0) <= 0) o.addProperty("id", list.equals("areas") ? nextAreaId(g) : store.nextId());
            }
        }
        return g;
    }

    JsonObject update(long id, JsonObject body, Store.User u) {
        JsonObject g = editable(id, u);
        JsonObject before = g.deepCopy();
        store.replace(g, body, KEPT);
        ApiRoutes.keepMedia(before, g, null, "images");
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.add("data", view(g, null));
        hubs.pushToGround(id, "groundUpdated", e, null, u.id);
        return g;
    }

    void delete(long id, Store.User u) {
        JsonObject g = store.owned(Store.GROUNDS, id, u);
        store.coll(Store.GROUNDS).remove(id);
        store.heatMaps.remove(id);
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("data", true);
        hubs.pushToGround(id, "groundDeleted", e, null, u.id);
        JsonObject note = new JsonObject();
        note.addProperty("data", id);
        for (String m : people(g)) if (!m.equals(u.id)) hubs.pushToUser(Hubs.COMMON, m, "groundAccessRevoked", note);
    }

    /** Own and shared grounds, as the dashboard lists them. */
    JsonArray listAll(Store.User u) {
        JsonArray a = new JsonArray();
        for (JsonObject g : store.coll(Store.GROUNDS).values()) if (permission(g, u) != null) a.add(view(g, u));
        return a;
    }

    /** A ground as the user sees it (viewer null: as its members see it). */
    JsonObject view(JsonObject g, Store.User viewer) {
        JsonObject v = Store.pub(g);
        String owner = str(g, "_owner");
        v.add("owner", store.userInfo(owner));
        JsonArray members = new JsonArray();
        for (JsonElement m : arr(g, "members")) {
            members.add(member(str(child(m.getAsJsonObject(), "member"), "id"), str(m.getAsJsonObject(), "permission")));
        }
        v.add("members", members);
        boolean own = Store.isOwner(g, viewer);
        v.addProperty("isOwnGround", own);
        v.addProperty("isShared", !own || arr(g, "members").size() > 0);
        v.addProperty("isFavorite", viewer != null && Store.contains(arr(g, "_favoriteBy"), viewer.id));
        JsonArray journal = new JsonArray();
        for (JsonObject e : store.coll(Store.JOURNAL).values()) {
            if (Store.num(Store.opt(e, "ground"), "id", -1) == Store.num(g, "id", 0)) journal.add(diaryItem(e, viewer));
        }
        v.add("journal", journal);
        return v;
    }

    /** A journal entry as a ground lists it (the app's HuntingGroundDiaryApiModel). */
    private JsonObject diaryItem(JsonObject e, Store.User viewer) {
        JsonObject d = new JsonObject();
        d.addProperty("id", Store.num(e, "id", 0));
        for (String k : new String[] {"animal", "date", "type", "hunt"}) if (e.has(k)) d.add(k, e.get(k).deepCopy());
        if (e.has("position")) d.add("position", e.get("position").deepCopy());
        d.addProperty("isFavorite", viewer != null && Store.contains(arr(e, "_favoriteBy"), viewer.id));
        d.add("owner", store.userInfo(str(e, "_owner")));
        d.addProperty("isOwn", Store.isOwner(e, viewer));
        return d;
    }

    /**
     * Fills a journal entry's ground (id, name, points) from the ground as it is now; its pois stay the ones the entry
     * was saved with (the POIs picked for it), each as the ground holds it now, those the ground no longer has left out.
     */
    void refreshDiaryGround(JsonObject entry) {
        if (!entry.has("ground") || !entry.get("ground").isJsonObject()) return;
        JsonObject ref = entry.getAsJsonObject("ground");
        JsonObject g = store.coll(Store.GROUNDS).get(Store.num(ref, "id", -1));
        if (g == null) return;
        for (String k : new String[] {"name", "points"}) if (g.has(k)) ref.add(k, g.get(k).deepCopy());
        JsonArray pois = new JsonArray();
        for (JsonElement p : arr(ref, "pois")) {
            int i = Store.indexOf(arr(g, "pois"), "id", str(p.getAsJsonObject(), "id"));
            if (i >= 0) pois.add(arr(g, "pois").get(i).deepCopy());
        }
        ref.add("pois", pois);
    }

    /** Tells a ground's subscribers that one of its journal entries was added, changed or deleted. */
    void diaryChanged(JsonObject before, JsonObject after, Store.User actor) {
        long from = before == null ? -1 : Store.num(Store.opt(before, "ground"), "id", -1);
        long to = after == null ? -1 : Store.num(Store.opt(after, "ground"), "id", -1);
        if (from >= 0 && from != to) diaryEvent(from, "diaryEntryDeleted", new com.google.gson.JsonPrimitive(Store.num(before, "id", 0)), actor);
        if (to >= 0) diaryEvent(to, from == to ? "diaryEntryUpdated" : "diaryEntryAdded", diaryItem(after, null), actor);
    }

    private void diaryEvent(long groundId, String target, JsonElement data, Store.User actor) {
        JsonObject g = store.coll(Store.GROUNDS).get(groundId);
        if (g == null) return;
        long previous = Store.num(g, "modified", 0);
        g.addProperty("modified", Store.now());
        JsonObject e = envelope(g, previous);
        e.add("data", data);
        hubs.pushToGround(groundId, target, e, null, actor.id);
    }

    // --- access and members ---------------------------------------------------------------------

    /** "2" owner, "1" editor, "0" viewer, null none. */
    private String permission(JsonObject g, Store.User u) {
        if (u == null) return null;
        if (Store.isOwner(g, u)) return OWNER;
        for (JsonElement m : arr(g, "members")) {
            if (u.id.equals(str(child(m.getAsJsonObject(), "member"), "id"))) return str(m.getAsJsonObject(), "permission");
        }
        return null;
    }

    private JsonObject readable(long id, Store.User u) {
        JsonObject g = store.get(Store.GROUNDS, id);
        if (permission(g, u) == null) throw new HttpError(404, "ground " + id + " not found");
        return g;
    }

    private JsonObject editable(long id, Store.User u) {
        JsonObject g = readable(id, u);
        String p = permission(g, u);
        if (!OWNER.equals(p) && !EDITOR.equals(p)) throw new HttpError(403, "viewers cannot change ground " + id);
        return g;
    }

    private JsonObject editable(Hubs.Conn c, JsonArray args) {
        return editable(Store.num(Hubs.arg(args, 0), "id", 0), store.user(c.userId));
    }

    private JsonObject shared(Req q) {
        JsonObject g = readable(q.pLong("id"), q.user);
        if (Store.isOwner(g, q.user)) throw new HttpError(404, "ground " + q.p("id") + " is not shared with you");
        return g;
    }

    private JsonObject favorite(JsonObject g, Store.User u, boolean on) {
        Store.remove(arr(g, "_favoriteBy"), u.id);
        if (on) arr(g, "_favoriteBy").add(u.id);
        return g;
    }

    private JsonObject member(String userId, String permission) {
        JsonObject m = new JsonObject();
        m.add("member", store.userInfo(userId));
        m.addProperty("permission", permission);
        return m;
    }

    private JsonArray membersWithout(JsonObject g, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement m : arr(g, "members")) {
            if (!userId.equals(str(child(m.getAsJsonObject(), "member"), "id"))) out.add(m.deepCopy());
        }
        return out;
    }

    /** Owner and members' user ids. */
    private List<String> people(JsonObject g) {
        List<String> ids = new ArrayList<>();
        ids.add(str(g, "_owner"));
        for (JsonElement m : arr(g, "members")) ids.add(str(child(m.getAsJsonObject(), "member"), "id"));
        return ids;
    }

    /** Stores a new member list and tells everyone concerned: subscribers, added and removed users. */
    private void setMembers(JsonObject g, JsonArray members, Store.User actor) {
        long id = Store.num(g, "id", 0);
        List<String> before = people(g);
        g.add("members", members);
        g.addProperty("modified", Store.now());
        List<String> after = people(g);
        JsonObject note = new JsonObject();
        note.addProperty("data", id);
        for (String u : before) {
            if (after.contains(u)) continue;
            JsonObject revoked = new JsonObject();
            revoked.addProperty("id", id);
            revoked.addProperty("data", true);
            hubs.unsubscribe(u, id);
            hubs.pushToUser(Hubs.GROUNDS, u, "groundRevoked", revoked);
            hubs.pushToUser(Hubs.COMMON, u, "groundAccessRevoked", note);
        }
        for (String u : after) {
            if (before.contains(u)) continue;
            hubs.pushToUser(Hubs.COMMON, u, "groundMemberListUpdated", note);
            hubs.notify(u, 3, String.valueOf(id));
        }
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.add("data", view(g, null).get("members"));
        hubs.pushToGround(id, "membersUpdated", e, null, actor.id);
    }

    // --- hub edits ------------------------------------------------------------------------------

    /** Adds (replace false) or replaces an item of the ground's pois or areas, and tells the others. */
    private JsonObject editList(Hubs.Conn c, JsonArray args, String list, String target, boolean replace) {
        JsonObject g = editable(c, args);
        long previous = Store.num(g, "modified", 0);
        JsonObject item = child(Hubs.arg(args, 0), "data").deepCopy();
        JsonArray items = arr(g, list);
        if (replace) {
            int i = Store.indexOf(items, "id", str(item, "id"));
            if (i < 0) throw new HttpError(404, "no item " + str(item, "id") + " in " + list);
            item.add("created", items.get(i).getAsJsonObject().get("created"));
            item.addProperty("modified", Store.now());
            items.set(i, item);
        } else {
            item.addProperty("id", list.equals("areas") ? nextAreaId(g) : store.nextId());
            item.addProperty("created", Store.now());
            item.addProperty("modified", Store.now());
            items.add(item);
        }
        copy(Hubs.arg(args, 0), g, "noGoSizeTotal");
        return event(c, g, previous, target, item, list.equals("areas") ? "noGoSizeTotal" : null);
    }

    private static long nextAreaId(JsonObject g) {
        long max = 0;
        for (JsonElement a : arr(g, "areas")) max = Math.max(max, Store.num(a.getAsJsonObject(), "id", 0));
        return max + 1;
    }

    /** Stamps the ground, pushes {id, previousModified, modified, [extra], data} to the others and returns it. */
    private JsonObject event(Hubs.Conn c, JsonObject g, long previous, String target, JsonElement data, String extra) {
        g.addProperty("modified", Store.now());
        JsonObject e = envelope(g, previous);
        if (extra != null && g.has(extra)) e.add(extra, g.get(extra).deepCopy());
        e.add("data", data == null ? null : data.deepCopy());
        hubs.pushToGround(Store.num(g, "id", 0), target, e, c, null);
        return e;
    }

    private static JsonObject envelope(JsonObject g, long previous) {
        JsonObject e = new JsonObject();
        e.addProperty("id", Store.num(g, "id", 0));
        e.addProperty("previousModified", previous);
        e.addProperty("modified", Store.num(g, "modified", 0));
        return e;
    }

    private static void copy(JsonObject from, JsonObject to, String key) {
        if (from.has(key) && !from.get(key).isJsonNull()) to.add(key, from.get(key).deepCopy());
    }
}
