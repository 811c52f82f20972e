// Stand-in for the backend's /api routes of the app's Retrofit interfaces ApiUserEndpoint (members,
// privacy), ApiSettingsEndpoint, ApiDashboardEndpoint (read and sync), ApiDiaryEndpoint,
// ApiBallisticEndpoint, ApiMyProductsEndpoint (records, groups, sharing with friends, likes, comments,
// share links, media uploads), ApiLocationEndpoint, ApiWeatherEndpoint, ApiNewsEndpoint,
// ApiUserFriendsEndpoins, ApiMyProfileEndpoint and ApiVotingEndpoint. Grounds and connected products
// are in Grounds and Connectivity. JSON field names follow the app's models; dates are Unix seconds.
// Weather and locations answer with the forecast a test published (Store.setWeather), or else with
// one made from the position and the day by a plain rule.
package stubs.server;

import static stubs.server.Store.arr;
import static stubs.server.Store.child;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import stubs.server.BackendServer.HttpError;
import stubs.server.BackendServer.Part;
import stubs.server.BackendServer.Req;
import stubs.server.BackendServer.Res;
import stubs.server.BackendServer.Router;

/**
 * Each route handler reads or changes the shared in-memory Store, sends friend and share
 * notifications through Hubs, and hands grounds and connected products to Grounds and
 * Connectivity, which call back through their entries field. The three record kinds use one set of
 * routes built by records() from their Kind. The record's Kind decides which collection, group
 * collection, ownership flag and media path each handler uses. The dashboard sync feeds the same
 * create, update and delete methods that the single-record routes use.
 */
final class ApiRoutes {
    /** A kind of user record that can be shared with friends. */
    static final class Kind {
        final String path, coll, groups, ownFlag;
        final String[] mediaAt;
        final int feedType, notifyType;

        Kind(String path, String coll, String groups, String ownFlag, String[] mediaAt, int feedType, int notifyType) {
            this.path = path;
            this.coll = coll;
            this.groups = groups;
            this.ownFlag = ownFlag;
            this.mediaAt = mediaAt;
            this.feedType = feedType;
            this.notifyType = notifyType;
        }
    }

    // feed card and share types 1..3 and notification types 7, 6, 5 are the app's enums
    static final Kind JOURNAL = new Kind("journal", Store.JOURNAL, Store.JOURNAL_GROUPS, "isOwn",
            new String[] {"animal", "images"}, 1, 7);
    static final Kind BALLISTIC = new Kind("ballistic", Store.BALLISTIC, Store.BALLISTIC_GROUPS, null,
            new String[] {"shotPictures", "images"}, 2, 6);
    static final Kind PRODUCTS = new Kind("products", Store.PRODUCTS, null, "isOwnProduct",
            new String[] {"product", "images"}, 3, 5);
    private static final String[] FEED_FIELD = {null, "journalEntry", "ballisticProfile", "userProduct"};
    /** Fields of a shared record that the server works out; a client's values for them are ignored. */
    private static final Set<String> COMPUTED = Set.of("owner", "isLiked", "isFavorite", "isShared", "isOwn",
            "isOwnProduct", "members", "comments", "groups");

    private final Store store;
    private final Hubs hubs;
    private final Grounds grounds;
    private final Connectivity connectivity;

    ApiRoutes(Store store, Hubs hubs, Grounds grounds, Connectivity connectivity) {
        this.store = store;
        this.hubs = hubs;
        this.grounds = grounds;
        this.connectivity = connectivity;
        // Grounds and Connectivity get this instance here, so they can build and change diary and
        // record views only after an ApiRoutes has been built.
        grounds.entries = this;
        connectivity.entries = this;
    }

    void register(Router r) {
        r.token("POST", "api/members", this::registerMember);
        r.user("GET", "api/members/me/privacy", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("approved", q.user.privacyApproved);
            o.addProperty("endUserLicenseAgreementApproved", q.user.eulaApproved);
            return Res.json(o);
        });
        r.user("POST", "api/members/me/privacy", q -> {
            JsonObject b = q.obj();
            if (b.has("approved") && !b.get("approved").isJsonNull()) q.user.privacyApproved = b.get("approved").getAsBoolean();
            JsonElement eula = b.get("endUserLicenseAgreementApproved");
            if (eula != null && !eula.isJsonNull()) q.user.eulaApproved = eula.getAsBoolean();
            return Res.json(true);
        });

        r.pub("GET", "api/settings/{kind}/sync", this::catalogueSync);
        r.user("GET", "api/me/settings", this::settings);
        r.user("POST", "api/me/settings", q -> {
            JsonObject s = Tokens.settingsOf(q.user);
            for (String k : new String[] {"unitSystem", "language", "country", "dayNightMode"}) {
                if (q.obj().has(k)) s.add(k, q.obj().get(k).deepCopy());
            }
            return Res.empty();
        });
        r.user("POST", "api/me/settings/push/notifications", q -> {
            q.user.pushRegistration = q.obj().deepCopy();
            return Res.empty();
        });
        r.user("DELETE", "api/me/settings/push/notifications", q -> {
            q.user.pushRegistration = null;
            return Res.empty();
        });

        r.user("GET", "api/me/dashboard", q -> Res.json(dashboard(q.user)));
        r.user("POST", "api/me/dashboard", q -> {
            syncDashboard(q.obj(), q.user);
            return Res.json(dashboard(q.user));
        });

        records(r, JOURNAL);
        records(r, BALLISTIC);
        records(r, PRODUCTS);
        r.pub("GET", "shared/{id}", this::sharedPage);

