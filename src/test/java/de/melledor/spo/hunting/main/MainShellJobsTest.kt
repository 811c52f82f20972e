/*
 * Runs MainActivity under Robolectric as a signed-in user against a BackendServer that is started
 * once for the whole class, and checks where each user action leads: drawer rows, share and
 * feedback, deep links, the rating dialog, push notifications and hub events. The companion starts
 * the server and sets the system property named by ApiClient.BACKEND_URL_PROPERTY to its URL
 * before any test runs. Before each test, signIn creates a new account in the server's store,
 * issues tokens for it and logs it in, so the activity that start builds finds a signed-in user.
 * Tests poll the main looper through waitFor, which gives up after 20 seconds and reports the last
 * requests the server handled. tearDown winds the activity down and idles the looper so that
 * queued work can run before the next test.
 */
package de.melledor.spo.hunting.main

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import de.melledor.spo.hunting.api.ApiClient
import de.melledor.spo.hunting.ballistic.fragments.BallisticRootFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.dashboard.fragments.DashboardMainFragment
import de.melledor.spo.hunting.databinding.DrawerViewBindingImpl
import de.melledor.spo.hunting.databinding.DrawerViewItemBinding
import de.melledor.spo.hunting.diary.fragments.DiaryMainFragment
import de.melledor.spo.hunting.domain.models.user.UserAccountType
import de.melledor.spo.hunting.domain.models.user.UserTokenModel
import de.melledor.spo.hunting.forecast.fragments.ForecastTabsFragment
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.news.fragments.NewsRootFragment
import de.melledor.spo.hunting.notifications.PushMessagesService
import de.melledor.spo.hunting.products.fragments.MPRootFragment
import de.melledor.spo.hunting.profile.fragments.ProfileRootFragment
import de.melledor.spo.hunting.rating.dialogs.RatingDialogFragment
import de.melledor.spo.hunting.selteria.presentation.ui.SelteRiaRootFragment
import de.melledor.spo.hunting.settings.fragments.SettingsFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.BackendServer
import stubs.server.Store
import java.time.Duration
import java.util.UUID

