// Stand-in for the accounts web site that the app opens in a WebView: sign-in (account/signout,
// account/facebook/signout), sign-up (account/signup, api/members/upgrade), password reset
// (account/restore) and account deletion (account/remove). Sign-in and sign-up end on account/token,
// whose response headers carry access-token and refresh-token for the session's user (the app reads
// them by fetching the page again); deletion ends on account/remove/success.
package stubs.server;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import stubs.server.BackendServer.Req;
import stubs.server.BackendServer.Res;
import stubs.server.BackendServer.Router;

/**
 * Sign-in state lives in the in-memory sessions map, keyed by a random UUID that startSession sets
 * as the accounts_session cookie. A login or sign-up that passes its checks redirects to
 * account/token. There, tokenPage finds the session through that cookie, asks Tokens for a pair
 * the first time and keeps it on the session. Deletion runs in a fixed order: it checks e-mail and
 * password, revokes the user's tokens through Tokens, drops every session of that user, and only
 * then deletes the user from Store.
 */
final class AccountPages {
    private static final String COOKIE = "accounts_session";

    private static final class Session {
        final String userId;
        JsonObject tokens;

        Session(String userId) {
            this.userId = userId;
        }
    }

    private final Store store;
    private final Tokens tokens;
    private final Map<String, Session> sessions = new HashMap<>();

    AccountPages(Store store, Tokens tokens) {
        this.store = store;
        this.tokens = tokens;
    }

    void register(Router router) {
        router.pub("GET", "account/signout", r -> signedOut(loginPage("")));
        router.pub("GET", "account/facebook/signout", r -> signedOut(loginPage("")));
        router.pub("POST", "account/login", this::login);
        router.pub("GET", "account/signup", r -> signupPage(""));
        router.pub("GET", "api/members/upgrade", r -> signupPage(""));
        router.pub("POST", "account/signup", this::signup);
        router.pub("GET", "account/token", this::tokenPage);
        router.pub("GET", "account/restore", r -> restorePage());
        router.pub("POST", "account/restore", this::restore);
        router.pub("GET", "account/remove", r -> removePage(""));
        router.pub("POST", "account/remove", this::remove);
        router.pub("GET", "account/remove/success", r -> page("Account deleted", "<p>Your account has been deleted.</p>"));
    }

    private Res signedOut(Res res) {
        return res.header("Set-Cookie", COOKIE + "=; Path=/; Max-Age=0");
    }

    private Res login(Req r) {
        Map<String, String> f = r.form();
        Store.User u = store.userByLogin(f.get("email"));
        if (u == null || u.password == null || !u.password.equals(f.get("password"))) {
            return loginPage("<p class=error>Wrong e-mail or password.</p>");
        }
        return startSession(u);
    }

    private Res signup(Req r) {
        Map<String, String> f = r.form();
        String email = f.getOrDefault("email", "").trim();
        String password = f.getOrDefault("password", "");
        if (email.isEmpty() || !email.contains("@") || password.length() < 6) {
            return signupPage("<p class=error>Enter an e-mail address and a password of at least 6 characters.</p>");
        }
        if (store.userByLogin(email) != null) {
            return signupPage("<p class=error>An account with this e-mail address exists already.</p>");
        }
        Store.User u = store.createUser(email, password);
        u.firstName = f.get("firstName");
        u.lastName = f.get("lastName");
        return startSession(u);
    }

    private Res startSession(Store.User u) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, new Session(u.id));
        return Res.redirect("/account/token").header("Set-Cookie", COOKIE + "=" + id + "; Path=/; HttpOnly");
    }

    /** The session's token pair, issued once and repeated on every load of the page. */
    private Res tokenPage(Req r) {
        // A request without the cookie looks up the string "null", which no UUID key matches, so
        // it gets the not-signed-in page.
        Session s = sessions.get(String.valueOf(r.cookie(COOKIE)));
        if (s == null || store.user(s.userId) == null) {
            return page("Not signed in", "<p>Please sign in first.</p>");
        }
        if (s.tokens == null) s.tokens = tokens.issue(store.user(s.userId));
        return page("Signed in", "<p>You are signed in.</p>")
                .header("access-token", Store.str(s.tokens, "access_token"))
                .header("refresh-token", Store.str(s.tokens, "refresh_token"));
    }

    private Res restore(Req r) {
        String email = r.form().getOrDefault("email", "").trim();
        if (store.userByLogin(email) != null) store.passwordResets.add(email);
        return page("Password reset", "<p>If an account exists for this address, we sent it a link to set a new password.</p>");
    }

    private Res remove(Req r) {
        Map<String, String> f = r.form();
        Store.User u = store.userByLogin(f.get("email"));
        if (u == null || u.password == null || !u.password.equals(f.get("password"))) {
            return removePage("<p class=error>Wrong e-mail or password.</p>");
        }
        tokens.revokeUser(u.id);
        sessions.values().removeIf(s -> s.userId.equals(u.id));
        store.deleteUser(u);
        return Res.redirect("/account/remove/success");
    }

    private Res loginPage(String message) {
        return page("Sign in", message
                + "<form method=post action=\"/account/login\">"
                + "<input name=email type=email placeholder=E-mail><input name=password type=password placeholder=Password>"
                + "<button type=submit>Sign in</button></form>"
                + "<p><a href=\"/account/signup\">Create an account</a> | <a href=\"/account/restore\">Forgot password</a></p>");
    }

    private Res signupPage(String message) {
        return page("Create an account", message
                + "<form method=post action=\"/account/signup\">"
                + "<input name=firstName placeholder=\"First name\"><input name=lastName placeholder=\"Last name\">"
                + "<input name=email type=email placeholder=E-mail><input name=password type=password placeholder=Password>"
                + "<button type=submit>Create account</button></form>");
    }

    private Res restorePage() {
        return page("Forgot password", "<form method=post action=\"/account/restore\">"
                + "<input name=email type=email placeholder=E-mail><button type=submit>Send link</button></form>");
    }

    private Res removePage(String message) {
        return page("Delete account", message
                + "<p>Deleting your account removes all of your data.</p>"
                + "<form method=post action=\"/account/remove\">"
                + "<input name=email type=email placeholder=E-mail><input name=password type=password placeholder=Password>"
                + "<button type=submit>Delete account</button></form>");
    }

    private static Res page(String title, String body) {
        return Res.html(200, "<!DOCTYPE html><html><head><meta charset=utf-8><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>");
    }
}
