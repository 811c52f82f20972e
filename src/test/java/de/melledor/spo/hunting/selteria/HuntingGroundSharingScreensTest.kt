package de.melledor.spo.hunting.selteria

import android.Manifest
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundDetailsMapBindingImpl
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.selteria.domain.services.SelteRiaService
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundInfoEditFragment
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMapFilterFragment
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMembersEditFragment
import de.melledor.spo.hunting.selteria.presentation.ui.dialogs.HuntingGroundTransferDialog
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.HuntingGroundEntriesFragment
import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundDetailsMapFragment
import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundEntryTabsFragment
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.models.map.FiltersState
import de.melledor.spo.hunting.shared.services.UpdateLocationService
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.server.Store

/**
 * Hunting-ground map filter, sharing, ownership transfer, geofencing and heat map through the section's screens. Each has a class of its own
 * (surefire gives each class its own JVM): in one JVM with other ground tests, a later test at times
 * found the grounds list never requested (no call queued or running in the app's OkHttp dispatcher).
 */
class GroundScreens(friends: Boolean = false, annaIsMember: Boolean = false, berndIsEditor: Boolean = false, forecast: Boolean = true) {
    var ownId = 0L
    var otherId = 0L
    lateinit var anna: Store.User
    lateinit var bernd: Store.User
    val screen = MainScreen { store, me ->
        if (forecast) store.setWeather(JsonParser.parseString("""{"current":{"wind":{"degree":200}},"forecast":{}}""").asJsonObject)
        anna = store.createUser("anna@example.org", "pw")
        if (friends) {
            anna.friends.add(me.id)
            me.friends.add(anna.id)
        }
        if (berndIsEditor) {
            bernd = store.createUser("bernd@example.org", "pw")
            bernd.friends.add(me.id)
            me.friends.add(bernd.id)
        }
        ownId = store.addRecord(Store.GROUNDS, me.id, ground("Revier Nord", listOfNotNull(
            if (annaIsMember) member(anna.id) else null, if (berndIsEditor) member(bernd.id, "1") else null).joinToString(",")))
        otherId = store.addRecord(Store.GROUNDS, anna.id, ground("Annas Revier", member(me.id)))
    }

    private fun member(id: String, permission: String = "0") = """{"member":{"id":"$id"},"permission":"$permission"}"""

    private fun ground(name: String, member: String) = JsonParser.parseString(
        """{"name":"$name","points":[{"order":0,"latitude":48.1,"longitude":11.5},{"order":1,"latitude":48.2,"longitude":11.5},
           {"order":2,"latitude":48.2,"longitude":11.6}],"areas":[],"diaryEntries":[],"members":[$member]}""").asJsonObject

    fun stored(): com.google.gson.JsonObject = screen.server.store().record(Store.GROUNDS, ownId)

    /** Drawer -> the own grounds listed. */
    fun openList(): HuntingGroundEntriesFragment {
        screen.open(CheckableMenuItem.SelteRia)
        // the rows are laid out a frame after the grounds arrive
        return screen.fragment<HuntingGroundEntriesFragment>().also { l ->
            screen.settle(60_000) { l.viewModel.selteRia.isNotEmpty() && l.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.childCount > 0 }
        }
    }

