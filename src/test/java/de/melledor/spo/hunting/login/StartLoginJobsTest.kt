/*
 * Drives the app's start, login, quick guide and logout flows under Robolectric against a
 * BackendServer that each test starts and names as the API's backend URL. Activities open through
 * launch, which records their controllers so tearDown can take them through pause, stop and
 * destroy. waitForStart and view wait on the app through settle, which turns the main looper while
 * the app's network threads run. signIn and accountsSession act as the user: the start flow stores
 * the app version, then a form posted over OkHttp yields the token page headers that are handed to
 * the web view's script interface.
 */
package de.melledor.spo.hunting.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.api.ApiClient
import de.melledor.spo.hunting.domain.models.login.LoginSteps
import de.melledor.spo.hunting.domain.models.user.UserModel
import de.melledor.spo.hunting.login.activities.LoginActivity
import de.melledor.spo.hunting.login.activities.WebViewActivity
import de.melledor.spo.hunting.login.activities.WebViewActivity.WebViewRequestURLType
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.main.models.ClickableMenuItem
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.helpers.BundleHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.splash.activities.SplashScreenActivity
import de.melledor.spo.hunting.tutorial.activities.TutorialActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import stubs.server.Store
import java.time.Duration

/**
 * Start and login jobs: the real application from the manifest, its launcher or the job's own
 * activity, against the backend stand-in (REST API and accounts pages).
 */
