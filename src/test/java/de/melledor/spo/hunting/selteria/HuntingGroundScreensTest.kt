package de.melledor.spo.hunting.selteria

import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.selteria.domain.models.GeoPointModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundInfoEditFragment
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMapCreateAreaFragment
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMapEditAreaFragment
import de.melledor.spo.hunting.selteria.presentation.ui.SelteRiaTabsFragment
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.HuntingGroundEntriesFragment
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.HuntingGroundSharedEntriesFragment
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.SelteRiaMapFragment
import de.melledor.spo.hunting.selteria.presentation.ui.messages.HuntingGroundCreateMessageFragment
import de.melledor.spo.hunting.selteria.presentation.ui.messages.HuntingGroundMessagesFragment
import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundEntryTabsFragment
import android.graphics.Point
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory
import de.melledor.spo.hunting.selteria.presentation.models.consts.NewPoiLocationInfo
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundPoiEditFragment
import de.melledor.spo.hunting.selteria.presentation.ui.dialogs.AddNewPoiDialog
import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundDetailsMapFragment
import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundDetailsInfoFragment
import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryEntryOverviewFragment
import org.junit.Assert.assertFalse
import org.robolectric.annotation.Config
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import stubs.server.Store
import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundDetailsPoiFragment
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerPeriod

/** Hunting-ground jobs through the drawer row and the section's screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HuntingGroundScreensTest {
    private var otherId = 0L
    private var ownId = 0L
    private var annasEntry = 0L
    private lateinit var anna: Store.User
    private lateinit var myself: Store.User
    private val screen = MainScreen { store, me ->
        myself = me
        store.setWeather(JsonParser.parseString("""{"current":{"wind":{"degree":200}},"forecast":{}}""").asJsonObject)
        ownId = store.addRecord(Store.GROUNDS, me.id, ground("Revier Nord", ""))
        anna = store.createUser("anna@example.org", "pw")
        // an editor: a ground's info tab lists other hunters' entries only to its owner and editors
        otherId = store.addRecord(Store.GROUNDS, anna.id, ground("Annas Revier", """{"member":{"id":"${me.id}"},"permission":"1"}"""))
        annasEntry = store.addRecord(Store.JOURNAL, anna.id, JsonParser.parseString(
            """{"type":"0","animal":{"species":"Rehbock"},"ground":{"id":$otherId}}""").asJsonObject)
    }

    @After
    fun tearDown() = screen.stop()

    /** A ground as the app saves one (its POI list always sent: an entry of the ground carries it). */
    private fun ground(name: String, member: String) = JsonParser.parseString(
        """{"name":"$name","points":[{"order":0,"latitude":48.1,"longitude":11.5},{"order":1,"latitude":48.2,"longitude":11.5},
           {"order":2,"latitude":48.2,"longitude":11.6}],"areas":[],"pois":[],"diaryEntries":[],"members":[$member]}""").asJsonObject

    /** The section lists the user's own ground on the first tab. */
    @Test
    fun ownGroundsAreListed() {
        screen.open(CheckableMenuItem.SelteRia)

        val own = screen.fragment<HuntingGroundEntriesFragment>().viewModel.selteRia
        // the list shows the loaded grounds at a later frame
        screen.settle(60_000) { own.isNotEmpty() && "Revier Nord" in screen.texts() }
        assertEquals(listOf("Revier Nord"), own.map { it.name.get() })
        assertTrue(screen.texts().toString(), "Revier Nord" in screen.texts())
    }

    /** A ground another hunter shares with the user is listed on the shared tab. */
    @Test
    fun sharedGroundsAreListed() {
        screen.open(CheckableMenuItem.SelteRia)

        val shared = screen.fragment<HuntingGroundSharedEntriesFragment>().viewModel.selteRia
        screen.settle { shared.isNotEmpty() }
        assertEquals(listOf(otherId), shared.map { it.groundId })
    }

    /** Shared tab -> edit -> Annas Revier ticked -> delete -> confirmed: the user leaves it and it is no longer listed. */
    @Test
    fun sharedGroundIsLeft() {
        screen.open(CheckableMenuItem.SelteRia)
        screen.fragment<SelteRiaTabsFragment>().view!!.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
        val tab = screen.fragment<HuntingGroundSharedEntriesFragment>()
        val rows = tab.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        screen.settle(60_000) { rows.getChildAt(0) != null }
        screen.menu(R.id.action_edit)
        rows.getChildAt(0).findViewById<View>(R.id.favorite_check_box)!!.performClick()
        screen.settle { tab.viewModel.selectedSelteRia.isNotEmpty() }
        screen.menu(R.id.action_delete)
        screen.settle { screen.find(tab.childFragmentManager, QuestionDialogFragment::class.java) != null }
        screen.find(tab.childFragmentManager, QuestionDialogFragment::class.java)!!.view!!.findViewById<View>(R.id.primary_button)!!.performClick()

        screen.settle { tab.viewModel.selteRia.isEmpty() && rows.childCount == 0 }
        assertEquals(listOf("DELETE /api/me/grounds/shared/$otherId -> 200"), screen.requests("api/me/grounds/shared/$otherId"))
        assertEquals(0, screen.server.store().record(Store.GROUNDS, otherId).getAsJsonArray("members").size())
        assertEquals(0, rows.childCount)
    }

    /** Tapping the ground's row opens its details with the ground's name. */
    @Test
    fun groundDetailsOpenFromTheList() {
        val list = openList()

        firstRow(list)!!.performClick()
        screen.settle { "HuntingGroundEntryTabsFragment" in screen.fragments() }
        val details = screen.fragment<HuntingGroundEntryTabsFragment>().viewModel
        // the name is shown at a later frame than the view model gets it
        screen.settle(60_000) { details.groundName.get() != null && "Revier Nord" in screen.texts() }
        assertEquals("Revier Nord", details.groundName.get())
        assertTrue(screen.texts().toString(), "Revier Nord" in screen.texts())
        // no members shared: the count is the owner alone
        val count = screen.app.getString(R.string.hunting_ground_members_count_format, 1)
        screen.settle { count in screen.texts() }
        assertTrue(screen.texts().toString(), count in screen.texts())
    }

    /** Open details follow a change another member makes meanwhile (grounds hub, groundUpdated). */
    @Test
    fun openDetailsFollowAnotherMembersChange() {
        synchronized(screen.server.store()) {
            myself.friends.add(anna.id)
            anna.friends.add(myself.id)
        }
        put(myself, "api/me/grounds/$ownId/members", """{"members":[{"memberId":"${anna.id}","permission":"1"}]}""")
        val details = openDetails().viewModel
        screen.settle { ownId in screen.server.hubs().subscribedGrounds(myself.id) }

        val ground = screen.server.store().record(Store.GROUNDS, ownId).apply { addProperty("name", "Revier Ost") }
        put(anna, "api/me/grounds/$ownId", ground.toString())
        screen.settle { details.groundName.get() == "Revier Ost" }
        assertEquals(screen.requests("api/me/grounds").toString(), "Revier Ost", details.groundName.get())
    }

    private fun put(user: Store.User, path: String, json: String) = OkHttpClient().newCall(Request.Builder().url(screen.server.url() + path)
        .header("Authorization", "Bearer " + screen.server.tokens().issue(user)["access_token"].asString)
        .put(json.toRequestBody("application/json".toMediaType())).build()).execute().use { assertTrue(path, it.isSuccessful) }

    /** Shared tab -> Annas Revier -> its info tab's diary row (developer options on): anna's entry opens from the ground. */
    @Test
    fun sharedGroundsDiaryEntryOpens() {
        Settings.Global.putInt(screen.app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        screen.open(CheckableMenuItem.SelteRia)
        screen.fragment<SelteRiaTabsFragment>().view!!.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
        val shared = screen.fragment<HuntingGroundSharedEntriesFragment>().view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        screen.settle(60_000) { shared.getChildAt(0) != null }
        shared.getChildAt(0).performClick()
        screen.settle { "HuntingGroundDetailsInfoFragment" in screen.fragments() }

        val diary = screen.fragment<HuntingGroundDetailsInfoFragment>().view!!.findViewById<RecyclerView>(R.id.diary_list)!!
        screen.settle { diary.getChildAt(0) != null }
        // the entry's row offers no tick box: the ground's entries are not selected
        assertTrue(screen.app.getString(R.string.action_select) !in screen.texts(diary.getChildAt(0)))
        diary.getChildAt(0).findViewById<View>(R.id.itemRelativeLayout)!!.performClick()
        screen.settle { "DiaryEntryMainFragment" in screen.fragments() }
        val overview = screen.fragment<DiaryEntryOverviewFragment>().viewModel
        // the overview fetches anna's entry through the ground and shows it a frame later
        screen.settle { overview.entry.get()?.id == annasEntry && "Rehbock" in screen.texts() }
        assertEquals("${screen.requests("api/me")}", annasEntry, overview.entry.get()?.id)
        assertTrue(screen.texts().toString(), "Rehbock" in screen.texts())
        assertEquals(1, screen.requests("api/me/grounds/shared/$otherId/journal/$annasEntry").size)
    }

    /** The row's favourite icon marks the ground as favourite. */
    @Test
    fun favouriteBoxMarksTheGround() {
        val list = openList()

        firstRow(list)!!.findViewById<View>(R.id.iconImage)!!.performClick()
        screen.settle { list.viewModel.selteRia.firstOrNull()?.favourite?.get() == true }
        assertTrue(screen.requests("api/me/grounds").toString(), list.viewModel.selteRia.single().favourite.get())
    }

    /**
     * The list's add button opens the drawing map; three map taps and "create" open the info form,
     * whose "save" without a name marks the name and sends nothing; with a name it stores the ground
     * and opens its details.
     */
    @Test
    fun drawnGroundIsCreated() {
        screen.open(CheckableMenuItem.SelteRia)
        val list = screen.fragment<HuntingGroundEntriesFragment>()
        screen.settle { list.viewModel.selteRia.isNotEmpty() }

        list.view!!.findViewById<View>(R.id.fab)!!.performClick()
        screen.settle { "HuntingGroundMapCreateAreaFragment" in screen.fragments() }
        val create = screen.fragment<HuntingGroundMapCreateAreaFragment>()
        assertTrue(create.childFragmentManager.findFragmentById(R.id.map_map) is SupportMapFragment)
        listOf(48.1 to 11.5, 48.2 to 11.5, 48.2 to 11.6).forEach { (lat, lng) -> create.viewModel.addGeoPointCommand.execute(GeoPointModel(lat, lng)) }
        screen.settle { create.viewModel.points.size == 3 }
        create.view!!.findViewById<View>(R.id.create_button)!!.performClick()
        screen.settle { "HuntingGroundInfoEditFragment" in screen.fragments() }

        val info = screen.fragment<HuntingGroundInfoEditFragment>().view!!
        info.findViewById<View>(R.id.save_button)!!.performClick()
        screen.settle()
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.contentLayout)!!.visibility)
        assertEquals(emptyList<String>(), screen.requests("api/me/grounds").filter { it.startsWith("POST") })

        info.findViewById<EditText>(R.id.name_edit)!!.setText("Revier Süd")
        info.findViewById<View>(R.id.save_button)!!.performClick()
        val stored = { screen.server.store().records(Store.GROUNDS).singleOrNull { it["name"]?.asString == "Revier Süd" } }
        screen.settle { "HuntingGroundEntryTabsFragment" in screen.fragments() && "Revier Süd" in screen.texts() }
        assertEquals("${screen.fragments()} ${screen.requests("api/me/grounds")}", 3, stored()?.getAsJsonArray("points")?.size())
        assertEquals(stored()!!["id"].asLong, screen.fragment<HuntingGroundEntryTabsFragment>().viewModel.ground.get()?.id)
    }

    /** On the drawing map, a touch on the help's image closes the help (the sheet's toggle) and opens no add form. */
    @Test
    fun helpImageClosesTheHelp() {
        val list = openList()
        list.view!!.findViewById<View>(R.id.fab)!!.performClick()
        screen.settle { "HuntingGroundMapCreateAreaFragment" in screen.fragments() }
        val create = screen.fragment<HuntingGroundMapCreateAreaFragment>()
        screen.touch(create.view!!.findViewById(R.id.help_image)!!)

        assertEquals(screen.fragments().toString(), BottomSheetMenuState.Hidden, create.viewModel.bottomSheetState2.get())
        assertTrue(screen.fragments().toString(), "HuntingGroundInfoEditFragment" !in screen.fragments())
    }

    /** On a 360x640 dp phone: details map -> the sheet button -> a touch on the row "Last 30 days" picks that period; a touch on the sheet's top image locks the heading (the sheet leaves). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun layerSheetAnswersATouch() {
        // at once: the pager's smooth scroll needs frames that nothing draws here
        openDetails().view!!.findViewById<ViewPager>(R.id.view_pager)!!.setCurrentItem(1, false)
        screen.settle { "HuntingGroundDetailsMapFragment" in screen.fragments() }
        val map = screen.fragment<HuntingGroundDetailsMapFragment>()
        screen.touch(map.view!!.findViewById(R.id.fab_second)!!)
        screen.touch(screen.shown("Last 30 days"))
        assertEquals(HuntingGroundLayerPeriod.Last30Days, map.viewModel.layerPeriod.get())

        assertFalse(map.viewModel.headingLocked.get())
        screen.touch(map.view!!.findViewById(R.id.part_hunting_ground_map_modes_layers_1)!!)
        assertTrue(map.viewModel.headingLocked.get())
    }

    /** Edit map -> help button -> a touch on the help's image runs its confirm (the first commit's: with the first corner, the editor's edit mode goes on); modes button -> a touch on the modes sheet's top image locks the heading (the sheets leave). */
    @Test
    fun editMapSheetImagesAnswerATouch() {
        openDetails().view!!.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
        screen.menu(R.id.action_edit)
        screen.settle { "HuntingGroundMapEditAreaFragment" in screen.fragments() }
        val edit = screen.fragment<HuntingGroundMapEditAreaFragment>()
        val view = edit.view!!
        screen.settle { edit.viewModel.points.size == 3 }
        screen.touch(view.findViewById(R.id.fab_first)!!)
        assertFalse(edit.viewModel.isEditMode.get())
        screen.touch(view.findViewById(R.id.help_image)!!)
        assertTrue(edit.viewModel.isEditMode.get())

        screen.touch(view.findViewById(R.id.fab_second)!!)
        assertFalse(edit.viewModel.headingLocked.get())
        screen.touch(view.findViewById(R.id.action_image)!!)
        assertTrue(edit.viewModel.headingLocked.get())
    }

    /** Drawer -> the own grounds, once their rows are laid out (a frame after the grounds arrive). */
    private fun openList(): HuntingGroundEntriesFragment {
        screen.open(CheckableMenuItem.SelteRia)
        return screen.fragment<HuntingGroundEntriesFragment>().also { l -> screen.settle(60_000) { l.viewModel.selteRia.isNotEmpty() && firstRow(l) != null } }
    }

    private fun firstRow(list: HuntingGroundEntriesFragment): View? = list.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0)

    /** Drawer -> the own ground's row -> its details (info tab first). */
    private fun openDetails(): HuntingGroundEntryTabsFragment {
        val list = openList()
        firstRow(list)!!.performClick()
        screen.settle { "HuntingGroundEntryTabsFragment" in screen.fragments() }
        return screen.fragment<HuntingGroundEntryTabsFragment>().also { t -> screen.settle { t.viewModel.ground.get() != null } }
    }

    /** The map tab shows the user's grounds. */
    @Test
    fun mapTabShowsTheGrounds() {
        screen.open(CheckableMenuItem.SelteRia)
        screen.fragment<SelteRiaTabsFragment>().view!!.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 2
        screen.settle { "SelteRiaMapFragment" in screen.fragments() }
        val map = screen.fragment<SelteRiaMapFragment>().viewModel
        screen.settle { map.selteRia.isNotEmpty() }
        assertTrue(map.selteRia.map { it.name.get() }.toString(), "Revier Nord" in map.selteRia.map { it.name.get() })
        // the grounds are drawn on the map that the tab looks up under R.id.map
        assertTrue(screen.fragment<SelteRiaMapFragment>().childFragmentManager.findFragmentById(R.id.map) is SupportMapFragment)
    }

    /**
     * Details -> message board -> new message: "send" with no text marks the input and sends
     * nothing; a written message is stored with the ground and listed on the board.
     */
    @Test
    fun messageIsWritten() {
        openDetails()
        shadowOf(screen.activity).clickMenuItem(R.id.action_info)
        screen.settle { "HuntingGroundMessagesFragment" in screen.fragments() }
        screen.fragment<HuntingGroundMessagesFragment>().view!!.findViewById<View>(R.id.scale_fab)!!.performClick()
        screen.settle { "HuntingGroundCreateMessageFragment" in screen.fragments() }

        val create = screen.fragment<HuntingGroundCreateMessageFragment>().view!!
        val input = create.findViewById<EditText>(R.id.message_input)!!
        create.findViewById<View>(R.id.send_button)!!.performClick()
        screen.settle()
        assertEquals(screen.app.getString(R.string.input_error_empty), input.error?.toString())
        val messages = { screen.server.store().record(Store.GROUNDS, ownId).getAsJsonArray("messages") }
        assertEquals(0, messages()?.size() ?: 0)

        input.setText("Kirrung aufgefüllt")
        create.findViewById<View>(R.id.send_button)!!.performClick()
        // the board, back in front, lists the message
        val board = { screen.find(screen.activity.supportFragmentManager, HuntingGroundMessagesFragment::class.java)?.view?.let(screen::texts).orEmpty() }
        screen.settle { messages()?.size() == 1 && "HuntingGroundCreateMessageFragment" !in screen.fragments() && "Kirrung aufgefüllt" in board() }
        assertEquals(screen.fragments().toString(), "Kirrung aufgefüllt", messages()?.singleOrNull()?.asJsonObject?.get("content")?.asString)
        assertTrue("${screen.fragments()} ${board()}", "Kirrung aufgefüllt" in board())
    }

    /** Details map tab -> edit -> a boundary corner moved -> confirm: the ground keeps the new boundary, and the open details show it. */
    @Test
    fun boundaryIsEdited() {
        val details = openDetails().apply { view!!.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1 }.viewModel
        screen.settle()
        shadowOf(screen.activity).clickMenuItem(R.id.action_edit)
        screen.settle { "HuntingGroundMapEditAreaFragment" in screen.fragments() }

        val edit = screen.fragment<HuntingGroundMapEditAreaFragment>()
        screen.settle { edit.viewModel.points.size == 3 }
        assertTrue(edit.childFragmentManager.findFragmentById(R.id.fmMapEditAreaContainer) is SupportMapFragment)
        edit.viewModel.movePointCommand.execute(HuntingGroundAreaPoint(2, 48.25, 11.6))
        edit.view!!.findViewById<View>(R.id.start_button)!!.performClick()
        val lats = { screen.server.store().record(Store.GROUNDS, ownId).getAsJsonArray("points").map { it.asJsonObject["latitude"].asDouble } }
        val shown = { details.ground.get()!!.sortedPoints.map { it.latitude } }
        screen.settle { 48.25 in lats() && 48.25 in shown() }
        assertTrue("${lats()} ${screen.fragments()}", 48.25 in lats())
        assertEquals(lats(), shown())
    }

    /** Details of a ground with POIs -> the POI tab lists each POI by name. */
    @Test
    fun groundPoisAreListed() {
        val pois = """[{"id":1,"name":"Kanzel Eicheneck","category":"1","latitude":48.15,"longitude":11.55},
            {"id":2,"name":"Salzlecke Nord","category":"2","latitude":48.16,"longitude":11.56}]"""
        screen.server.store().addRecord(Store.GROUNDS, myself.id,
            JsonParser.parseString(ground("Birkenhain", "").toString().replace("\"pois\":[]", "\"pois\":$pois")).asJsonObject)
        val list = openList()
        val rows = list.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        screen.settle(60_000) { (0 until rows.childCount).any { "Birkenhain" in screen.texts(rows.getChildAt(it)) } }
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { "Birkenhain" in screen.texts(it) }.performClick()
        screen.settle { screen.find(screen.activity.supportFragmentManager, HuntingGroundEntryTabsFragment::class.java)?.viewModel?.ground?.get() != null }
        screen.fragment<HuntingGroundEntryTabsFragment>().view!!.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 2
        screen.settle { "HuntingGroundDetailsPoiFragment" in screen.fragments() }

        val shown = screen.fragment<HuntingGroundDetailsPoiFragment>().binding.poiList
        screen.settle { shown.childCount > 0 }
        assertTrue(screen.texts(shown).toString(), "Kanzel Eicheneck" in screen.texts(shown))
    }

    /** Details map -> long press -> the dialog's words -> "add POI" -> category and name -> confirm: the ground keeps the POI, and the open details show it. */
    @Test
    fun poiIsAdded() {
        val details = openDetails().apply { view!!.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1 }.viewModel
        screen.settle { "HuntingGroundDetailsMapFragment" in screen.fragments() }
        val map = screen.fragment<HuntingGroundDetailsMapFragment>()
        assertTrue(map.childFragmentManager.findFragmentById(R.id.map) is SupportMapFragment)
        map.viewModel.newPoiCommand.execute(NewPoiLocationInfo(LatLng(48.15, 11.55), Point(10, 10)))
        screen.settle { screen.find(map.childFragmentManager, AddNewPoiDialog::class.java) != null }
        val dialog = screen.find(map.childFragmentManager, AddNewPoiDialog::class.java)!!.view!!
        assertEquals(listOf(R.string.hunting_ground_add_poi, R.string.hunting_ground_add_no_go_area, R.string.cancel).map(screen.app::getString),
            screen.texts(dialog))
        dialog.findViewById<View>(R.id.secondButton)!!.performClick()
        screen.settle { "HuntingGroundPoiEditFragment" in screen.fragments() }

        val poi = screen.fragment<HuntingGroundPoiEditFragment>()
        poi.viewModel.poiCategory.set(HuntingGroundPoiCategory.HighSeat)
        poi.view!!.findViewById<EditText>(R.id.name_edit)!!.setText("Kanzel am Bach")
        poi.menu!!.performIdentifierAction(R.id.nav_confirm, 0)
        val pois = { screen.server.store().record(Store.GROUNDS, ownId).getAsJsonArray("pois")?.map { it.asJsonObject["name"]?.asString } }
        screen.settle { pois()?.contains("Kanzel am Bach") == true && details.ground.get()!!.pois.isNotEmpty() }
        assertEquals("${screen.fragments()} ${screen.requests("api")}", listOf("Kanzel am Bach"), pois())
        assertEquals(listOf("Kanzel am Bach"), details.ground.get()!!.pois.map { it.name })
    }

    /** Edit mode -> the row's tick box -> delete -> confirm: the ground is deleted and leaves the list at once. */
    @Test
    fun groundIsDeleted() {
        screen.open(CheckableMenuItem.SelteRia)
        val list = screen.fragment<HuntingGroundEntriesFragment>()
        screen.settle { list.viewModel.selteRia.isNotEmpty() }
        shadowOf(screen.activity).clickMenuItem(R.id.hunting_ground_enter_edit_mode)
        screen.settle()

        firstRow(list)!!.findViewById<View>(R.id.favorite_check_box)!!.performClick()
        screen.settle { list.viewModel.selectedSelteRia.isNotEmpty() }
        shadowOf(screen.activity).clickMenuItem(R.id.menuhunting_ground_open_from_location)
        screen.settle { screen.find(list.childFragmentManager, QuestionDialogFragment::class.java) != null }
        screen.find(list.childFragmentManager, QuestionDialogFragment::class.java)!!.view!!.findViewById<View>(R.id.primary_button)!!.performClick()
        val rows = list.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        screen.settle { screen.server.store().record(Store.GROUNDS, ownId) == null && "Revier Nord" !in screen.texts(rows) }
        assertNull(screen.requests("api/me/grounds").toString(), screen.server.store().record(Store.GROUNDS, ownId))
        assertEquals(emptyList<String>(), screen.texts(rows))
    }

    /** On a tablet: the add button opens the drawing map with its sw600dp bottom-sheet parts. */
    @Test
    @Config(qualifiers = "sw600dp")
    fun createMapOpensOnTablets() {
        screen.open(CheckableMenuItem.SelteRia)
        val list = screen.fragment<HuntingGroundEntriesFragment>()
        screen.settle { list.viewModel.selteRia.isNotEmpty() }

        list.view!!.findViewById<View>(R.id.fab)!!.performClick()
        screen.settle { "HuntingGroundMapCreateAreaFragment" in screen.fragments() }
        assertTrue(screen.fragment<HuntingGroundMapCreateAreaFragment>().view!!.findViewById<View>(R.id.help_image)!!.isShown)
    }

    /** The shared tab's toolbar offers only select while the list is shown; select -> delete, greyed until a ground is ticked. */
    @Test
    fun sharedTabToolbarFollowsItsState() {
        screen.open(CheckableMenuItem.SelteRia)
        screen.fragment<SelteRiaTabsFragment>().view!!.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
        val tab = screen.fragment<HuntingGroundSharedEntriesFragment>()
        screen.settle(60_000) { tab.viewModel.selteRia.isNotEmpty() && R.id.action_edit in screen.toolbarItems() }
        assertEquals(listOf(R.id.action_edit), screen.toolbarItems())

        screen.menu(R.id.action_edit)

        assertEquals(listOf(R.id.action_delete), screen.toolbarItems())
        assertFalse(screen.activity.toolbar.menu.findItem(R.id.action_delete).isEnabled)
    }
}