    /** The list in edit mode -> the own ground ticked -> delete: the transfer dialog's view. */
    fun openTransferDialog(): View {
        val list = openList()
        shadowOf(screen.activity).clickMenuItem(R.id.hunting_ground_enter_edit_mode)
        screen.settle()
        list.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).findViewById<View>(R.id.favorite_check_box)!!.performClick()
        screen.settle { list.viewModel.selectedSelteRia.isNotEmpty() }
        shadowOf(screen.activity).clickMenuItem(R.id.menuhunting_ground_open_from_location)
        screen.settle { screen.find(list.childFragmentManager, HuntingGroundTransferDialog::class.java) != null }
        return screen.find(list.childFragmentManager, HuntingGroundTransferDialog::class.java)!!.view!!
    }

    /** The list -> the own ground's row -> its details. */
    fun openDetails(): HuntingGroundEntryTabsFragment {
        openList().view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).performClick()
        screen.settle { "HuntingGroundEntryTabsFragment" in screen.fragments() }
        return screen.fragment<HuntingGroundEntryTabsFragment>().also { t -> screen.settle { t.viewModel.ground.get() != null } }
    }

    /** The own ground's details map, location permission granted. */
    fun openMap(): HuntingGroundDetailsMapFragment {
        shadowOf(screen.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        openDetails().view!!.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
        screen.settle { "HuntingGroundDetailsMapFragment" in screen.fragments() }
        return screen.fragment()
    }

    /** The members screen once its friends are listed. */
    fun members(): HuntingGroundMembersEditFragment {
        screen.settle { "HuntingGroundMembersEditFragment" in screen.fragments() }
        return screen.fragment<HuntingGroundMembersEditFragment>().also { m -> screen.settle { m.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.childCount > 0 } }
    }

    /** The friend's role picked from the role list ([role]: 0 owner, 1 editor). */
    fun pickRole(members: HuntingGroundMembersEditFragment, role: Int) {
        members.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).findViewById<View>(R.id.permission_view)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it.getChildAt(role), role, role.toLong()) }
        screen.settle()
    }

    /** Confirms the members screen's open question. */
    fun confirm(members: HuntingGroundMembersEditFragment) {
        screen.settle { screen.find(members.childFragmentManager, QuestionDialogFragment::class.java) != null }
        screen.find(members.childFragmentManager, QuestionDialogFragment::class.java)!!.view!!.findViewById<View>(R.id.primary_button)!!.performClick()
        screen.settle()
    }

    /** Runs the location service the app started (Robolectric only records the start) and gives it a fix inside the ground. */
    fun locationServiceInsideTheGround(): ServiceController<UpdateLocationService> {
        val started = generateSequence { shadowOf(screen.app).nextStartedService }.first { it.component?.className == UpdateLocationService::class.java.name }
        return Robolectric.buildService(UpdateLocationService::class.java, started).create().startCommand(0, 1).also {
            shadowOf(screen.app.getSystemService(LocationManager::class.java)).simulateLocation(
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.18; longitude = 11.52 })
            screen.settle()
        }
    }
}

/** Details map -> filter button -> POIs switched off -> apply: the map is back with its filter active. */
@RunWith(RobolectricTestRunner::class)
class HuntingGroundMapFilterScreenTest {
    private val g = GroundScreens()

    @After
    fun tearDown() = g.screen.stop()

    @Test
    fun mapIsFiltered() {
        g.openMap().view!!.findViewById<View>(R.id.fab_third)!!.performClick()
        g.screen.settle { "HuntingGroundMapFilterFragment" in g.screen.fragments() }

        val filter = g.screen.fragment<HuntingGroundMapFilterFragment>()
        filter.view!!.findViewById<View>(R.id.cb_visible)!!.performClick()
        filter.menu!!.performIdentifierAction(R.id.filterActionApply, 0)
        g.screen.settle { "HuntingGroundMapFilterFragment" !in g.screen.fragments() }
        val map = g.screen.fragment<HuntingGroundDetailsMapFragment>()
        g.screen.settle { map.viewModel.filtersState.get() == FiltersState.Actives }
        assertEquals(g.screen.fragments().toString(), FiltersState.Actives, map.viewModel.filtersState.get())
    }
}

/** With no forecast published: the details map turns its wind arrow to the wind the backend forecasts for the ground. */
@RunWith(RobolectricTestRunner::class)
class HuntingGroundWindScreenTest {
    private val g = GroundScreens(forecast = false)

    @After
    fun tearDown() = g.screen.stop()

    @Test
    fun windArrowFollowsTheForecast() {
        val map = g.openMap()
        val asked = { g.screen.requests("api/me/locations?").firstOrNull { it.endsWith("200") } }
        g.screen.settle { asked() != null }
        g.screen.settle()

        // the forecast the backend gives for the position the app asked (the ground's middle)
        val forecast = OkHttpClient().newCall(Request.Builder().url(g.screen.server.url() + asked()!!.split(' ')[1].trimStart('/'))
            .header("Authorization", "Bearer " + g.screen.server.tokens().issue(g.anna)["access_token"].asString).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val arrow = (map.binding as FragmentHuntingGroundDetailsMapBindingImpl).mboundView7
        assertTrue(arrow.isShown)
        assertEquals(forecast.getAsJsonObject("weather").getAsJsonObject("current").getAsJsonObject("wind")["degree"].asFloat + 180f, arrow.rotation, 0.5f)
    }
}

/** Details -> edit -> add members -> the friend made editor -> save, confirmed: the ground is shared with her as editor, and the app runs on. */
@RunWith(RobolectricTestRunner::class)
class HuntingGroundMembersScreenTest {
    private val g = GroundScreens(friends = true)

    @After
    fun tearDown() = g.screen.stop()

