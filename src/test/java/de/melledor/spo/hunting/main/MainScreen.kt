package de.melledor.spo.hunting.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import butterknife.internal.DebouncingOnClickListener
import com.google.gson.Gson
import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.api.ApiClient
import de.melledor.spo.hunting.domain.models.user.UserAccountType
import de.melledor.spo.hunting.domain.models.user.UserTokenModel
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.BackendServer
import stubs.server.Store
import java.time.Duration

/**
 * Test support for the section jobs: the backend stand-in, a first-time user signed in through the
 * app's own user service (anonymous, as "remind me later" does, or with an account if [registered]),
 * [seed] for what the user has stored, then MainActivity as the start opens it.
 */
class MainScreen(registered: Boolean = false, seed: (Store, Store.User) -> Unit = { _, _ -> }) {
    val server = BackendServer().apply { start(0) }
    val app: GlobalApplication = ApplicationProvider.getApplicationContext()
    lateinit var activity: MainActivity
    /** Takes [activity] through pause, stop and start as Android does while another activity is in front. */
    lateinit var main: ActivityController<MainActivity>

    init {
        // Android creates the manifest's providers as the app starts, Robolectric only on first use: androidx.startup's
        // attaches ProcessLifecycleOwner, whose resume starts the app's connection-status service
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        // ButterKnife takes one click at a time: a click turns a static flag off and a post to the main looper turns it on
        // again. Robolectric drops the posts a test leaves unrun, so a click at the end of one test would leave the flag
        // off and every ButterKnife click of the next one ignored.
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.set(null, true)
        System.setProperty(ApiClient.BACKEND_URL_PROPERTY, server.url())
        synchronized(ApiClient::class.java) { ApiClient.instance?.endpointCache?.clear() }
        val signIn = Robolectric.buildActivity(MainActivity::class.java).get()
        app.getComponent().injectMainActivity(signIn)
        var done: Any? = null
        // [registered]: a user with an account, signed in with the tokens the stand-in issued (as the accounts page does)
        val account = if (!registered) UserAccountType.Anonymous else UserAccountType.B2C(Gson().fromJson(
                server.tokens().issue(server.store().createUser("jaeger@example.org", "pw")), UserTokenModel::class.java))
        signIn.userService.getUser(account).always { _, value, error -> done = value ?: error ?: Unit }
        settle { done != null }
        check(signIn.userService.isLoggedIn) { "sign-in failed: $done" }
        server.store().let { seed(it, it.users().single()) }
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = main.get()
        settle()
    }

    /** The toolbar's offered items, by id. */
    fun toolbarItems(): List<Int> = activity.toolbar.menu.let { m -> (0 until m.size()).map { m.getItem(it) }.filter { it.isVisible }.map { it.itemId } }

    /** Opens a drawer row as the user does. */
    fun open(item: CheckableMenuItem) {
        activity.onMenuItemClick(item)
        settle()
    }

    /** Taps the toolbar item [id] of the menu the shown screens built, as a finger does: through the activity's menu dispatch. */
    fun menu(id: Int) {
        settle(60_000) { activity.toolbar.menu.findItem(id)?.run { isVisible && isEnabled } == true }
        val menu = activity.toolbar.menu
        val item = menu.findItem(id)
        check(item != null && item.isVisible && item.isEnabled) { "not offered in the toolbar: ${(0 until menu.size()).map { menu.getItem(it).title }}" }
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
        settle()
    }

    /** Runs the main looper while background work goes on, until [until] holds (or, without one, until it is quiet). */
    fun settle(maxMs: Long = 30_000, until: (() -> Boolean)? = null) {
        var seen = ""
        var since = System.currentTimeMillis()
        val end = since + maxMs
        while (System.currentTimeMillis() < end && until?.invoke() != true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val now = if (this::activity.isInitialized) (fragments() + texts()).toString() else ""
            if (now != seen) {
                seen = now; since = System.currentTimeMillis()
            } else if (until == null && System.currentTimeMillis() - since > 1_500) return
        }
    }

