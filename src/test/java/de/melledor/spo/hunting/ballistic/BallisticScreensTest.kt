package de.melledor.spo.hunting.ballistic

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.EditorInfo
import de.melledor.spo.hunting.ballistic.activities.BallisticProfileSearchActivity
import de.melledor.spo.hunting.ballistic.models.BallisticProfileSearchModel
import de.melledor.spo.hunting.ballistic.models.BallisticUploadImageModel
import de.melledor.spo.hunting.databinding.ListviewBallisticGroupsSearchProfileBindingImpl
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper
import androidx.databinding.DataBindingUtil
import org.robolectric.Robolectric
import org.robolectric.fakes.RoboMenuItem
import at.melledor.ballistik_czso.common.MoaAkaDropClickName
import de.melledor.spo.hunting.ballistic.fragments.details.profile.WeatherConditionsFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticEditProfileFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.CoefficiencyEditFragment
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.CalculationTab
import de.melledor.spo.hunting.shared.fragments.InfoFragment
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.common.units.UnitSpeed
import com.google.gson.JsonParser
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationAdvertisementFragment
import de.melledor.spo.hunting.ballistic.fragments.tabs.BallisticGroupsFragment
import de.melledor.spo.hunting.ballistic.fragments.tabs.BallisticListFragment
import de.melledor.spo.hunting.ballistic.fragments.BallisticTabsFragment
import de.melledor.spo.hunting.databinding.FragmentBallisticAdvertisementBindingImpl
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import java.io.File
import android.graphics.Bitmap
import com.kbeanie.multipicker.api.entity.ChosenImage
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.fragments.details.profile.BallisticTabsRootFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticProfileSharingFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.BallisticEditShotPictureFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.BallisticShotPicturesFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationASVFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationReticleFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationTablesFragment
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticASVCalculationViewModel
import at.melledor.ballistik_czso.models.result.RapidZResultModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import de.melledor.spo.hunting.ballistic.fragments.details.profile.BallisticTabSetupTabletFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.WeatherConditionsWindDirectionFragment
import stubs.server.Store

/** The ballistic jobs from the drawer's ballistic row through the section's screens. */
@RunWith(RobolectricTestRunner::class)
class BallisticScreensTest {
    private val screen = MainScreen()
    private val store = screen.server.store()

    @After
    fun tearDown() = screen.stop()

    private fun profile(scope: String = OTHER_SCOPE) = store.addRecord(Store.BALLISTIC, store.users().single().id,
        JsonParser.parseString(PROFILE.replace("SCOPE", scope)).asJsonObject)

    private fun list(): BallisticListFragment {
        screen.open(CheckableMenuItem.Ballistic)
        return screen.fragment<BallisticListFragment>().also { l -> screen.settle { !l.viewModel.loading.get() && l.viewModel.profiles.size == store.records(Store.BALLISTIC).size } }
    }

    /** Taps the listed profile, which opens its calculation tabs. */
    private fun <T : androidx.fragment.app.Fragment> openProfile(tab: Class<T>, ready: (T) -> Boolean): T {
        val list = list()
        list.onEntrySelected(list.viewModel.profiles.single())
        screen.settle(30_000) { screen.find(screen.activity.supportFragmentManager, tab)?.let(ready) == true }
        return screen.find(screen.activity.supportFragmentManager, tab) ?: throw AssertionError("${tab.simpleName} not shown: ${screen.fragments()}")
    }

    /** The stored profile is listed. */
    @Test
    fun profilesAreListed() {
        profile()
        assertEquals(listOf(".308 Win"), list().viewModel.profiles.map { it.name })
    }

