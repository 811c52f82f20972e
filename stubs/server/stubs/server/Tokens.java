// Stand-in for the identity server's token endpoint (POST connect/token, form body; grants
// client_credentials, password and refresh_token) and for the Bearer check that guards /api/...:
// access tokens are HS256 JWTs carrying the user's sid claim (read by the app with JWTDecode); an
// unknown, revoked or expired token answers 401.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import stubs.server.BackendServer.Req;
import stubs.server.BackendServer.Res;
import stubs.server.BackendServer.Router;

public final class Tokens {
    public static final String SID_CLAIM = "http://schemas.xmlsoap.org/ws/2005/05/identity/claims/sid";

    /** A live access token: who it was issued to and until when (Unix seconds). */
    public static final class Access {
        public final String jti, userId, clientId;
        public long expires;

        Access(String jti, String userId, String clientId, long expires) {
            this.jti = jti;
            this.userId = userId;
            this.clientId = clientId;
            this.expires = expires;
        }
    }

    private static final class Refresh {
        final String userId, clientId, scope;

        Refresh(String userId, String clientId, String scope) {
            this.userId = userId;
            this.clientId = clientId;
            this.scope = scope;
        }
    }

    final Store store;
    private final byte[] key = new byte[32];
    private final Map<String, Access> access = new HashMap<>();
    private final Map<String, Refresh> refresh = new HashMap<>();
    /** Registered clients (id to secret); the app's build carries these placeholder values. */
    private final Map<String, String> clients = new HashMap<>(Map.of("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET"));
    private long lifetimeSeconds = 3600;

    Tokens(Store store) {
        this.store = store;
        new SecureRandom().nextBytes(key);
    }

    void register(Router router) {
        router.pub("POST", "connect/token", this::token);
    }

    public synchronized void registerClient(String id, String secret) {
        clients.put(id, secret);
    }

    public synchronized void setAccessTokenLifetime(long seconds) {
        lifetimeSeconds = seconds;
    }

    /** Lets every access token issued so far run out now (refresh tokens stay valid). */
    public synchronized void expireAccessTokens() {
        long past = Store.now() - 1;
        for (Access a : access.values()) a.expires = past;
    }

    /** Revokes every access and refresh token of a user. */
    public synchronized void revokeUser(String userId) {
        access.values().removeIf(a -> userId.equals(a.userId));
        refresh.values().removeIf(r -> userId.equals(r.userId));
    }

    /** Issues a token pair for a user as the password grant would; the JSON of the token answer. */
    public synchronized JsonObject issue(Store.User user) {
        return issue(user, "YOUR_CLIENT_ID", "api1 offline_access", true);
    }

    private Res token(Req r) {
        Map<String, String> f = r.form();
        String clientId = val(f, "client_id");
        String secret = clients.get(clientId);
        // Client credentials are read only from the form fields; an HTTP Basic Authorization
        // header, which OAuth 2.0 token endpoints must accept for clients with secrets, is not
        // looked at here, so such a client gets invalid_client.
        if (clientId == null || secret == null || !secret.equals(val(f, "client_secret"))) {
            return Res.error(400, "invalid_client");
        }
        String grant = val(f, "grant_type");
        String scope = val(f, "scope");
        if ("client_credentials".equals(grant)) {
            // Any requested scope is granted as given, with no check against registered scopes, so
            // this stub never answers invalid_scope.
            return Res.json(issue(null, clientId, scope == null ? "public" : scope, false));
        }
        if ("password".equals(grant)) {
            Store.User u = store.userByLogin(val(f, "username"));
            if (u == null || u.password == null || !u.password.equals(val(f, "password"))) {
                return Res.error(400, "invalid_grant");
            }
            return Res.json(issue(u, clientId, scope == null ? "api1 offline_access" : scope,
                    scope == null || scope.contains("offline_access")));
        }
        if ("refresh_token".equals(grant)) {
            String handle = val(f, "refresh_token");
            Refresh rt;
            synchronized (this) {
                rt = handle == null ? null : refresh.get(handle);
            }
            if (rt == null || !rt.clientId.equals(clientId) || store.user(rt.userId) == null) {
                return Res.error(400, "invalid_grant");
            }
            Store.User u = store.user(rt.userId);
            // Any scope parameter sent with the refresh grant is ignored; the new access token
            // always carries the scope stored with the refresh handle.
            String lang = val(f, "language"), country = val(f, "country");
            if (lang != null) settingsOf(u).addProperty("language", lang);
            if (country != null) u.country = country.toUpperCase();
            JsonObject answer = issue(u, clientId, rt.scope, false);
            // refresh handles are reused: the same one stays valid and is handed back
            answer.addProperty("refresh_token", handle);
            return Res.json(answer);
        }
        return Res.error(400, "unsupported_grant_type");
    }

    static JsonObject settingsOf(Store.User u) {
        if (u.settings == null) u.settings = new JsonObject();
        return u.settings;
    }

    private synchronized JsonObject issue(Store.User user, String clientId, String scope, boolean withRefresh) {
        long now = Store.now();
        String jti = UUID.randomUUID().toString();
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", store.baseUrl);
        claims.addProperty("nbf", now);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + lifetimeSeconds);
        claims.addProperty("client_id", clientId);
        claims.addProperty("scope", scope);
        claims.addProperty("jti", jti);
        if (user != null) {
            claims.addProperty("sub", user.id);
            claims.addProperty("sid", user.sid);
            claims.addProperty(SID_CLAIM, user.sid);
            if (user.email != null) claims.addProperty("email", user.email);
        }
        access.put(jti, new Access(jti, user == null ? null : user.id, clientId, now + lifetimeSeconds));
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", sign(claims));
        answer.addProperty("expires_in", lifetimeSeconds);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("scope", scope);
        if (withRefresh && user != null) {
            String handle = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
            refresh.put(handle, new Refresh(user.id, clientId, scope));
            answer.addProperty("refresh_token", handle);
        }
        return answer;
    }

    /** The live access token that an Authorization header ("Bearer ...") carries, or null. */
    public Access check(String authorization) {
        // Only the signature, the jti lookup and the stored expiry decide validity; the exp, nbf
        // and iss claims in the token body are not read, so expireAccessTokens takes effect even
        // on tokens whose exp is still ahead.
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String[] parts = authorization.substring(7).trim().split("\\.");
        if (parts.length != 3) return null;
        byte[] expected = mac(parts[0] + "." + parts[1]);
        byte[] given;
        try {
            given = Base64.getUrlDecoder().decode(parts[2]);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (!MessageDigest.isEqual(expected, given)) return null;
        String jti;
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            jti = Store.str(claims, "jti");
        } catch (RuntimeException e) {
            return null;
        }
        Access a;
        synchronized (this) {
            a = jti == null ? null : access.get(jti);
            if (a == null || a.expires <= Store.now()) return null;
        }
        if (a.userId != null && store.user(a.userId) == null) return null;
        return a;
    }

    private String sign(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + b64.encodeToString(mac(head + "." + body));
    }

    private byte[] mac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A form value; empty or "null" counts as absent. */
    private static String val(Map<String, String> f, String k) {
        String v = f.get(k);
        return v == null || v.isEmpty() || v.equals("null") ? null : v;
    }
}