    @Test
    fun groundIsSharedWithAFriend() {
        g.anna.apply { firstName = "Anna"; lastName = "Berg" }
        g.openDetails()
        shadowOf(g.screen.activity).clickMenuItem(R.id.action_edit)
        g.screen.settle { "HuntingGroundInfoEditFragment" in g.screen.fragments() }
        g.screen.fragment<HuntingGroundInfoEditFragment>().view!!.findViewById<View>(R.id.addButton)!!.performClick()
        val members = g.members()
        g.pickRole(members, 1)
        members.view!!.findViewById<View>(R.id.actionButton)!!.performClick()
        // an exception no thread catches ends the app (the app's Rx error handler hands errors on to it), and the
        // saved ground's subscribers lay out views: the service hands it to them on the main thread
        val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val onMain = java.util.concurrent.CopyOnWriteArrayList<Boolean>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val saved = SelteRiaService.groundCreated.subscribe { onMain += android.os.Looper.myLooper() == android.os.Looper.getMainLooper() }
        try {
            g.confirm(members)
            g.screen.settle { g.stored().getAsJsonArray("members").size() == 1 && onMain.isNotEmpty() }
        } finally {
            saved.dispose()
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(listOf(true), onMain.distinct())
        assertEquals("${g.screen.fragments()} ${g.screen.requests("api/me/grounds")}", "1",
            g.stored().getAsJsonArray("members").singleOrNull()?.asJsonObject?.get("permission")?.asString)
        // back on the form, its members list draws her row
        g.screen.settle { "HuntingGroundMembersEditFragment" !in g.screen.fragments() }
        val form = g.screen.fragment<HuntingGroundInfoEditFragment>().view!!.findViewById<View>(R.id.members_layout)!!
        g.screen.settle(10_000) { g.screen.texts(form).any { "Anna Berg" in it } }
        assertTrue(g.screen.texts(form).toString(), g.screen.texts(form).any { "Anna Berg" in it })
    }
}

/** A ground shared with Anna: she is removed as its member; the shared ground is deleted. */
@RunWith(RobolectricTestRunner::class)
class HuntingGroundMemberRemoveScreenTest {
    private val g = GroundScreens(friends = true, annaIsMember = true)

    @After
    fun tearDown() = g.screen.stop()

    /** Details -> edit -> the member's row (her name shown) -> remove -> save on Wi-Fi: the ground is no longer shared with her. */
    @Test
    fun memberIsRemoved() {
        g.anna.firstName = "Anna"
        g.anna.lastName = "Berg"
        // the edit form sends members on Wi-Fi only
        shadowOf(g.screen.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        g.openDetails()
        shadowOf(g.screen.activity).clickMenuItem(R.id.action_edit)
        g.screen.settle { "HuntingGroundInfoEditFragment" in g.screen.fragments() }
        val edit = g.screen.fragment<HuntingGroundInfoEditFragment>()
        val rows = edit.binding.membersLayout.membersList
        val anna = { (0 until rows.childCount).map(rows::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.name_view)!!.text.toString() == "Anna Berg" } }
        g.screen.settle { anna() != null }

        anna()!!.findViewById<View>(R.id.remove_icon_view)!!.performClick()
        edit.view!!.findViewById<View>(R.id.save_button)!!.performClick()
        g.screen.settle { g.stored().getAsJsonArray("members").size() == 0 }
        assertEquals(g.screen.requests("api/me/grounds").toString(), 0, g.stored().getAsJsonArray("members").size())
    }

    /** On the phone's mobile data: details -> edit -> the member's remove icon -> save: the ground is no longer shared with her. */
    @Test
    fun memberIsRemovedOnMobileData() {
        g.openDetails()
        shadowOf(g.screen.activity).clickMenuItem(R.id.action_edit)
        g.screen.settle { "HuntingGroundInfoEditFragment" in g.screen.fragments() }
        val edit = g.screen.fragment<HuntingGroundInfoEditFragment>()
        val rows = edit.binding.membersLayout.membersList
        val remove = { (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<View>(R.id.remove_icon_view) }.firstOrNull { it.isShown } }
        g.screen.settle { remove() != null }

        g.screen.touch(remove()!!)
        g.screen.touch(edit.view!!.findViewById(R.id.save_button)!!)
        g.screen.settle { g.stored().getAsJsonArray("members").size() == 0 }
        assertEquals(g.screen.requests("api/me/grounds").toString(), 0, g.stored().getAsJsonArray("members").size())
    }