    /**
     * On a tablet: a listed profile opens its split details screen under its name, its table beside the
     * setup tabs, which lead to its profile and its conditions; the conditions lead to the wind direction; back leads to
     * the list again.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    fun profileOpensOnTablets() {
        profile()
        val setup = openProfile(BallisticTabSetupTabletFragment::class.java) { true }
        assertEquals(".308 Win", screen.activity.toolbar.title)
        screen.fragment<CalculationTablesFragment>()
        setup.binding.tabLayout.getTabAt(0)!!.select()
        screen.settle()
        assertEquals(".308 Win", screen.fragment<BallisticEditProfileFragment>().viewModel.profileName.get())
        setup.binding.tabLayout.getTabAt(1)!!.select()
        screen.settle()
        screen.fragment<WeatherConditionsFragment>().navigator.navigateBack()
        screen.settle()
        screen.fragment<WeatherConditionsWindDirectionFragment>()

        screen.activity.onBackPressed()
        screen.settle()
        screen.fragment<BallisticListFragment>()
    }

    /** The scope advertisement's button opens its link outside the app. */
    @Test
    fun advertisementLinkLeavesTheApp() {
        profile()
        val ad = openProfile(CalculationAdvertisementFragment::class.java) { true }
        (ad.binding as FragmentBallisticAdvertisementBindingImpl).actionButton.performClick()
        screen.settle()

        val intent = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(ad.viewModel.model.moreInfoUrl, intent.data)
        // a web address that a browser opens, not words
        assertEquals("https", intent.data!!.scheme)
        assertTrue(intent.data!!.host!!.isNotEmpty())
    }

    /** The scope advertisement page lists its info text. */
    @Test
    fun advertisementShowsItsInfo() {
        profile()
        val ad = openProfile(CalculationAdvertisementFragment::class.java) { it.binding.recyclerView.childCount > 0 }

        val info = screen.app.getString(ad.viewModel.model.infos.single())
        assertTrue(screen.texts(ad.binding.recyclerView).toString(), info in screen.texts(ad.binding.recyclerView))
    }

    /** The favourite mark is sent, then the profile is deleted from the list's edit mode. */
    @Test
    fun profileIsMarkedFavouriteAndDeleted() {
        val id = profile()
        val list = list()
        val profile = list.viewModel.profiles.single()
        list.onEntryRemoved(profile)
        screen.settle { screen.requests("api/me/ballistic/$id/favorite").isNotEmpty() }

        list.viewModel.startEditModeCommand.execute(Unit)
        list.viewModel.editItemCommand.execute(profile)
        screen.settle()
        list.onConfirmed(BallisticListFragment.CONFIRM_REQUEST_ID)
        screen.settle { list.viewModel.profiles.isEmpty() }

        assertNull(store.record(Store.BALLISTIC, id))
        assertTrue(list.viewModel.profiles.isEmpty())
        // the empty page shows again, and its button opens the form
        screen.touch(screen.fragment<BallisticTabsFragment>().binding.swipeRefresh.findViewById<View>(R.id.fab)!!)
        screen.fragment<BallisticEditProfileFragment>()
    }

    /** A group created on the groups tab is stored, then the profiles picked for it with its add button are its entries. */
    @Test
    fun groupIsCreatedAndFilled() {
        val ids = listOf(profile(), profile(), profile())
        list()
        val groups = screen.fragment<BallisticGroupsFragment>()
        groups.viewModel.saveGroupCommand.execute("Ansitz")
        screen.settle { groups.viewModel.currentGroup.get() != null }
        assertEquals(listOf("Ansitz"), store.records(Store.BALLISTIC_GROUPS).map { it["name"].asString })

        pick(groups) { true }
        assertEquals(ids.map { it.toString() }.toSet(), entries())
        // the group's list shows them before the add button is used again
        screen.settle { groups.viewModel.groupEntries.size == ids.size }

        // unticking one in the picker sends the remaining ones, which stay the group's entries
        pick(groups) { it.data.id == ids[0] }
        screen.settle { entries().size == 2 }
        assertEquals(ids.drop(1).map { it.toString() }.toSet(), entries())
    }

    /** With a group stored before, a new group filled with profiles stays the shown group and lists them. */
    @Test
    fun filledNewGroupStaysShown() {
        val ids = listOf(profile(), profile())
        store.addRecord(Store.BALLISTIC_GROUPS, store.users().single().id, JsonParser.parseString("""{"name":"Drückjagd"}""").asJsonObject)
        list()
        val groups = screen.fragment<BallisticGroupsFragment>()
        screen.settle { groups.viewModel.currentGroup.get() != null }
        // the stand-in dates groups in whole seconds
        Thread.sleep(1_100)
        groups.viewModel.saveGroupCommand.execute("Blattzeit")
        screen.settle { groups.viewModel.currentGroup.get()?.name == "Blattzeit" }

        pick(groups) { true }
        // the groups are loaded again, and the shown group taken from the list anew
        screen.settle()

        assertEquals("Blattzeit", groups.viewModel.currentGroup.get()?.name)
        assertEquals(ids.toSet(), groups.viewModel.groupEntries.map { it.id }.toSet())
    }