/**
 * Shell jobs: MainActivity started for a user signed in the way the accounts page signs one
 * in (UserProvider.login(B2C) with the tokens the backend stand-in issued), against the backend
 * and hub stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class MainShellJobsTest {
    /**
     * Robolectric's application context, used to build intents and to reach the notification
     * service.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A new account is made for each test by signIn; the hub test adds a friendship to it.
     */
    private lateinit var account: Store.User
    /**
     * Holds the user provider the login goes through, and is also the receiver of the push message
     * in pushNotificationOpensItsLink.
     */
    private lateinit var push: PushMessagesService
    /**
     * Stays null until start runs, so for a test that never starts the activity the safe calls in
     * tearDown do nothing.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun signIn() {
        account = newAccount()
        // issue returns the token JSON, which Gson maps onto UserTokenModel for the B2C login
        // below.
        val token = Gson().fromJson(server.tokens().issue(account), UserTokenModel::class.java)
        // create() runs the service's onCreate, which gives access to its userProvider without
        // starting the activity.
        push = Robolectric.buildService(PushMessagesService::class.java).create().get()
        push.userProvider.login(UserAccountType.B2C(token))
    }

    @After
    fun tearDown() {
        // Takes the activity back down through pause, stop and destroy, in the same order Android
        // uses.
        controller?.pause()?.stop()?.destroy()
        // Gives callbacks posted during destroy a chance to run before the next test signs in.
        idle(300)
    }

    @Test
    fun drawerOpensTheSections() {
        val main = start(Intent(context, MainActivity::class.java))
        val drawer = main.drawer()
        // Pairs each drawer row with the root fragment that clicking it should show in the content
        // container.
        val sections = listOf<Pair<DrawerViewItemBinding?, Class<out Fragment>>>(
                drawer.profileItem to ProfileRootFragment::class.java,
                drawer.newsItem to NewsRootFragment::class.java,
                drawer.ballisticItem to BallisticRootFragment::class.java,
                drawer.diaryItem to DiaryMainFragment::class.java,
                drawer.selteRiaItem to SelteRiaRootFragment::class.java,
                drawer.forecastItem to ForecastTabsFragment::class.java,
                drawer.connectedProductsItem to CPRootFragment::class.java,
                drawer.myProductsItem to MPRootFragment::class.java,
                drawer.settingsItem to SettingsFragment::class.java,
                drawer.dashboardItem to DashboardMainFragment::class.java)
        // Each row is tried inside runCatching, so one row that fails does not stop the rest; a
        // failure becomes a message such as "NewsRootFragment: <exception>", and a row that opens
        // its section gives null.
        val failed = sections.mapNotNull { (row, root) ->
            runCatching {
                row.click()
                // Because && short-circuits, the !! only runs after isInstance has seen a non-null
                // fragment; the section must also be resumed, not just added.
                waitFor(root.simpleName) { root.isInstance(main.section()) && main.section()!!.isResumed }
            }.exceptionOrNull()?.let { "${root.simpleName}: $it" }
        }
        // Comparing with an empty list puts every failed section into the assertion message
        // together.
        assertEquals(emptyList<String>(), failed)
    }

    @Test
    fun shareAndFeedbackLeaveTheAppWithTheInstallTextAndTheFeedbackAddress() {
        val main = start(Intent(context, MainActivity::class.java))
        main.drawer().shareItem.click()
        // nextStartedActivity takes the intent off Robolectric's queue, so the feedback check
        // below reads the next intent, not this one.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(main.getString(de.melledor.spo.hunting.R.string.common_appInstall), share.getStringExtra(Intent.EXTRA_TEXT))

        main.drawer().feedbackItem.click()
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // The whole mailto URI goes into the message, so a failure shows what address was used.
        assertTrue(mail.data.toString(), mail.data.toString().contains(main.getString(de.melledor.spo.hunting.R.string.Settings_Info_FeedbackEmail)))
    }

    @Test
    fun deepLinkOpensItsSection() {
        // A link whose path is /news should lead to the news section.
        val main = start(Intent(context, MainActivity::class.java).setData(Uri.parse("https://www.example.org/news")))
        waitFor("the news") { main.section() is NewsRootFragment }
    }

    @Test
    fun linkToTheSiteAloneOpensTheDashboard() {
        // A link with the site's host and no path should lead to the dashboard.
        val main = start(Intent(context, MainActivity::class.java).setData(Uri.parse("https://www.example.org")))
        waitFor("the dashboard") { main.section() is DashboardMainFragment }
    }

    @Test
    fun ratingDialogOpensThePlayStorePage() {
        val main = start(Intent(context, MainActivity::class.java))
        RatingDialogFragment().show(main.supportFragmentManager, RatingDialogFragment.TAG)
        // Lets the show transaction commit, so that findFragmentByTag can find the dialog.
        idle(500)
        val dialog = main.supportFragmentManager.findFragmentByTag(RatingDialogFragment.TAG) as RatingDialogFragment
        dialog.binding.thirdButton.performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Only the host is checked, so the store page's path and query can change without breaking
        // this test.
        assertEquals("play.google.com", store.data!!.host)
        idle(300)
        // Once the store page has opened, the dialog is either being removed or already gone.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    /** A push notification (FCM marks every notification message with gcm.n.e) is shown, and tapping it opens its link. */
    @Test
    fun pushNotificationOpensItsLink() {
        // Builds a notification message the way FCM delivers one: "gcm.n." keys for title and
        // body, and a plain "url" data entry for the link.
        push.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Waidmannsheil")
            putString("gcm.n.body", "A new article")
            putString("url", "https://www.example.org/news")
        }))
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // Exactly one notification is expected; a second one would mean the message was posted
        // twice.
        assertEquals(1, shown.size)
        // Starts the activity with the intent inside the notification's PendingIntent, just as a
        // tap would.
        val main = start(shadowOf(shown[0].contentIntent).savedIntent)
        waitFor("the news") { main.section() is NewsRootFragment }
    }

    /** A friend request waiting at the start, then live hub events, raise the drawer badges until noticed. */
    @Test
    fun hubEventsRaiseTheDrawerBadgesUntilNoticed() {
        val friend = other()
        // The friend request is sent before the activity starts, so the profile badge has to come
        // from what the activity loads at start.
        friend.post("api/me/friends/requests", JsonObject().apply { addProperty("email", account.email) })
        val main = start(Intent(context, MainActivity::class.java))
        val drawer = main.drawer()
        waitFor("the profile badge") { drawer.profileItem.arrow().visibility == View.VISIBLE }
        // The hunting-ground badge starts hidden, so becoming visible later is caused by the
        // ground sharing below.
        assertEquals(View.GONE, drawer.selteRiaItem.arrow().visibility)

        // a friend shares a hunting ground with the user (groundMemberListUpdated)
        synchronized(server.store()) {
            // Server threads read the store too, so the two-way friendship is added while holding
            // the store's lock.
            friend.user.friends.add(account.id)
            account.friends.add(friend.user.id)
        }
        val ground = friend.post("api/me/grounds", JsonObject().apply { addProperty("name", "Revier Nord") })
        val members = JsonObject().apply {
            add("members", com.google.gson.JsonArray().apply {
                add(JsonObject().apply { addProperty("memberId", account.id); addProperty("permission", "0") })
            })
        }
        // Adds the user to the friend's new ground with permission "0"; the id comes from the JSON
        // the POST returned.
        friend.put("api/me/grounds/${ground.get("id").asLong}/members", members)
        // The activity is not restarted, so the badge can only change through an event that
        // arrives while it runs.
        waitFor("the live hunting-ground badge") { drawer.selteRiaItem.arrow().visibility == View.VISIBLE }
    }

    // --- the app as the user sees it ---

    private fun start(intent: Intent): MainActivity {
        // setup() moves the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = controller!!.get()
        // Returns only once some fragment fills the content container.
        waitFor("a section") { main.section() != null }
        return main
    }

    private fun MainActivity.drawer() = binding().drawerBinding as DrawerViewBindingImpl

    /**
     * The activity's data-bound layout is the first child of android.R.id.content; the !! fails if
     * that view was not inflated through data binding.
     */
    private fun MainActivity.binding() =
            androidx.databinding.DataBindingUtil.getBinding<de.melledor.spo.hunting.databinding.ActivityMainBinding>(findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    /**
     * Null until the first fragment has been added to containerId.
     */
    private fun MainActivity.section(): Fragment? = supportFragmentManager.findFragmentById(containerId)

    /**
     * The receiver is nullable, so a missing row throws here; in the drawer test runCatching
     * catches that and reports it.
     */
    private fun DrawerViewItemBinding?.arrow(): View = this!!.root.findViewById<View>(de.melledor.spo.hunting.R.id.arrow)!!

    private fun DrawerViewItemBinding?.click() = this!!.root.performClick()

    /**
     * Repeats 50 ms of looper time followed by 10 ms of real sleep until ms of wall-clock time has
     * passed; the sleeps give HTTP and server threads time to answer. idle(300) therefore runs
     * about five rounds.
     */
    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * The condition is checked first, so if it already holds, waitFor returns at once without
     * idling.
     */
    private fun waitFor(what: String, reached: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!reached()) {
            // Fails with the goal's description and the server's last 12 logged requests, which
            // shows which call never came.
            check(System.currentTimeMillis() < end) { "not reached within 20 s: $what; the backend served " + server.requestLog().takeLast(12) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    // --- other users of the backend ---

    private fun newAccount(): Store.User = server.store().createUser("jaeger-${UUID.randomUUID()}@example.org", "Waidmannsheil-1").apply {
        firstName = "Anna"
        lastName = "Jaeger"
        privacyApproved = true
        eulaApproved = true
    }

    /**
     * A second account in the same store, used to act as the friend through HTTP.
     */
    private fun other() = OtherUser(newAccount())

    private inner class OtherUser(val user: Store.User) {
        // The access token is read once, when the object is built, and every call reuses it.
        private val token = server.tokens().issue(user).get("access_token").asString

        fun post(path: String, body: JsonObject) = call("POST", path, body)
        fun put(path: String, body: JsonObject) = call("PUT", path, body)

        private fun call(method: String, path: String, body: JsonObject): JsonObject {
            val request = Request.Builder().url(server.url() + path).header("Authorization", "Bearer $token")
                    .method(method, body.toString().toRequestBody("application/json".toMediaType())).build()
            // use closes the response even when the check below throws.
            OkHttpClient().newCall(request).execute().use {
                // Any status other than 2xx fails with the method, path and code.
                check(it.isSuccessful) { "$method $path: ${it.code}" }
                val text = it.body!!.string()
                // A body that does not start with "{", including an empty one, gives an empty
                // JsonObject; callers read fields only from create responses.
                return if (text.startsWith("{")) Gson().fromJson(text, JsonObject::class.java) else JsonObject()
            }
        }
    }

    companion object {
        /**
         * Set in startBackend before any test instance exists, and shared by all tests and
         * OtherUser.
         */
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer().apply { start(0) }
            // Set after start, so server.url() already holds the server's address when ApiClient
            // reads the property.
            System.setProperty(ApiClient.BACKEND_URL_PROPERTY, server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // The backend setting stays on the stopped stand-in: app work still running after the test is refused
            // on this machine instead of falling back to the fixed addresses the code names.
            server.stop()
        }
    }
}