        r.user("GET", "api/me/locations", q -> {
            double lat = dbl(q.q("latitude")), lon = dbl(q.q("longitude"));
            JsonObject o = new JsonObject();
            o.addProperty("id", 0);
            o.addProperty("date", Store.now());
            o.addProperty("altitude", 0);
            o.add("weather", forecast(lat, lon));
            o.add("timezone", timezone(lon, true));
            return Res.json(o);
        });
        r.user("POST", "api/me/locations", q -> Res.json(locationView(createLocation(q.obj(), q.user))));
        r.user("DELETE", "api/me/locations/{id}", q -> {
            store.owned(Store.LOCATIONS, q.pLong("id"), q.user);
            store.coll(Store.LOCATIONS).remove(q.pLong("id"));
            return Res.json(true);
        });
        r.user("GET", "api/weather", q -> Res.json(forecast(dbl(q.q("latitude")), dbl(q.q("longitude")))));

        r.user("GET", "api/me/feed", q -> Res.json(feed(q.user)));
        r.user("POST", "api/me/news/{id}/track", q -> {
            long id = q.pLong("id");
            if (!store.news.containsKey(id)) throw new HttpError(404, "no news " + id);
            store.newsViews.merge(id, 1, Integer::sum);
            return Res.empty();
        });
        r.user("POST", "api/me/voting/{id}", this::vote);

        r.user("GET", "api/me/profile", q -> Res.json(profile(q.user)));
        r.user("POST", "api/me/profile", q -> {
            JsonObject b = q.obj();
            if (b.has("firstName")) q.user.firstName = str(b, "firstName");
            if (b.has("lastName")) q.user.lastName = str(b, "lastName");
            if (b.has("country")) q.user.country = str(b, "country");
            if (b.has("birth")) q.user.birth = b.get("birth").isJsonNull() ? null : b.get("birth").getAsLong();
            if (b.has("passion")) q.user.passion = b.get("passion").isJsonNull() ? null : b.get("passion").getAsInt();
            return Res.json(profile(q.user));
        });
        r.user("PUT", "api/me/profile/photo", q -> {
            q.user.photo = media(q, UUID.randomUUID().toString(), 0, false);
            return Res.json(q.user.photo);
        });