    /** In select mode the groups tab's button renames the shown group. */
    @Test
    fun groupIsRenamedInSelectMode() {
        // with no profile the empty page lies over both tabs
        profile()
        store.addRecord(Store.BALLISTIC_GROUPS, store.users().single().id, JsonParser.parseString("""{"name":"Drückjagd"}""").asJsonObject)
        list()
        screen.touch(screen.shown("Groups"))
        // the tab starts the pager's smooth scroll, which moves on each drawn frame: run them
        val pager = screen.fragment<de.melledor.spo.hunting.ballistic.fragments.BallisticTabsFragment>().binding.viewPager
        screen.settle(5_000) { pager.computeScroll(); pager.scrollX == pager.width }
        val groups = screen.fragment<BallisticGroupsFragment>()
        screen.settle { groups.viewModel.currentGroup.get() != null }
        screen.menu(R.id.start_edit)
        screen.touch(screen.shown("Rename group"))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(R.id.input_field)!!.setText("Ansitz")
        screen.touch(screen.shown(screen.activity.getString(R.string.ui_save), dialog.window!!.decorView))
        screen.settle { store.records(Store.BALLISTIC_GROUPS).single()["name"].asString == "Ansitz" }
        assertEquals("Ansitz", store.records(Store.BALLISTIC_GROUPS).single()["name"].asString)
    }

    /** The group's profile picker lists only the profiles with the typed name, also when the keyboard adds a space after it. */
    @Test
    fun profilePickerListsTheTypedName() {
        profile()
        store.addRecord(Store.BALLISTIC, store.users().single().id,
            JsonParser.parseString(PROFILE.replace("SCOPE", OTHER_SCOPE).replace(".308 Win\",\"ball", "9,3x62\",\"ball")).asJsonObject)
        list()
        val groups = screen.fragment<BallisticGroupsFragment>()
        groups.viewModel.saveGroupCommand.execute("Ansitz")
        screen.settle { groups.viewModel.currentGroup.get() != null }
        groups.binding.fab.performClick()
        val started = shadowOf(screen.activity).nextStartedActivityForResult
        val search = Robolectric.buildActivity(BallisticProfileSearchActivity::class.java, started.intent).setup().visible().get()
        val rows = search.searchBinding.recyclerView
        screen.settle { rows.adapter!!.itemCount == 2 }
        val menu = search.binding.toolbarBinding!!.toolbar.menu
        val field = (0 until menu.size()).mapNotNull { menu.getItem(it).actionView as? androidx.appcompat.widget.SearchView }.single()
        field.setQuery("9,3 ", false)
        screen.settle { rows.adapter!!.itemCount < 2 }
        assertEquals(listOf("9,3x62"), search.viewModel.items.map { it.data.name })
    }

    private fun entries() = store.records(Store.BALLISTIC_GROUPS).single().getAsJsonArray("_entries").map { it.asString }.toSet()

    /** Opens the profile picker with the group's add button, taps the rows [tap] names, confirms and hands the result back. */
    private fun pick(groups: BallisticGroupsFragment, tap: (CheckableItemWrapper<BallisticProfileSearchModel>) -> Boolean) {
        val sent = screen.requests("api/me/ballistic/group/").size
        groups.binding.fab.performClick()
        val started = shadowOf(screen.activity).nextStartedActivityForResult
        val search = Robolectric.buildActivity(BallisticProfileSearchActivity::class.java, started.intent).setup().visible().get()
        val rows = search.searchBinding.recyclerView
        screen.settle { rows.adapter!!.itemCount == store.records(Store.BALLISTIC).size && rows.childCount > 0 }
        search.viewModel.items.forEachIndexed { i, item ->
            if (!tap(item)) return@forEachIndexed
            rows.scrollToPosition(i)
            screen.settle { rows.findViewHolderForAdapterPosition(i) != null }
            DataBindingUtil.getBinding<ListviewBallisticGroupsSearchProfileBindingImpl>(rows.findViewHolderForAdapterPosition(i)!!.itemView)!!.itemLayout.performClick()
        }
        search.onOptionsItemSelected(RoboMenuItem(android.R.id.button1))
        shadowOf(screen.activity).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        screen.settle { screen.requests("api/me/ballistic/group/").size > sent }
    }