@RunWith(RobolectricTestRunner::class)
class StartLoginJobsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server and an empty
     * request log and store.
     */
    private val server = BackendServer()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller created here, including the one the rotation test builds itself, so
     * tearDown can close every screen a test opened.
     */
    private val launched = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server.start(0)
        // The property is read from server.url() after start, so the app talks to whatever address
        // this test's server bound.
        System.setProperty(ApiClient.BACKEND_URL_PROPERTY, server.url())
        // Clears, under the class lock, the endpoints an existing ApiClient cached against an
        // earlier test's server; without this they would be reused.
        synchronized(ApiClient::class.java) { ApiClient.instance?.endpointCache?.clear() }
    }

    @After
    fun tearDown() {
        // the screens close, so nothing of this test (event bus subscribers) reaches the next
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        // Undoes the Joda clock offset set by the expired-login test, which would otherwise shift
        // token expiry in later tests.
        DateTimeUtils.setCurrentMillisSystem()
        // The backend setting stays on the stopped stand-in: app work still running after the test is refused
        // on this machine instead of falling back to the fixed addresses the code names.
        server.stop()
    }

    @Test
    fun startLogsInWithStoredTokens() {
        val user = approvedUser()
        signIn(user)
        // Counts earlier requests so that only those made by this start are checked; signIn's own
        // token request would otherwise satisfy the assertion.
        val before = server.requestLog().size
        launch(SplashScreenActivity::class.java)
        waitForStart(MainActivity::class.java)
        // the stored refresh token renewed the session, then the approvals were read
        val log = server.requestLog().drop(before)
        // containsAll ignores order and any other requests; the log is the failure message.
        assertTrue(log.toString(), log.containsAll(listOf("POST /connect/token -> 200", "GET /api/members/me/privacy -> 200")))
    }

    @Test
    fun firstStartAsksForLocationWithRequest103() {
        val splash = launch(SplashScreenActivity::class.java)
        // With no location permission granted, the first start shows a dialog fragment; its first
        // enabled button leads to the permission request.
        settle { shownDialog(splash) != null }
        click(firstButton(shownDialog(splash)!!.dialog!!.window!!.decorView)!!)
        val asked = shadowOf(splash).lastRequestedPermission
        assertEquals(103, asked.requestCode)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Robolectric does not answer the request itself, so the grant and the callback with code
        // 103 are delivered by hand.
        splash.onRequestPermissionsResult(103, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val login = waitForStart(LoginActivity::class.java)
        // The step travels in the extra as Gson JSON, so it is parsed back before comparing.
        assertEquals(LoginSteps.WelcomeScreen, GsonFactory.gson.fromJson(login.getStringExtra("login:loginStep"), LoginSteps::class.java))
    }

    @Test
    fun remindMeLaterSignsInAnonymously() {
        val login = launch(LoginActivity::class.java, loginIntent(LoginSteps.WelcomeScreen))
        click(view(login, R.id.login_subtitle_text))
        waitForStart(MainActivity::class.java)
        // single() also fails unless exactly one member was created.
        val member = server.store().users().single()
        assertTrue(member.anonymous)
        val stored = storedUser()
        assertEquals(member.username, stored.username)
        assertTrue(stored.isAnonymous && stored.isAuthenticated())
    }

    @Test
    fun signInWithAccountThroughAccountsPage() {
        val user = approvedUser()
        val login = launch(LoginActivity::class.java, loginIntent(LoginSteps.Login))
        click(view(login, R.id.footer_text))
        val web = webView(waitForStart(WebViewActivity::class.java), WebViewRequestURLType.SignIn, "/account/signout")
        // The form goes straight to the server; only the resulting token page headers pass through
        // the activity.
        finishOnTokenPage(web, accountsSession("account/login", "email" to user.email!!, "password" to user.password!!))
        waitForStart(MainActivity::class.java)
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)
        assertFalse(storedUser().isAnonymous)
        // A non-null check means the stored access token, with the Bearer prefix, is one this
        // server issued.
        assertNotNull(server.tokens().check("Bearer " + storedUser().accessToken))
    }

    @Test
    fun signUpReturnsToTermsForTheNewAccount() {
        val login = launch(LoginActivity::class.java, loginIntent(LoginSteps.Login))
        click(view(login, R.id.login_button))
        val web = webView(waitForStart(WebViewActivity::class.java), WebViewRequestURLType.SignUp, "/account/signup")
        finishOnTokenPage(web, accountsSession("account/signup", "email" to "new@example.org", "password" to "secret12"))
        settle { web.isFinishing }
        assertNotNull(server.store().userByLogin("new@example.org"))
        // Sign-up does not end in RESULT_OK; the result extras carry the step to return to, the
        // terms screen.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).resultCode)
        assertEquals(LoginSteps.TermsAndPrivacyPolicyNoApprove, BundleHelper.readFromBundle(shadowOf(web).resultIntent.extras, LoginSteps::class.java))
    }

    @Test
    fun acceptingTermsRecordsBothApprovalsAndOpensMain() {
        // The user is created without approvals, so the terms screen still has to be accepted.
        val user = server.store().createUser("hunter@example.org", "secret1")
        signIn(user)
        val login = launch(LoginActivity::class.java, loginIntent(LoginSteps.TermsAndPrivacyPolicyNoApprove))
        settle { login.findViewById<View>(R.id.accept_button) != null }
        // The check box is ticked before the accept button is tapped.
        click(view(login, R.id.accept_check_box))
        click(view(login, R.id.accept_button))
        waitForStart(MainActivity::class.java)
        assertEquals(true, user.privacyApproved)
        assertEquals(true, user.eulaApproved)
    }

    /** A rotation on the terms screen recreates it; the screen comes back with its accept button. */
    @Test
    fun termsScreenComesBackAfterRotation() {
        // Built directly rather than through launch so the controller stays at hand for recreate;
        // it is still recorded for tearDown.
        val controller = Robolectric.buildActivity(LoginActivity::class.java, loginIntent(LoginSteps.TermsAndPrivacyPolicyNoApprove))
                .also { launched.add(it) }.setup()
        settle { controller.get().findViewById<View>(R.id.accept_button) != null }
        controller.recreate()
        // controller.get() returns the recreated activity; view fails through settle's timeout if
        // the button never shows there.
        view(controller.get(), R.id.accept_button)
    }

    @Test
    fun quickGuidePagesToTheEndAndCloses() {
        val tutorial = launch(TutorialActivity::class.java)
        var pager: ViewPager? = null
        settle {
            // A pager with no adapter counts as 0 pages and is passed over.
            pager = find(tutorial.window.decorView) { it is ViewPager && (it.adapter?.count ?: 0) > 1 } as ViewPager?
            pager != null
        }
        val pages = pager!!.adapter!!.count
        // the pager's own button (pages may hold buttons of their own)
        val next = find(tutorial.window.decorView) { v -> v is Button && generateSequence(v.parent) { it.parent }.none { it === pager } }!!
        // One click per page: with 3 pages, clicks 1 and 2 move to items 1 and 2, and click 3 on
        // the last page ends the guide instead of advancing.
        for (page in 1..pages) {
            click(next)
            // computeScroll stands in for the frames that end the pager's smooth scroll (nothing draws here)
            settle { pager!!.computeScroll(); tutorial.isFinishing || (pager!!.currentItem == page && pager!!.tag == 0) }
        }
        // The final click finishes rather than scrolls, so the pager stays on the last index,
        // pages - 1.
        assertEquals(pages - 1, pager!!.currentItem)
        assertTrue(tutorial.isFinishing)
    }

    /** A touch on the quick guide's close image ends the guide. */
    @Test
    fun quickGuideClosesAtItsImage() {
        val tutorial = launch(TutorialActivity::class.java)
        var close: View? = null
        settle { close = find(tutorial.window.decorView) { it is ImageView && it.hasOnClickListeners() }; close != null }
        // Window coordinates of the image; the touch lands at its centre.
        val at = IntArray(2).also { close!!.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // The same down and up events go to the decor view, which routes them to the image as
            // a finger's tap would.
            tutorial.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + close!!.width / 2f, at[1] + close!!.height / 2f, 0))
        // Runs the click work the touch posted before checking that the guide is finishing.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(tutorial.isFinishing)
    }

    @Test
    fun updatedVersionHasNoWhatsNewPagesAndGoesToMain() {
        signIn(approvedUser())
        // Overwrites the version that signIn's first start stored, so this start sees an update
        // from 7.2.1.
        PreferenceHelper(app).putString("huntingapp:appversion.name.current", "7.2.1")
        grantLocation()
        launch(SplashScreenActivity::class.java)
        waitForStart(MainActivity::class.java)
        val prefs = PreferenceHelper(app)
        // After the start, the current version is the running app's and the older one moves to
        // previous.
        assertEquals("8.0.4", prefs.getString("huntingapp:appversion.name.current"))
        assertEquals("7.2.1", prefs.getString("huntingapp:appversion.name.previous"))
    }

    @Test
    fun logoutUnregistersPushAndEndsSession() {
        val user = approvedUser()
        signIn(user)
        val main = launch(MainActivity::class.java)
        // the dashboard's load registered this install's push token
        settle { user.pushRegistration != null }
        // The registration is a JSON object whose identifier is this install's push token.
        val token = user.pushRegistration!!["identifier"].asString
        // Calls the menu callback directly, as a tap on the drawer's logout row would.
        main.onMenuItemClick(ClickableMenuItem.Logout)
        settle { shownDialog(main) != null }
        val ok = main.getString(R.string.Settings_LogOutDialog_OK)
        // the title reads the same word: the button is the clickable one
        click(find(shownDialog(main)!!.dialog!!.window!!.decorView) { it is TextView && it.isClickable && it.text.toString() == ok }!!)
        val login = waitForStart(LoginActivity::class.java)
        assertEquals(LoginSteps.Login, GsonFactory.gson.fromJson(login.getStringExtra("login:loginStep"), LoginSteps::class.java))
        // The prefix matches any 2xx status for the unregister call.
        assertTrue(server.requestLog().toString(), server.requestLog().any { it.startsWith("DELETE /api/me/settings/push/notifications -> 2") })
        assertNull(storedUser().accessToken)
        // the token was deleted: the next one is new
        assertNotEquals(token, FirebaseMessaging.getInstance().token.result)
    }

    @Test
    fun resetPasswordOpensTheRestorePage() {
        val web = webView(launch(WebViewActivity::class.java, webIntent(WebViewRequestURLType.ResetPassword)),
                WebViewRequestURLType.ResetPassword, "/account/restore")
        assertEquals(R.string.reset_password_progress, web.viewModel.subtitleResId.get())
    }

    @Test
    fun deleteAccountEndsOnTheSuccessPage() {
        val web = webView(launch(WebViewActivity::class.java, webIntent(WebViewRequestURLType.Delete)),
                WebViewRequestURLType.Delete, "/account/remove")
        // Reporting the success page as loaded finishes the activity at once with RESULT_OK, so no
        // settle is needed.
        shadowOf(web.webView).webViewClient.onPageFinished(web.webView, server.url() + "account/remove/success")
        assertTrue(web.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)
    }

    @Test
    fun expiredLoginThatCannotBeRefreshedGoesToLogin() {
        val user = approvedUser()
        signIn(user)
        // eleven hours later, and the server has revoked the session meanwhile
        DateTimeUtils.setCurrentMillisOffset(11 * 3_600_000L)
        // With the session revoked, the app's refresh attempt is refused with the 400 asserted
        // below.
        server.tokens().revokeUser(user.id)
        val before = server.requestLog().size
        launch(MainActivity::class.java)
        val login = waitForStart(LoginActivity::class.java)
        assertEquals(LoginSteps.Login, GsonFactory.gson.fromJson(login.getStringExtra("login:loginStep"), LoginSteps::class.java))
        assertTrue(server.requestLog().drop(before).contains("POST /connect/token -> 400"))
        // The failed refresh also drops the stored refresh token.
        assertNull(storedUser().refreshToken)
    }

    // --- the user's side: stored session, permission, taps, the accounts site ---

    private fun approvedUser(): Store.User = server.store().createUser("hunter@example.org", "secret1").apply {
        // Both approvals set, so starts go past the terms screen.
        privacyApproved = true
        eulaApproved = true
    }

    /** An earlier sign-in with the account on the accounts site: its tokens stay stored. */
    private fun signIn(user: Store.User) {
        // the first start (it stores the app version), then the account's sign-in page
        grantLocation()
        launch(SplashScreenActivity::class.java)
        waitForStart(LoginActivity::class.java)
        // The web view is launched directly at the sign-in type rather than through the login
        // screen.
        val web = launch(WebViewActivity::class.java, webIntent(WebViewRequestURLType.SignIn))
        finishOnTokenPage(web, accountsSession("account/login", "email" to user.email!!, "password" to user.password!!))
        settle { web.isFinishing }
        // Drops the queued intents that sign-in started, so a test's later waitForStart matches
        // only activities it caused.
        shadowOf(app).clearNextStartedActivities()
    }

    private fun storedUser(): UserModel =
            Gson().fromJson(PreferenceHelper(app).preferences.getString("user_key", null), UserModel::class.java)

    private fun grantLocation() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    private fun loginIntent(step: LoginSteps) = Intent(app, LoginActivity::class.java)
            .putExtra("login:loginStep", GsonFactory.gson.toJson(step))

    private fun webIntent(type: WebViewRequestURLType) =
            Intent(app, WebViewActivity::class.java).also { BundleHelper.putIntoIntent(it, type) }

    /** The web view activity of [type], once it has loaded the accounts page at [path]. */
    private fun webView(intent: Intent, type: WebViewRequestURLType, path: String): WebViewActivity {
        // Checks that the intent parses to the expected type before the activity sees it.
        assertEquals(type, WebViewActivity.parseRequestType(intent.extras))
        return webView(launch(WebViewActivity::class.java, intent), type, path)
    }

    private fun webView(web: WebViewActivity, type: WebViewRequestURLType, path: String): WebViewActivity {
        // Waits until the web view has loaded any URL, then checks which one.
        settle { shadowOf(web.webView).lastLoadedUrl != null }
        assertEquals(type, web.requestType)
        // server.url() already ends at the root, so the leading slash is dropped:
        // "/account/restore" becomes url() + "account/restore".
        assertEquals(server.url() + path.removePrefix("/"), shadowOf(web.webView).lastLoadedUrl)
        return web
    }

    /** Submits a form of the accounts site as the page would; gives the token page's headers. */
    private fun accountsSession(path: String, vararg form: Pair<String, String>): String {
        // Redirects are not followed, so Set-Cookie is read from the form response itself rather
        // than from where it redirects.
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val cookie = http.newCall(Request.Builder().url(server.url() + path).post(body).build()).execute()
                .use { it.header("Set-Cookie")!!.substringBefore(';') }
        return http.newCall(Request.Builder().url(server.url() + "account/token").header("Cookie", cookie).build()).execute()
                .use { it.headers.joinToString("") { (name, value) -> "$name: $value\r\n" } }
    }

    /** The site ends on account/token; the app's script hands that page's headers to its interface. */
    private fun finishOnTokenPage(web: WebViewActivity, headers: String) {
        // Reporting the token page as loaded comes first; then the interface registered under that
        // name is called directly with the headers, as the page script does.
        shadowOf(web.webView).webViewClient.onPageFinished(web.webView, server.url() + "account/token")
        val js = shadowOf(web.webView).getJavascriptInterface("androidHuntingAppJsInterface") as WebViewActivity.JsInterface
        js.getHeaders(headers)
    }

    /**
     * setup() runs create, start and resume, so the returned activity is in the foreground.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
            Robolectric.buildActivity(cls, intent).also { launched.add(it) }.setup().get()

    /** Runs the main looper alongside the app's network threads until [done] or 20 s pass. */
    private fun settle(what: () -> String = { "" }, done: () -> Boolean) {
        // The deadline uses the wall clock, since the looper's clock is moved by hand.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            // done is checked before the deadline, so a condition met on the last round still
            // passes; on timeout the message lists every request served.
            assertTrue("timed out ${what()}; served: ${server.requestLog()}", System.currentTimeMillis() < end)
            // Advances the main looper 100 ms of its own time, running what fell due, then sleeps
            // so real background threads can finish their calls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** The next activity the app starts of [cls] (others started meanwhile are passed over). */
    private fun waitForStart(cls: Class<out Activity>): Intent {
        var found: Intent? = null
        val passed = mutableListOf<String?>()
        settle({ "waiting for ${cls.simpleName}, started: $passed" }) {
            // Each read removes the intent from the queue; intents of other classes are only noted
            // for the failure message.
            val next = shadowOf(app).nextStartedActivity
            if (next != null) passed.add(next.component?.className ?: next.toString())
            // Once found, the intent stays set even if later reads return other activities.
            if (next?.component?.className == cls.name) found = next
            found != null
        }
        return found!!
    }

    private fun view(activity: Activity, id: Int): View {
        // isShown also needs every ancestor visible, so a view inside a hidden layout keeps the
        // wait going.
        settle { activity.findViewById<View>(id)?.isShown == true }
        return activity.findViewById<View>(id)!!
    }

    private fun click(v: View) {
        v.performClick()
        // Runs what the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shownDialog(activity: FragmentActivity): DialogFragment? =
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true }

    /**
     * The first enabled button in a depth-first walk of what is shown.
     */
    private fun firstButton(root: View): View? = find(root) { it is Button && it.isEnabled }

    private fun find(v: View, match: (View) -> Boolean): View? {
        // Hidden subtrees are skipped whole; the walk checks a view before its children and
        // returns the first match.
        if (!v.isShown) return null
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }
}