    /** Resumed fragments, nested ones after their parent. */
    fun fragments(): List<String> = mutableListOf<String>().also { collect(activity.supportFragmentManager, it) }

    inline fun <reified T : Fragment> fragment(): T = find(activity.supportFragmentManager, T::class.java)
            ?: throw AssertionError("${T::class.java.simpleName} not shown; shown: ${fragments()}")

    fun <T : Fragment> find(fm: FragmentManager, cls: Class<T>): T? {
        for (f in fm.fragments) {
            if (cls.isInstance(f) && f.isResumed) return cls.cast(f)
            find(f.childFragmentManager, cls)?.let { return it }
        }
        return null
    }

    private fun collect(fm: FragmentManager, out: MutableList<String>) {
        for (f in fm.fragments) if (f.isResumed) {
            out += f.javaClass.simpleName
            collect(f.childFragmentManager, out)
        }
    }

    /** What the shown info page loaded into its web view. */
    fun infoPage(): String = shadowOf(fragment<de.melledor.spo.hunting.shared.fragments.InfoFragment>().requireView()
            .findViewById<ViewGroup>(de.melledor.spo.hunting.R.id.container)!!.getChildAt(0) as android.webkit.WebView).lastLoadDataWithBaseURL.data

    /** Where [v] lies in the window and its size: left, top, width, height. */
    fun rect(v: View): List<Int> = IntArray(2).also { v.getLocationInWindow(it) }.toList() + listOf(v.width, v.height)

    /** The text of every shown TextView. */
    fun texts(root: View = activity.window.decorView): List<String> = mutableListOf<String>().also { texts(root, it) }

    private fun texts(v: View, out: MutableList<String>) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString().trim()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }

    /** Scrolls [v] into view and touches its middle (down, up) where its window shows it, as a finger does. */
    fun touch(v: View) {
        // a view just bound is laid out on the next frame
        settle(3_000) { v.width > 0 && v.height > 0 }
        v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height), true)
        // a scroll still running would take the touch for a drag
        settle()
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            v.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        settle()
    }

    /** The shown TextView under [root] that reads [text], a clickable one first. */
    fun shown(text: String, root: View = activity.window.decorView): View = shownViews(root).filter { it is TextView && it.text.toString() == text }
            .let { found -> found.firstOrNull { it.isClickable } ?: found.firstOrNull() } ?: throw AssertionError("no shown \"$text\" in ${texts(root)}")

    private fun shownViews(v: View): List<View> = if (!v.isShown) emptyList() else
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownViews(g.getChildAt(it)) } } ?: emptyList())

    /** "METHOD /path -> code" lines the stand-in served whose path starts with [prefix]. */
    fun requests(prefix: String) = server.requestLog().filter { it.split(' ')[1].trimStart('/').startsWith(prefix) }

    fun stop() {
        activity.finish()
        // finish() runs no onStop here, where the activity and its fragments leave the process-wide
        // EventBus: still registered, they would get the next test's events (its dashboard's
        // RefreshMyProfileEvent has this user's profile fetched from the next backend: 401, refresh
        // refused, and the RefreshTokenErrorEvent sends the next test's screens to the login).
        val bus = org.greenrobot.eventbus.EventBus.getDefault()
        fun leave(fm: FragmentManager): Unit = fm.fragments.forEach { if (bus.isRegistered(it)) bus.unregister(it); if (it.isAdded) leave(it.childFragmentManager) }
        leave(activity.supportFragmentManager)
        if (bus.isRegistered(activity)) bus.unregister(activity)
        // Nor do this test's activities leave AppCompat's live ones: when the next test's app start sets another
        // night mode (Automatic turns at 08:00 and 20:00), AppCompat would recreate them in the next test.
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        Stage.values().filter { it != Stage.DESTROYED }.flatMap { monitor.getActivitiesInStage(it) }
                .forEach { (it as? AppCompatActivity)?.delegate?.onDestroy() }
        // The backend setting stays on the stopped stand-in: app work still running after the test is refused
        // on this machine instead of falling back to the fixed addresses the code names.
        server.stop()
    }
}