    /** A profile typed in on the create screen, then its weather and wind, is stored and listed. */
    @Test
    fun profileIsCreatedWithItsWeather() = createProfile()

    /** On a tablet: the same in the split details screen. */
    @Test
    @Config(qualifiers = "sw600dp")
    fun profileIsCreatedOnTablets() = createProfile()

    private fun createProfile() {
        list().binding.fab.performClick()
        screen.settle()
        val edit = screen.fragment<BallisticEditProfileFragment>()
        with(edit.viewModel) {
            profileName.set("9,3x62")
            useRiflescope.set(false)
            moaClickName.set(MoaAkaDropClickName.MOA_1_4)
            sightInDistance.setValueInDefaultUnit(100.0)
            ammunitionType.setValue(AmmunitionType.Handmade)
            bulletWeight.setValueInDefaultUnit(18.5)
            initialSpeedValue.set(Measurement(740.0, UnitSpeed.MetersPerSecond))
            ballisticCoefficient.setValue(0.35)
        }
        edit.onClickContinue()
        screen.settle()
        val weather = screen.fragment<WeatherConditionsFragment>()
        with(weather.viewModel) {
            temperature.setValueInDefaultUnit(22.0)
            humidity.setIntValue(60)
            windSpeed.setValueInDefaultUnit(4.0)
            windDirection.setIntValue(270)
        }
        saveWeather(weather)

        val stored = store.records(Store.BALLISTIC).single()
        assertEquals("9,3x62", stored["name"].asString)
        assertEquals(740.0, stored.getAsJsonObject("ammunition")["muzzleVelocity"].asDouble, 0.5)
        assertEquals(22.0, stored.getAsJsonObject("weather").getAsJsonObject("temperature")["c"].asDouble, 0.5)
        assertEquals(270.0, stored.getAsJsonObject("weather").getAsJsonObject("wind")["degree"].asDouble, 0.5)
        // the saved profile opens under its name, and back leads to the list, which shows it
        screen.settle { screen.activity.toolbar.title == "9,3x62" }
        screen.activity.onBackPressed()
        screen.settle()
        assertEquals(listOf("9,3x62"), screen.fragment<BallisticListFragment>().viewModel.profiles.map { it.name })
    }

    /** Taps the weather screen's own continue button, below its form, which stores the new profile. */
    private fun saveWeather(weather: WeatherConditionsFragment) {
        val buttons = weather.binding.button.parent as android.view.ViewGroup
        (0 until buttons.childCount).map(buttons::getChildAt).single { it.id == R.id.continue_button }.performClick()
        screen.settle { screen.requests("api/me/ballistic").any { it.startsWith("POST") } }
    }