        r.user("GET", "api/me/friends", q -> Res.json(friends(q.user)));
        r.user("POST", "api/me/friends/requests", this::inviteFriend);
        r.user("DELETE", "api/me/friends/requests/{id}/cancel", q -> {
            Store.FriendRequest fr = store.friendRequests.get(q.p("id"));
            if (fr == null || !fr.fromUserId.equals(q.user.id)) throw new HttpError(404, "no such request");
            store.friendRequests.remove(fr.id);
            Store.User to = store.userByLogin(fr.toEmail);
            if (to != null) hubs.unnotify(to.id, 1, fr.id);
            return Res.empty();
        });
        r.user("POST", "api/me/friends/requests/{id}/accept", q -> {
            Store.FriendRequest fr = incomingRequest(q);
            Store.User from = store.user(fr.fromUserId);
            from.friends.add(q.user.id);
            q.user.friends.add(from.id);
            return Res.json(store.userInfo(from.id));
        });
        r.user("DELETE", "api/me/friends/requests/{id}/reject", q -> {
            incomingRequest(q);
            return Res.empty();
        });
        r.user("DELETE", "api/me/friends", q -> {
            for (JsonElement id : arr(q.obj(), "friendIds")) {
                Store.User f = store.user(id.getAsString());
                q.user.friends.remove(id.getAsString());
                if (f != null) f.friends.remove(q.user.id);
            }
            return Res.empty();
        });
    }

    // --- members, settings ----------------------------------------------------------------------

    /** Registers an account with the credentials the app generated (the anonymous user). */
    private Res registerMember(Req q) {
        JsonObject b = q.obj();
        String name = str(b, "username") != null ? str(b, "username") : str(b, "userName") != null ? str(b, "userName") : str(b, "email");
        String password = str(b, "password");
        if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
            throw new HttpError(400, "username and password are required");
        }
        if (store.userByLogin(name) != null) throw new HttpError(409, "the user exists already");
        Store.User u = store.createUser(name.contains("@") ? name : null, password);
        u.username = name;
        u.anonymous = true;
        return Res.json(true);
    }

    private Res catalogueSync(Req q) {
        JsonObject rec = store.catalogues.get(q.p("kind"));
        String ts = q.q("timestamp");
        // A client timestamp equal to or newer than the stored one gets 204. For example, a query
        // of 100 against a stored 100 gives no content, and 99 gives the record.
        if (rec == null || (ts != null && dbl(ts) >= Store.num(rec, "timestamp", 0))) return Res.noContent();
        return Res.json(rec);
    }

    private Res settings(Req q) {
        JsonObject s = Tokens.settingsOf(q.user);
        JsonObject o = new JsonObject();
        o.addProperty("unitSystem", Store.num(s, "unitSystem", 0));
        o.addProperty("language", str(s, "language") != null ? str(s, "language") : q.q("lang"));
        o.addProperty("country", str(s, "country") != null ? str(s, "country") : q.user.country);
        o.addProperty("dayNightMode", Store.num(s, "dayNightMode", 0));
        return Res.json(o);
    }

    // --- dashboard ------------------------------------------------------------------------------

    JsonObject dashboard(Store.User u) {
        JsonObject d = new JsonObject();
        d.add("ballistic", list(BALLISTIC, u));
        d.add("diary", list(JOURNAL, u));
        d.add("products", list(PRODUCTS, u));
        d.add("journalGroups", groupList(JOURNAL, u));
        d.add("ballisticGroups", groupList(BALLISTIC, u));
        JsonArray locations = new JsonArray();
        for (JsonObject l : store.coll(Store.LOCATIONS).values()) if (Store.isOwner(l, u)) locations.add(locationView(l));
        d.add("locations", locations);
        d.add("connectivity", connectivity.list(u));
        JsonArray usage = new JsonArray();
        for (JsonObject o : store.coll(Store.USAGE_DATA).values()) if (Store.isOwner(o, u)) usage.add(Store.pub(o));
        d.add("usageData", usage);
        JsonArray news = new JsonArray();
        for (JsonObject n : store.news.values()) news.add(n.deepCopy());
        d.add("news", news);
        for (JsonObject v : store.votings.values()) {
            // Only the first voting that the user has not answered yet goes into the dashboard, so
            // it carries at most one.
            if (!store.votes.getOrDefault(u.id, java.util.Map.of()).containsKey(Store.num(v, "id", 0))) {
                d.add("voting", v.deepCopy());
                break;
            }
        }
        d.add("grounds", grounds.listAll(u));
        return d;
    }

    /** Applies the created, updated and deleted lists of each section that the app queued offline. */
    private void syncDashboard(JsonObject b, Store.User u) {
        for (Kind k : new Kind[] {JOURNAL, BALLISTIC, PRODUCTS}) {
            String key = k == JOURNAL ? "journal" : k.path;
            sync(b, key, o -> createRecord(k, o, u), o -> updateRecord(k, id(o), o, u), o -> deleteRecord(k, id(o), u));
        }
        for (Kind k : new Kind[] {JOURNAL, BALLISTIC}) {
            String key = k == JOURNAL ? "journalGroups" : "ballisticGroups";
            sync(b, key, o -> createGroup(k, o, u), o -> renameGroup(k, id(o), o, u), o -> deleteGroup(k, id(o), u));
        }
        sync(b, "locations", o -> createLocation(o, u), o -> { }, o -> {
            store.owned(Store.LOCATIONS, id(o), u);
            store.coll(Store.LOCATIONS).remove(id(o));
        });
        sync(b, "usageData", o -> store.create(Store.USAGE_DATA, o, u.id), o -> { }, o -> { });
        sync(b, "grounds", o -> grounds.create(o, u), o -> grounds.update(id(o), o, u), o -> grounds.delete(id(o), u));
        JsonObject conn = b.has("connectivity") && b.get("connectivity").isJsonObject() ? b.getAsJsonObject("connectivity") : new JsonObject();
        for (String type : Connectivity.TYPES.keySet()) {
            // Each connectivity type is synced twice: once from the nested connectivity object and
            // once from the body's top level. Lists under either key are applied.
            for (JsonObject section : new JsonObject[] {conn, b}) {
                sync(section, type, o -> connectivity.create(type, o, u), o -> connectivity.update(type, id(o), o, u),
                        o -> connectivity.delete(id(o), u));
            }
        }
    }

    static void sync(JsonObject body, String key, Consumer<JsonObject> created, Consumer<JsonObject> updated,
                             Consumer<JsonObject> deleted) {
        if (!body.has(key) || !body.get(key).isJsonObject()) return;
        JsonObject s = body.getAsJsonObject(key);
        String[] lists = {"created", "updated", "deleted"};
        List<Consumer<JsonObject>> actions = List.of(created, updated, deleted);
        // The lists of a section always run in the order created, updated, deleted, whatever their
        // order in the JSON.
        for (int i = 0; i < 3; i++) {
            if (!s.has(lists[i]) || !s.get(lists[i]).isJsonArray()) continue;
            for (JsonElement e : s.getAsJsonArray(lists[i])) {
                if (!e.isJsonObject()) continue;
                try {
                    actions.get(i).accept(e.getAsJsonObject());
                } catch (HttpError ignored) {
                    // a record that is gone or not the user's is skipped; the rest of the sync goes on
                }
            }
        }
    }

    private static long id(JsonObject o) {
        return Store.num(o, "id", 0);
    }

    // --- shared records: journal entries, ballistic profiles, products ---------------------------

    private void records(Router r, Kind k) {
        String p = "api/me/" + k.path;
        if (k.groups != null) {
            r.user("GET", p + "/group", q -> Res.json(groupList(k, q.user)));
            r.user("POST", p + "/group", q -> Res.json(Store.pub(createGroup(k, q.obj(), q.user))));
            r.user("PATCH", p + "/group/{id}", q -> Res.json(Store.pub(renameGroup(k, q.pLong("id"), q.obj(), q.user))));
            r.user("DELETE", p + "/group/{id}", q -> {
                deleteGroup(k, q.pLong("id"), q.user);
                return Res.json(true);
            });
            r.user("POST", p + "/group/{id}/entries", q -> {
                JsonObject g = store.owned(k.groups, q.pLong("id"), q.user);
                // the app sends the group's whole member list (the remaining ones after a removal)
                JsonArray entries = new JsonArray();
                for (JsonElement id : arr(q.obj(), "entries")) {
                    store.owned(k.coll, id.getAsLong(), q.user);
                    if (!Store.contains(entries, id.getAsString())) entries.add(id.getAsString());
                }
                g.add("_entries", entries);
                g.addProperty("modified", Store.now());
                return Res.json(Store.pub(g));
            });
        }
        r.user("GET", p, q -> Res.json(list(k, q.user)));
        r.user("POST", p, q -> Res.json(view(k, createRecord(k, q.obj(), q.user), q.user)));
        r.user("GET", p + "/{id}", q -> Res.json(view(k, readable(k, q.pLong("id"), q.user), q.user)));
        r.user("PUT", p + "/{id}", q -> Res.json(view(k, updateRecord(k, q.pLong("id"), q.obj(), q.user), q.user)));
        r.user("DELETE", p + "/{id}", q -> {
            deleteRecord(k, q.pLong("id"), q.user);
            return Res.json(true);
        });
        r.user("PUT", p + "/{id}/members", q -> {
            shareWith(k, store.owned(k.coll, q.pLong("id"), q.user), q.obj(), q.user);
            return Res.empty();
        });
        r.user("POST", p + "/{id}/favorite", q -> Res.json(view(k, mark(k, q, "_favoriteBy", true), q.user)));
        r.user("DELETE", p + "/{id}/favorite", q -> Res.json(view(k, mark(k, q, "_favoriteBy", false), q.user)));
        r.user("POST", p + "/shared/{id}/like", q -> Res.json(view(k, mark(k, q, "_likedBy", true), q.user)));
        r.user("DELETE", p + "/shared/{id}/like", q -> Res.json(view(k, mark(k, q, "_likedBy", false), q.user)));
        r.user("POST", p + "/shared/{id}/comment", q -> Res.json(comment(k, q)));
        r.user("POST", p + "/{id}/share", q -> Res.json(shareLink(k, readable(k, q.pLong("id"), q.user))));
        // the app's ballistic image upload sends no Authorization header, so that route takes the entry's owner
        BackendServer.Handler images = q -> upload(k, q, k.mediaAt, false);
        if (k == BALLISTIC) r.optional("PUT", p + "/{id}/images/{mediaId}", images);
        else r.user("PUT", p + "/{id}/images/{mediaId}", images);
        if (k == JOURNAL) r.user("PUT", p + "/{id}/videos/{mediaId}", q -> upload(k, q, k.mediaAt, true));
        if (k == PRODUCTS) r.user("PUT", p + "/{id}/receipts/{mediaId}", q -> upload(k, q, null, false));
    }

    JsonArray list(Kind k, Store.User u) {
        JsonArray a = new JsonArray();
        for (JsonObject e : store.coll(k.coll).values()) if (Store.isOwner(e, u) || isMember(e, u)) a.add(view(k, e, u));
        return a;
    }

    /** A record as the user sees it: owner, sharing flags, likes, favourites, comments, groups. */
    JsonObject view(Kind k, JsonObject e, Store.User viewer) {
        JsonObject v = Store.pub(e);
        boolean own = Store.isOwner(e, viewer);
        v.add("owner", store.userInfo(str(e, "_owner")));
        if (k.ownFlag != null) v.addProperty(k.ownFlag, own);
        JsonArray members = arr(v, "members");
        // A viewer who does not own the record always sees it as shared. The owner sees it as
        // shared only while it has at least one member.
        v.addProperty("isShared", !own || members.size() > 0);
        v.addProperty("isLiked", Store.contains(arr(e, "_likedBy"), viewer.id));
        if (k != PRODUCTS) v.addProperty("isFavorite", Store.contains(arr(e, "_favoriteBy"), viewer.id));
        for (JsonElement c : arr(v, "comments")) {
            JsonObject comment = c.getAsJsonObject();
            comment.addProperty("isOwn", viewer.id.equals(str(child(comment, "owner"), "id")));
        }
        if (k.groups != null && own) {
            JsonArray items = new JsonArray();
            for (JsonObject g : store.coll(k.groups).values()) {
                if (Store.isOwner(g, viewer) && Store.contains(arr(g, "_entries"), str(e, "id"))) items.add(Store.pub(g));
            }
            child(v, "groups").add("items", items);
        }
        if (k == JOURNAL) grounds.refreshDiaryGround(v);
        return v;
    }

    private static boolean isMember(JsonObject e, Store.User u) {
        return u != null && Store.indexOf(memberIds(e), "id", u.id) >= 0;
    }

    /** [{id}] of the users a record is shared with. */
    private static JsonArray memberIds(JsonObject e) {
        JsonArray out = new JsonArray();
        for (JsonElement m : arr(e, "members")) {
            if (m.isJsonObject()) {
                JsonObject id = new JsonObject();
                id.addProperty("id", str(child(m.getAsJsonObject(), "member"), "id"));
                out.add(id);
            }
        }
        return out;
    }

    /** The owner's or a member's record, or a 404. */
    private JsonObject readable(Kind k, long id, Store.User u) {
        JsonObject e = store.get(k.coll, id);
        if (!Store.isOwner(e, u) && !isMember(e, u)) throw new HttpError(404, k.path + " " + id + " not found");
        return e;
    }

    JsonObject createRecord(Kind k, JsonObject body, Store.User u) {
        JsonObject e = store.create(k.coll, body, u.id);
        e.keySet().removeAll(COMPUTED);
        e.add("members", new JsonArray());
        e.add("comments", new JsonArray());
        setGroups(k, e, body, u);
        if (k == JOURNAL) grounds.diaryChanged(null, e, u);
        return e;
    }

    private JsonObject updateRecord(Kind k, long id, JsonObject body, Store.User u) {
        JsonObject e = store.owned(k.coll, id, u);
        JsonObject before = e.deepCopy();
        store.replace(e, body, COMPUTED);
        keepMedia(before, e, k.mediaAt[0], k.mediaAt[1]);
        if (k == PRODUCTS && !body.has("receipt") && before.has("receipt")) e.add("receipt", before.get("receipt"));
        setGroups(k, e, body, u);
        if (k == JOURNAL) grounds.diaryChanged(before, e, u);
        return e;
    }

    private void deleteRecord(Kind k, long id, Store.User u) {
        JsonObject e = store.owned(k.coll, id, u);
        store.coll(k.coll).remove(id);
        if (k.groups != null) for (JsonObject g : store.coll(k.groups).values()) Store.remove(arr(g, "_entries"), String.valueOf(id));
        if (k == JOURNAL) grounds.diaryChanged(e, null, u);
    }

    /** Puts the record into exactly the user's groups that the body's groups.items name, if it names any. */
    private void setGroups(Kind k, JsonObject e, JsonObject body, Store.User u) {
        if (k.groups == null || !body.has("groups") || !body.get("groups").isJsonObject()) return;
        JsonObject groups = body.getAsJsonObject("groups");
        if (!groups.has("items") || !groups.get("items").isJsonArray()) return;
        Set<String> wanted = new LinkedHashSet<>();
        for (JsonElement g : groups.getAsJsonArray("items")) if (g.isJsonObject()) wanted.add(str(g.getAsJsonObject(), "id"));
        String id = str(e, "id");
        for (JsonObject g : store.coll(k.groups).values()) {
            if (!Store.isOwner(g, u)) continue;
            JsonArray entries = arr(g, "_entries");
            Store.remove(entries, id);
            if (wanted.contains(str(g, "id"))) entries.add(id);
        }
    }

    private JsonObject mark(Kind k, Req q, String set, boolean on) {
        JsonObject e = readable(k, q.pLong("id"), q.user);
        JsonArray a = arr(e, set);
        Store.remove(a, q.user.id);
        if (on) a.add(q.user.id);
        return e;
    }

    private JsonObject comment(Kind k, Req q) {
        JsonObject e = readable(k, q.pLong("id"), q.user);
        JsonObject b = q.obj();
        String text = str(b, "content") != null ? str(b, "content") : str(b, "comment") != null ? str(b, "comment") : str(b, "text");
        if (text == null || text.isBlank()) throw new HttpError(400, "a comment needs content");
        JsonObject c = new JsonObject();
        c.addProperty("id", UUID.randomUUID().toString());
        c.addProperty("created", Store.now());
        c.addProperty("modified", Store.now());
        c.addProperty("content", text);
        c.add("owner", store.userInfo(q.user.id));
        arr(e, "comments").add(c);
        JsonObject out = c.deepCopy();
        out.addProperty("isOwn", true);
        return out;
    }

    /** Shares the record with the friends the body names ({members: [{memberId, permission}]}). */
    private void shareWith(Kind k, JsonObject e, JsonObject body, Store.User owner) {
        JsonArray before = memberIds(e);
        JsonArray members = new JsonArray();
        for (JsonElement m : arr(body, "members")) {
            String id = str(m.getAsJsonObject(), "memberId");
            if (!owner.friends.contains(id) || store.user(id) == null) throw new HttpError(400, id + " is not a friend");
            JsonObject member = new JsonObject();
            member.add("member", store.userInfo(id));
            member.addProperty("permission", str(m.getAsJsonObject(), "permission") == null ? "0" : str(m.getAsJsonObject(), "permission"));
            members.add(member);
            // Only friends who were not members before get a notification. Members who are sent
            // again are re-listed but not notified.
            if (Store.indexOf(before, "id", id) < 0) hubs.notify(id, k.notifyType, str(e, "id"));
        }
        e.add("members", members);
        e.addProperty("modified", Store.now());
    }

    private JsonObject shareLink(Kind k, JsonObject e) {
        JsonObject l = new JsonObject();
        String id = UUID.randomUUID().toString();
        l.addProperty("id", id);
        l.addProperty("created", Store.now());
        l.addProperty("modified", Store.now());
        String title = str(e, "name");
        if (title == null && e.has("product") && e.get("product").isJsonObject()) title = str(e.getAsJsonObject("product"), "name");
        if (title == null && e.has("animal") && e.get("animal").isJsonObject()) title = str(e.getAsJsonObject("animal"), "species");
        l.addProperty("title", title);
        l.addProperty("description", str(e, "notes"));
        JsonObject parent = k.mediaAt == null || !e.has(k.mediaAt[0]) || !e.get(k.mediaAt[0]).isJsonObject() ? null : e.getAsJsonObject(k.mediaAt[0]);
        if (parent != null && parent.has("images") && parent.get("images").isJsonArray() && parent.getAsJsonArray("images").size() > 0) {
            l.addProperty("thumbnail", str(child(parent.getAsJsonArray("images").get(0).getAsJsonObject(), "links"), "thumbnail"));
        }
        l.addProperty("url", store.baseUrl + "shared/" + id);
        l.addProperty("type", String.valueOf(k.feedType));
        store.sharedLinks.put(id, l);
        return l;
    }

    private Res sharedPage(Req q) {
        JsonObject l = store.sharedLinks.get(q.p("id"));
        if (l == null) throw new HttpError(404, "no such link");
        String title = str(l, "title") == null ? "Shared entry" : str(l, "title");
        String desc = str(l, "description") == null ? "" : str(l, "description");
        return Res.html(200, "<!DOCTYPE html><html><head><meta charset=utf-8><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(desc) + "</p></body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // --- groups ---------------------------------------------------------------------------------

    /** The user's groups newest first, as the app lists them (it puts a new group at the top). */
    private JsonArray groupList(Kind k, Store.User u) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject g : store.coll(k.groups).values()) if (Store.isOwner(g, u)) own.add(g);
        // The sort goes by created time, ties by id, and then the whole order is reversed. So
        // groups created at 200, 100 and 100 with ids 5 and 9 come out as 200, then id 9, then id
        // 5.
        own.sort(Comparator.comparingLong((JsonObject g) -> Store.num(g, "created", 0)).thenComparingLong(ApiRoutes::id).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject g : own) a.add(Store.pub(g));
        return a;
    }

    private JsonObject createGroup(Kind k, JsonObject body, Store.User u) {
        if (str(body, "name") == null || str(body, "name").isBlank()) throw new HttpError(400, "a group needs a name");
        JsonObject g = store.create(k.groups, body, u.id);
        g.add("_entries", new JsonArray());
        return g;
    }

    private JsonObject renameGroup(Kind k, long id, JsonObject body, Store.User u) {
        JsonObject g = store.owned(k.groups, id, u);
        if (str(body, "name") != null) g.addProperty("name", str(body, "name"));
        g.addProperty("modified", Store.now());
        return g;
    }

    private void deleteGroup(Kind k, long id, Store.User u) {
        store.owned(k.groups, id, u);
        store.coll(k.groups).remove(id);
    }

    // --- media ----------------------------------------------------------------------------------

    /** Stores an upload for a record and puts its media record at mediaAt (null: the product's receipt). */
    private Res upload(Kind k, Req q, String[] mediaAt, boolean video) {
        JsonObject e = store.get(k.coll, q.pLong("id"));
        if (q.user != null && !Store.isOwner(e, q.user)) throw new HttpError(404, k.path + " not found");
        JsonObject m = media(q, q.p("mediaId"), Store.num(e, "id", 0), video);
        if (mediaAt == null) e.add("receipt", m.deepCopy());
        else upsert(arr(child(e, mediaAt[0]), mediaAt[1]), m);
        e.addProperty("modified", Store.now());
        return Res.json(m);
    }

    /** Stores the uploaded part ("file", and for videos "thumbnail") and describes it as the app's media models do. */
    JsonObject media(Req q, String mediaId, long entryId, boolean video) {
        List<Part> parts = q.parts();
        if (parts.isEmpty()) throw new HttpError(400, "no file in the upload");
        // If no part is named file, the first part is stored. Without a thumbnail part, the
        // thumbnail link points at the file itself.
        Part file = parts.get(0), thumb = null;
        for (Part p : parts) {
            if ("file".equals(p.name)) file = p;
            if ("thumbnail".equals(p.name)) thumb = p;
        }
        Store.StoredFile f = store.putFile(file.filename, file.contentType, file.bytes);
        Store.StoredFile t = thumb == null ? f : store.putFile(thumb.filename, thumb.contentType, thumb.bytes);
        JsonObject m = new JsonObject();
        m.addProperty("id", mediaId);
        m.addProperty("entryId", entryId);
        m.addProperty("mediaType", video ? "1" : "0");
        m.addProperty("created", Store.now());
        m.addProperty("modified", Store.now());
        m.addProperty("filename", f.name);
        m.addProperty("url", store.fileUrl(f));
        JsonObject links = new JsonObject();
        links.addProperty("content", store.fileUrl(f));
        links.addProperty("thumbnail", store.fileUrl(t));
        m.add("links", links);
        return m;
    }

    /**
     * Media lists are filled by uploads: an update keeps the stored items, less those that the
     * client's list (when it sends one) no longer names, and adds the items it newly names, which
     * the app's uploader then finds by id and fills.
     */
    static void keepMedia(JsonObject before, JsonObject after, String parentKey, String listKey) {
        JsonObject oldParent = parentKey == null ? before : Store.opt(before, parentKey);
        if (oldParent == null || !oldParent.has(listKey) || !oldParent.get(listKey).isJsonArray()) return;
        JsonObject newParent = parentKey == null ? after : child(after, parentKey);
        JsonElement sent = newParent.get(listKey);
        JsonArray kept = new JsonArray();
        for (JsonElement m : oldParent.getAsJsonArray(listKey)) {
            String id = str(m.getAsJsonObject(), "id");
            if (sent == null || !sent.isJsonArray() || Store.indexOf(sent.getAsJsonArray(), "id", String.valueOf(id)) >= 0) kept.add(m);
        }
        if (sent != null && sent.isJsonArray()) for (JsonElement m : sent.getAsJsonArray()) if (Store.indexOf(kept, "id", str(m.getAsJsonObject(), "id")) < 0) kept.add(m);
        newParent.add(listKey, kept);
    }

    /** Replaces the object with the same id in a, or appends it. */
    static void upsert(JsonArray a, JsonObject o) {
        int i = Store.indexOf(a, "id", str(o, "id"));
        if (i >= 0) a.set(i, o.deepCopy());
        else a.add(o.deepCopy());
    }

    // --- locations and weather ------------------------------------------------------------------

    private JsonObject createLocation(JsonObject b, Store.User u) {
        JsonObject l = store.create(Store.LOCATIONS, new JsonObject(), u.id);
        l.addProperty("name", str(b, "name") != null ? str(b, "name") : str(b, "city"));
        l.addProperty("date", Store.now());
        l.addProperty("altitude", 0);
        l.addProperty("_lat", first(b, "latitude", "lat"));
        l.addProperty("_lon", first(b, "longitude", "lng", "lon"));
        return l;
    }

    private static double first(JsonObject b, String... keys) {
        for (String k : keys) if (b.has(k) && !b.get(k).isJsonNull()) return b.get(k).getAsDouble();
        JsonObject c = b.has("weather") && b.get("weather").isJsonObject() ? child(child(b.getAsJsonObject("weather"), "current"), "coordinates") : null;
        if (c != null && c.has(keys[0])) return c.get(keys[0]).getAsDouble();
        throw new HttpError(400, keys[0] + " is required");
    }

    private JsonObject locationView(JsonObject l) {
        JsonObject v = Store.pub(l);
        double lon = l.get("_lon").getAsDouble();
        v.add("weather", forecast(l.get("_lat").getAsDouble(), lon));
        v.add("timezone", timezone(lon, false));
        return v;
    }

    /** The published forecast for a position, or one made for it when none is published. */
    private JsonObject forecast(double lat, double lon) {
        JsonObject w = store.weather != null ? store.weather.deepCopy() : madeForecast(lat, lon);
        JsonObject c = new JsonObject();
        c.addProperty("latitude", lat);
        c.addProperty("longitude", lon);
        child(w, "current").add("coordinates", c);
        return w;
    }

    /** Today and the next four days, hour by hour, and the current hour, as {@link #madeHour} gives them. */
    private static JsonObject madeForecast(double lat, double lon) {
        LocalDateTime now = LocalDateTime.now();
        JsonObject days = new JsonObject();
        for (int d = 0; d < 5; d++) {
            JsonArray hours = new JsonArray();
            for (int h = 0; h < 24; h++) hours.add(madeHour(lat, lon, now.toLocalDate().plusDays(d).atTime(h, 0)));
            days.add(now.toLocalDate().plusDays(d).toString(), hours);
        }
        JsonObject current = madeHour(lat, lon, now.truncatedTo(ChronoUnit.HOURS));
        current.remove("date");
        JsonObject w = new JsonObject();
        w.add("current", current);
        child(w, "forecast").add("days", days);
        return w;
    }

    /**
     * One hour of a made forecast (the fields the app reads): warmer towards the equator and in the afternoon, the
     * day's high moving with the day; day length by latitude and season around noon; the moon by its 29.53-day
     * cycle from the new moon of 2000-01-06; sky, rain and wind turning with the position, the day and the hour.
     */
    private static JsonObject madeHour(double lat, double lon, LocalDateTime t) {
        int day = t.getDayOfYear(), h = t.getHour();
        // Worked example at latitude 48 on day 100 (day % 5 is 0): high = round(25 - 16) + 0 = 9.
        // At 15:00 the temperature is 9. At 03:00 it is 9 - 12/2 = 3 under integer division, and
        // the minimum is 2.
        long high = Math.round(25 - Math.abs(lat) / 3) + day % 5;
        double len = 12 + lat / 12 * Math.cos((day - 172) * 2 * Math.PI / 365.25);
        double age = (t.toLocalDate().toEpochDay() - LocalDate.of(2000, 1, 6).toEpochDay()) % 29.53;
        int code = new int[] {800, 801, 802, 803, 500}[Math.floorMod((int) Math.floor(lat + lon) + day, 5)];
        return (JsonObject) JsonParser.parseString(String.format(Locale.ROOT, """
                {"date": %d, "temperature": {"current": {"c": %d}, "max": {"c": %d}, "min": {"c": %d}},
                 "sun": {"rise": "%s", "set": "%s"}, "moon": {"illumination": %d, "phase": %d, "rise": "%s", "set": "%s"},
                 "weather": {"code": %d, "humidity": %d, "pressure": {"ground": %d}},
                 "wind": {"speed": {"meters": %d}, "degree": %d}, "rain": {"volume": %d}}""",
                t.atZone(ZoneId.systemDefault()).toEpochSecond(), high - Math.abs(h - 15) / 2, high, high - 7,
                clock(12 - len / 2), clock(12 + len / 2), Math.round(50 * (1 - Math.cos(age / 29.53 * 2 * Math.PI))),
                (int) (age / 29.53 * 100), clock(6 + age * 0.8), clock(18 + age * 0.8), code, 55 + (h * 3 + day) % 40,
                995 + day * 7 % 30, 1 + (day + h / 3) % 7, Math.floorMod(Math.round(lat * 10 + lon * 10) + day * 37 + h * 5, 360),
                code == 500 ? 1 + h % 3 : 0));
    }

    /** Hours of the day (wrapping past midnight) as HH:mm. */
    private static String clock(double hours) {
        // The minutes wrap into one day. For example, 25.5 hours gives 1530 minutes, mod 1440 is
        // 90, so "01:30". And -0.5 gives 1410, so "23:30".
        int m = Math.floorMod((int) Math.round(hours * 60), 24 * 60);
        return String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60);
    }

    /** The nautical time zone of a longitude (the stand-in has no time zone map). */
    private static JsonObject timezone(double lon, boolean current) {
        // Worked example: longitude 100 gives round(6.67) = 7, rawOffset 25200, the zone id
        // Etc/GMT-7 (the Etc sign is inverted) and the name GMT+07:00.
        int h = (int) Math.round(lon / 15.0);
        JsonObject z = new JsonObject();
        z.addProperty("dstOffset", 0);
        z.addProperty("rawOffset", h * 3600);
        z.addProperty("timeZoneId", h == 0 ? "Etc/GMT" : "Etc/GMT" + (h > 0 ? "-" : "+") + Math.abs(h));
        z.addProperty("timeZoneName", String.format("GMT%+03d:00", h));
        z.addProperty("status", current);
        return z;
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            throw new HttpError(400, "a number is required");
        }
    }

    // --- news feed, voting, profile, friends ----------------------------------------------------

    /** News articles and the records friends shared with the user, newest first. */
    private JsonArray feed(Store.User u) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject n : store.news.values()) {
            JsonObject c = card(n, 0);
            c.addProperty("likesCount", 0);
            c.addProperty("commentsCount", 0);
            c.add("news", n.deepCopy());
            cards.add(c);
        }
        for (Kind k : new Kind[] {JOURNAL, BALLISTIC, PRODUCTS}) {
            for (JsonObject e : store.coll(k.coll).values()) {
                if (!isMember(e, u)) continue;
                JsonObject c = card(e, k.feedType);
                c.addProperty("date", Store.num(e, "modified", 0));
                c.addProperty("likesCount", arr(e, "_likedBy").size());
                c.addProperty("commentsCount", arr(e, "comments").size());
                c.add(FEED_FIELD[k.feedType], view(k, e, u));
                cards.add(c);
            }
        }
        cards.sort(Comparator.comparingLong((JsonObject c) -> Store.num(c, "date", 0)).reversed());
        JsonArray a = new JsonArray();
        cards.forEach(a::add);
        return a;
    }

    private static JsonObject card(JsonObject from, int type) {
        JsonObject c = new JsonObject();
        c.addProperty("id", Store.num(from, "id", 0));
        c.addProperty("date", Store.num(from, "date", Store.num(from, "created", 0)));
        c.addProperty("created", Store.num(from, "created", 0));
        c.addProperty("modified", Store.num(from, "modified", 0));
        c.addProperty("type", String.valueOf(type));
        return c;
    }

    private Res vote(Req q) {
        JsonObject question = store.votings.get(q.pLong("id"));
        if (question == null) throw new HttpError(404, "no such voting");
        long answer = Store.num(q.obj(), "answerId", -1);
        boolean known = false;
        for (JsonElement t : arr(question, "translations")) {
            if (Store.indexOf(arr(t.getAsJsonObject(), "answers"), "id", String.valueOf(answer)) >= 0) known = true;
        }
        if (!known) throw new HttpError(400, "no such answer");
        // Voting again on the same question replaces the user's earlier answer rather than adding
        // a second one.
        store.votes.computeIfAbsent(q.user.id, x -> new java.util.HashMap<>()).put(q.pLong("id"), answer);
        return Res.json(true);
    }

    private JsonObject profile(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("email", u.email);
        o.addProperty("firstName", u.firstName == null ? "" : u.firstName);
        o.addProperty("lastName", u.lastName == null ? "" : u.lastName);
        o.addProperty("isProfileComplete", u.email != null && u.firstName != null && !u.firstName.isEmpty()
                && u.lastName != null && !u.lastName.isEmpty());
        o.addProperty("country", u.country);
        if (u.birth != null) o.addProperty("birth", u.birth);
        if (u.passion != null) o.addProperty("passion", u.passion);
        o.addProperty("created", u.created);
        if (u.photo != null) o.add("photo", u.photo.deepCopy());
        return o;
    }

    private JsonObject friends(Store.User u) {
        JsonArray requests = new JsonArray(), invites = new JsonArray(), friends = new JsonArray();
        for (Store.FriendRequest fr : store.friendRequests.values()) {
            if (fr.toEmail.equalsIgnoreCase(String.valueOf(u.email))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", fr.id);
                o.add("friend", store.userInfo(fr.fromUserId));
                requests.add(o);
            }
            if (fr.fromUserId.equals(u.id)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", fr.id);
                o.addProperty("email", fr.toEmail);
                invites.add(o);
            }
        }
        for (String id : u.friends) friends.add(store.userInfo(id));
        JsonObject o = new JsonObject();
        o.add("requests", requests);
        o.add("invites", invites);
        o.add("friends", friends);
        return o;
    }

    private Res inviteFriend(Req q) {
        String email = str(q.obj(), "email");
        if (email == null || !email.contains("@")) throw new HttpError(400, "an e-mail address is required");
        if (email.equalsIgnoreCase(q.user.email)) throw new HttpError(400, "you cannot invite yourself");
        Store.User to = store.userByLogin(email);
        if (to != null && q.user.friends.contains(to.id)) throw new HttpError(409, "already friends");
        Store.FriendRequest fr = null;
        for (Store.FriendRequest existing : store.friendRequests.values()) {
            if (existing.fromUserId.equals(q.user.id) && existing.toEmail.equalsIgnoreCase(email)) fr = existing;
        }
        // Inviting the same address again returns the open request. The push event and the
        // notification are only sent the first time.
        if (fr == null) {
            fr = new Store.FriendRequest(q.user.id, email);
            store.friendRequests.put(fr.id, fr);
            if (to != null) {
                JsonObject event = new JsonObject();
                event.addProperty("data", q.user.email);
                hubs.pushToUser(Hubs.COMMON, to.id, "friendRequestSent", event);
                hubs.notify(to.id, 1, fr.id);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", fr.id);
        o.addProperty("email", fr.toEmail);
        return Res.json(o);
    }

    /** Removes and returns a request sent to the user, or a 404. */
    private Store.FriendRequest incomingRequest(Req q) {
        Store.FriendRequest fr = store.friendRequests.get(q.p("id"));
        if (fr == null || !fr.toEmail.equalsIgnoreCase(String.valueOf(q.user.email)) || store.user(fr.fromUserId) == null) {
            throw new HttpError(404, "no such request");
        }
        store.friendRequests.remove(fr.id);
        hubs.unnotify(q.user.id, 1, fr.id);
        return fr;
    }
}