    /** List edit mode -> the shared ground ticked -> delete -> the transfer dialog's choices read -> "Delete": the ground is deleted and leaves the list at once. */
    @Test
    fun sharedGroundIsDeleted() {
        val dialog = g.openTransferDialog()

        assertEquals(listOf(R.string.action_transfer_ownership, R.string.action_delete_text, R.string.cancel).map(g.screen.app::getString),
            g.screen.texts(dialog))
        dialog.findViewById<View>(R.id.third_text)!!.performClick()
        val rows = g.screen.fragment<HuntingGroundEntriesFragment>().view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        g.screen.settle { g.screen.server.store().record(Store.GROUNDS, g.ownId) == null && "Revier Nord" !in g.screen.texts(rows) }
        assertNull(g.screen.requests("api/me/grounds").toString(), g.screen.server.store().record(Store.GROUNDS, g.ownId))
        assertEquals(emptyList<String>(), g.screen.texts(rows))
    }
}

/** List edit mode -> the shared ground ticked -> delete -> transfer -> both members shown with their roles -> the editor made owner -> save: he owns the ground, the viewer stays. */
@RunWith(RobolectricTestRunner::class)
class HuntingGroundTransferScreenTest {
    private val g = GroundScreens(friends = true, annaIsMember = true, berndIsEditor = true)

    @After
    fun tearDown() = g.screen.stop()

    @Test
    fun groundIsTransferred() {
        g.openTransferDialog().findViewById<View>(R.id.second_text)!!.performClick()

        val members = g.members()
        // each friend's row shows the role stored for them
        val roles = listOf(R.string.hunting_ground_permission_editor, R.string.hunting_ground_permission_viewer).map { g.screen.app.getString(it) }
        val rows = { g.screen.texts(members.view!!.findViewById(R.id.recyclerView)!!) }
        g.screen.settle { rows() == roles }
        assertEquals(roles, rows())
        g.pickRole(members, 0)
        g.confirm(members)
        members.view!!.findViewById<View>(R.id.actionButton)!!.performClick()
        g.confirm(members)
        g.screen.settle { g.stored()["_owner"].asString == g.bernd.id }
        val log = "${g.screen.fragments()} ${g.screen.requests("api/me/grounds")} ${g.stored()}"
        assertEquals(log, g.bernd.id, g.stored()["_owner"].asString)
        assertEquals(log, "0", g.stored().getAsJsonArray("members").map { it.asJsonObject }
            .singleOrNull { it["member"].asJsonObject["id"].asString == g.anna.id }?.get("permission")?.asString)
    }
}

/** Details map -> geofencing on -> the phone enters the ground: an alert names it; its switch-off ends geofencing. */
@RunWith(RobolectricTestRunner::class)
class HuntingGroundGeofencingScreenTest {
    private val g = GroundScreens()

    @After
    fun tearDown() = g.screen.stop()

    @Test
    fun geofencingAlertsOnEntering() {
        val map = g.openMap()
        map.view!!.findViewById<View>(R.id.geo_fencing_switch)!!.performClick()
        g.screen.settle { g.screen.find(map.childFragmentManager, AlternativeInfoDialogFragment::class.java) != null }
        (g.screen.find(map.childFragmentManager, AlternativeInfoDialogFragment::class.java)!!.view as ViewGroup)
            .let { v -> (0 until v.childCount).map(v::getChildAt).first { it is Button } }.performClick()
        g.screen.settle()
        g.locationServiceInsideTheGround()

        val alert = ShadowDialog.getLatestDialog()!!
        assertTrue(g.screen.texts(alert.window!!.decorView).toString(), g.screen.texts(alert.window!!.decorView).any { "Revier Nord" in it })
        alert.findViewById<View>(R.id.title_text)!!.performClick()
        g.screen.settle()
        assertEquals(emptyList<Long>(), map.viewModel.geofencingProvider.geofences)
    }
}

/** Details map -> heat map on -> the phone moves in the ground -> heat map off: the recorded points are uploaded. */
@RunWith(RobolectricTestRunner::class)
class HuntingGroundHeatMapScreenTest {
    private val g = GroundScreens()

    @After
    fun tearDown() = g.screen.stop()

    @Test
    fun heatMapIsRecordedAndUploaded() {
        val map = g.openMap()
        map.view!!.findViewById<View>(R.id.heat_map_switch)!!.performClick()
        g.screen.settle()
        val service = g.locationServiceInsideTheGround()

        map.view!!.findViewById<View>(R.id.heat_map_switch)!!.performClick()
        g.screen.settle()
        service.destroy() // Android ends the service the app stopped
        g.screen.settle { g.screen.requests("api/me/grounds/${g.ownId}/heatmap").isNotEmpty() }
        assertEquals(g.screen.requests("api").toString(), listOf("POST /api/me/grounds/${g.ownId}/heatmap -> 200"),
            g.screen.requests("api/me/grounds/${g.ownId}/heatmap"))
    }
}