    /** Runs the selection screen the edit screen started, taps the drawn row that begins with [row] and hands it back; returns the drawn rows. */
    private fun choose(row: String): List<String> {
        val started = shadowOf(screen.activity).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val picker = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<BaseSingleSelectionActivity>, started.intent).setup().visible().get()
        val rows = picker.searchBinding.recyclerView
        screen.settle { rows.childCount > 0 }
        val drawn = (0 until rows.childCount).map(rows::getChildAt)
        drawn.single { screen.texts(it).single().startsWith(row) }.performClick()
        screen.settle { picker.isFinishing }
        shadowOf(screen.activity).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        screen.settle()
        return drawn.map { screen.texts(it).single() }
    }

    /**
     * A new user, nothing stored, touches the empty page's button, which opens the form; brand, calibre and bullet picked
     * from the catalogue; the bullet picker draws the brand's bullets for that calibre, and the profile is stored with the picked ones
     * and listed with the list's own button.
     */
    @Test
    fun profileIsCreatedWithCatalogueAmmunition() {
        list()
        val empty = screen.fragment<BallisticTabsFragment>().binding.swipeRefresh
        screen.settle { empty.isShown }
        screen.touch(empty.findViewById<View>(R.id.fab)!!)
        val edit = screen.fragment<BallisticEditProfileFragment>()
        assertTrue(Rect().let { edit.requireView().getGlobalVisibleRect(it) && it.height() > 0 })
        // the riflescope's and the ammunition's info buttons, touched (the form swiped up until each shows), open their help pages
        val form = edit.binding.root as android.view.ViewGroup
        for ((button, page) in listOf(R.id.riflescope_info_button to R.raw.riflescope_help, R.id.ammunition_info_button to R.raw.ammunition_help)) {
            val info = form.findViewById<View>(button)!!
            form.scrollTo(0, Rect().also { form.offsetDescendantRectToMyCoords(info, it) }.top)
            screen.touch(info)
            assertEquals(page, screen.fragment<InfoFragment>().dataRawResId)
            screen.activity.onBackPressed()
            screen.settle()
        }
        with(edit.viewModel) {
            profileName.set("Drückjagd")
            useRiflescope.set(false)
            moaClickName.set(MoaAkaDropClickName.MOA_1_4)
            sightInDistance.setValueInDefaultUnit(100.0)
        }
        val bullets = listOf(R.id.ammo_producer_button to "Norma", R.id.ammo_caliber_button to ".308 Win", R.id.ammo_bullet_button to "Vulkan").map { (button, row) ->
            edit.requireView().findViewById<View>(button)!!.performClick()
            choose(row)
        }.last()
        assertEquals(listOf("Oryx", "Vulkan"), bullets.map { it.substringBefore(',') }.sorted())
        edit.onClickContinue()
        screen.settle()
        saveWeather(screen.fragment())

        val ammo = store.records(Store.BALLISTIC).single().getAsJsonObject("ammunition")
        assertEquals(listOf("1", "Norma", "100", ".308 Win", "1001", "Vulkan", "1"),
            listOf("manufacturerId", "manufacturerName", "caliberId", "caliberName", "bulletId", "bulletName", "type").map { ammo[it].asString })
        // the saved profile opens; back leads to the list, which shows it with the list's own button, the empty page gone
        screen.settle { screen.activity.toolbar.title == "Drückjagd" }
        screen.activity.onBackPressed()
        screen.settle()
        val list = screen.fragment<BallisticListFragment>().binding
        assertTrue(screen.texts(list.recyclerView).toString(), "Drückjagd" in screen.texts(list.recyclerView))
        assertTrue(list.fab.isShown && !empty.isShown)
    }

    /** Without a name the create screen flags it and stays; nothing is stored. */
    @Test
    fun profileWithoutNameIsRefused() {
        list().binding.fab.performClick()
        screen.settle()
        val edit = screen.fragment<BallisticEditProfileFragment>()
        edit.onClickContinue()
        screen.settle()

        assertTrue(edit.viewModel.validationErrors.get()!!.contains(BallisticEditProfileViewModel.ValidationFields.ProfileName))
        screen.fragment<BallisticEditProfileFragment>()
        assertTrue(store.records(Store.BALLISTIC).isEmpty())
        // a name typed in: leaving its field checks the form again, and the name's error mark goes
        val mark = edit.binding.secondLayout.findViewById<View>(R.id.error_view)!!
        assertEquals(View.VISIBLE, mark.visibility)
        edit.binding.nameEditText.run { requestFocus(); setText("Pirsch"); clearFocus() }
        screen.settle()
        assertEquals(View.GONE, mark.visibility)
    }

    /** The form's coefficient button, touched, opens the coefficient screen, where two measured velocities give the profile's ballistic coefficient and V0. */
    @Test
    fun coefficientIsWorkedOutFromMeasuredVelocities() {
        list().binding.fab.performClick()
        screen.settle()
        val edit = screen.fragment<BallisticEditProfileFragment>()
        val form = edit.binding.root as android.view.ViewGroup
        val button = form.findViewById<View>(R.id.edit_ballistic_coefficient_button)!!
        // the form swiped up until the button shows
        form.scrollTo(0, Rect().also { form.offsetDescendantRectToMyCoords(button, it) }.top)
        screen.touch(button)
        val bc = screen.fragment<CoefficiencyEditFragment>()
        with(bc.viewModel) {
            speedV1.set(Measurement(808.0, UnitSpeed.MetersPerSecond))
            speedV2.set(Measurement(728.0, UnitSpeed.MetersPerSecond))
            distance1.set(Measurement(100.0, UnitDistance.Meter))
            distance2.set(Measurement(300.0, UnitDistance.Meter))
            temperature.setValueInDefaultUnit(15.0)
            airPressure.setValueInDefaultUnit(1013.25)
            humidity.setIntValue(0)
        }
        bc.onClickBtnContinue()
        screen.settle()

        // a G1 coefficient and the muzzle velocity the two readings lead back to
        assertEquals(0.74, edit.viewModel.ballisticCoefficient.value, 0.03)
        assertEquals(850.0, edit.viewModel.initialSpeedValue.get()!!.value, 5.0)
    }

    /** The calculation's tab strip is drawn beside its pages; a tab not shown, touched, turns the pages to it. */
    @Test
    fun calculationTabIsTapped() {
        profile()
        val tabs = openProfile(BallisticTabsRootFragment::class.java) { it.binding.tabLayout.tabCount > 2 }.binding
        val other = (0 until tabs.tabLayout.tabCount).first { it != tabs.viewPager.currentItem }
        screen.touch(tabs.tabLayout.getTabAt(other)!!.view)
        assertEquals(other, tabs.viewPager.currentItem)
    }

    /** Opening a profile calculates its table, the profile's own row and then one row per distance step; the range and step typed in its header recalculate it. */
    @Test
    fun tableIsCalculated() {
        profile()
        val table = openProfile(CalculationTablesFragment::class.java) { it.viewModel.curve.size > 1 }

        assertTrue(table.viewModel.curve.size > 1)
        assertEquals(table.viewModel.curve.size, table.binding.recyclerView.adapter!!.itemCount)

        // the user's own range and step typed into the header, then the keyboard's done key
        with(table.binding.tablesHeader) {
            thirdEditText.setText("600")
            secondEditText.setText("50")
            firstEditText.setText("10")
            firstEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        screen.settle { table.viewModel.curve.last().Distance.value == 600.0 }

        val distances = table.viewModel.curve.drop(1).map { it.Distance.value }
        assertEquals(600.0, distances.last(), 0.01)
        assertTrue(distances.toString(), distances.zipWithNext().all { (a, b) -> Math.abs(b - a - 50.0) < 0.01 })
        assertEquals(table.viewModel.curve.size, table.binding.recyclerView.adapter!!.itemCount)
    }

    /** A profile whose catalogue scope has an ASV+ turret gets its turret rings worked out. */
    @Test
    fun asvRingsAreCalculated() {
        profile(ASV_SCOPE)
        val asv = openProfile(CalculationASVFragment::class.java) { it.viewModel.steps.isNotEmpty() }

        assertEquals(BallisticASVCalculationViewModel.ViewMode.Regular, asv.viewModel.viewMode.get())
        assertTrue(asv.viewModel.steps.isNotEmpty())
    }

    /** A profile whose catalogue scope has a Rapid-Z reticle gets its holdover worked out. */
    @Test
    fun reticleHoldoverIsCalculated() {
        profile(RETICLE_SCOPE)
        val reticle = openProfile(CalculationReticleFragment::class.java) { it.viewModel.result.get() != null }

        assertTrue(reticle.viewModel.result.get() is RapidZResultModel)
    }

    /**
     * A profile whose catalogue scope has an ASV turret and a reticle that is not Rapid-Z lists the reticle's
     * advertisement, not its tab, and opens on its own ASV tab, not on that advertisement.
     */
    @Test
    fun asvProfileWithOtherReticleOpensOnItsAsvTab() {
        profile(ASV_OTHER_RETICLE_SCOPE)
        val tabs = openProfile(BallisticTabsRootFragment::class.java) { it.binding.tabLayout.tabCount > 2 && it.viewModel.selectedTabObservable.get() != null }
        screen.settle()

        assertEquals(CalculationTab.ReticleAdvertisement, tabs.viewModel.tabs.first())
        assertEquals(CalculationTab.Asv, tabs.viewModel.tabs[tabs.binding.viewPager.currentItem])
    }

    private fun menuTitles() = screen.activity.toolbar.menu.let { m -> (0 until m.size()).map(m::getItem).filter { it.isVisible }.map { it.title.toString() } }

    /** The profile's menu items say what they do; its edit item opens the form, whose menu offers saving alone. */
    @Test
    fun profileMenusSayWhatTheyDo() {
        profile()
        openProfile(BallisticTabsRootFragment::class.java) { true }
        screen.settle { menuTitles().isNotEmpty() }
        assertEquals(listOf("Share profile", "Share as link", "Edit profile", "Reset calculation"), menuTitles())
        screen.menu(R.id.changeBallistic)
        screen.fragment<BallisticEditProfileFragment>()
        assertEquals(listOf("Save profile"), menuTitles())
    }

    /** The share-as-link item creates the profile's link and offers it to the share chooser. */
    @Test
    fun profileIsSharedAsLink() {
        val id = profile()
        openProfile(BallisticTabsRootFragment::class.java) { true }
        screen.menu(R.id.editProfile)
        screen.settle { shadowOf(screen.activity).peekNextStartedActivity() != null }

        val chooser = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link.startsWith(screen.server.url()))
    }

    /** The profile shared with a friend from the share-with-friends item is stored with that friend as member. */
    @Test
    fun profileIsSharedWithFriend() {
        val id = profile()
        val me = store.users().single()
        val friend = store.createUser("anna@example.org", "pw").also { it.friends.add(me.id); me.friends.add(it.id) }
        openProfile(BallisticTabsRootFragment::class.java) { true }
        screen.menu(R.id.shareProfile)
        val sharing = screen.fragment<BallisticProfileSharingFragment>().viewModelImpl
        screen.settle { sharing.friends.isNotEmpty() }
        sharing.friends.single().selected.set(true)
        sharing.entryCommand.execute(Unit)
        screen.settle { screen.requests("api/me/ballistic/$id/members").isNotEmpty() }

        val members = store.record(Store.BALLISTIC, id)!!.getAsJsonArray("members")
        assertEquals(friend.id, members.single().asJsonObject.getAsJsonObject("member")["id"].asString)
    }

    /** On the shot-pictures tab showing a stored picture, "Add photo" opens the add-photo page; the picture picked there is stored with the profile. */
    @Test
    fun shotPictureIsAdded() {
        val id = profile(OTHER_SCOPE + ""","shotPictures":{"title":"Anschuss 100 m","images":[{"id":"1","mediaType":"0"}]}""")
        val tab = openProfile(BallisticShotPicturesFragment::class.java) { it.viewModel.images.isNotEmpty() }.binding
        screen.touch(screen.shown(screen.app.getString(R.string.ballistic_tab_images)))
        // the tab starts the pager's smooth scroll, which moves on each drawn frame: run them
        val pager = screen.fragment<BallisticTabsRootFragment>().binding.viewPager
        screen.settle(5_000) { pager.computeScroll(); IntArray(2).also(tab.root::getLocationInWindow)[0] == 0 }
        screen.touch(tab.actionButton)
        val editor = screen.fragment<BallisticEditShotPictureFragment>()
        assertTrue(android.graphics.Rect().let { editor.requireView().getGlobalVisibleRect(it) && it.height() > 0 })
        val file = File(screen.app.cacheDir, "shot.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        editor.onImagesChosen(listOf(ChosenImage().apply { originalPath = file.path }))
        screen.settle { editor.viewModel.pendingImages.any { it is BallisticUploadImageModel } }
        editor.viewModel.applyChangesCommand.execute(Unit) // what the editor's done item runs
        screen.settle { screen.requests("api/me/ballistic/$id").any { it.startsWith("PUT") } }

        val pictures = store.record(Store.BALLISTIC, id)!!.getAsJsonObject("shotPictures")
        val stored = pictures.getAsJsonArray("images").map { it.asJsonObject["id"].asString }
        assertTrue(stored.toString(), stored.size == 2 && stored[0] == "1" && stored[1] != "1")
        assertEquals("Anschuss 100 m", pictures["title"].asString)
    }

    companion object {
        const val OTHER_SCOPE = """{"type":"0","visorHeight":500,"sightDistance":100,"moa":2}"""
        const val ASV_SCOPE = """{"type":"1","id":31,"asv":1,"asvId":4,"visorHeight":500,"sightDistance":100,"moa":6}"""
        const val RETICLE_SCOPE = """{"type":"1","id":31,"reticleId":7,"visorHeight":500,"sightDistance":100,"moa":6}"""
        const val ASV_OTHER_RETICLE_SCOPE = """{"type":"1","id":33,"asv":2,"asvId":6,"reticleId":9,"visorHeight":500,"sightDistance":100,"moa":6}"""
        const val PROFILE = """{"name":".308 Win","ballisticCoefficient":{"gType":1,"bc":0.45},
            "ammunition":{"caliberName":".308 Win","bulletName":"Oryx","manufacturerName":"Norma","bulletWeight":11.7,"muzzleVelocity":853.44},
            "scope":SCOPE,
            "weather":{"airPressure":1013.25,"humidity":0,"altitude":0,"temperature":{"c":15,"f":59},"wind":{"degree":90,"speed":{"meters":0}}}}"""
    }
}
