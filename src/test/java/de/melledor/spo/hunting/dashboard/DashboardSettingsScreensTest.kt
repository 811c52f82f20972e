package de.melledor.spo.hunting.dashboard

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.dashboard.fragments.DashboardFragment
import de.melledor.spo.hunting.dashboard.fragments.DashboardSettingsFragment
import de.melledor.spo.hunting.databinding.FragmentDashboardSettingsBindingImpl
import de.melledor.spo.hunting.main.MainScreen
import com.google.gson.JsonParser
import de.melledor.spo.hunting.ballistic.BallisticScreensTest
import android.widget.CheckBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store

/**
 * Dashboard card settings from the dashboard's settings item. A class of its own: the dashboard reload it
 * ends with fails (RefreshTokenException, no request sent) when an earlier test ran in the same JVM.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardSettingsScreensTest {
    /**
     * The seed fills the backend store for the screen's user before the app first loads. The
     * profile is BallisticScreensTest.PROFILE with SCOPE replaced by OTHER_SCOPE, and it is the
     * entry entryListsDrawTheirRows expects as ".308 Win".
     */
    private val screen = MainScreen { store, user ->
        store.addRecord(Store.BALLISTIC, user.id, JsonParser.parseString(
                BallisticScreensTest.PROFILE.replace("SCOPE", BallisticScreensTest.OTHER_SCOPE)).asJsonObject)
        store.addRecord(Store.JOURNAL, user.id, JsonParser.parseString("""{"type":"0","animal":{"species":"Rehbock"}}""").asJsonObject)
        // The ground needs its name, because "Revier Nord" is the row text checked in
        // entryListsDrawTheirRows. Its three points give it an outline; the remaining lists are
        // left empty.
        store.addRecord(Store.GROUNDS, user.id, JsonParser.parseString("""{"name":"Revier Nord","points":[{"order":0,"latitude":48.1,"longitude":11.5},
            {"order":1,"latitude":48.2,"longitude":11.5},{"order":2,"latitude":48.2,"longitude":11.6}],"areas":[],"pois":[],"diaryEntries":[],"members":[]}""").asJsonObject)
    }

    @After
    fun tearDown() = screen.stop()

    /** The compass card unticked in the card settings is gone from the dashboard. */
    @Test
    fun untickedCardLeavesTheDashboard() {
        val dashboard = screen.fragment<DashboardFragment>()
        // Waiting until the compass card is in the feed means its later absence can only come from
        // the untick.
        screen.settle { dashboard.viewModel.feed.cards.any { it.type == DashboardSectionType.Compass } }
        shadowOf(screen.activity).clickMenuItem(R.id.menu_dashboard_settings)
        screen.settle()
        val settings = screen.fragment<DashboardSettingsFragment>()
        // mboundView15 is declared only on the generated Impl class, so the binding has to be cast
        // to reach the compass box.
        val compass = (settings.binding as FragmentDashboardSettingsBindingImpl).mboundView15
        // The click waits until the box shows checked and the load command has finished, so that
        // it toggles the loaded settings.
        screen.settle { compass.isChecked && !settings.viewModel.loadSettingsCommand.isExecuting.get() }
        compass.performClick()
        // The settings model must report the compass hidden before going back. Otherwise the
        // dashboard could reload with the old visibility.
        screen.settle { !settings.viewModel.dashboardSettings.sectionsVisibility.isVisible(DashboardSectionType.Compass) }
        // Going back returns to the dashboard, whose feed is then reloaded with the new
        // visibility.
        screen.activity.onBackPressed()
        screen.settle { dashboard.viewModel.feed.cards.none { it.type == DashboardSectionType.Compass } }

        // The message lists the remaining card types if the compass card is still there.
        assertTrue(dashboard.viewModel.feed.cards.map { it.type }.toString(), dashboard.viewModel.feed.cards.none { it.type == DashboardSectionType.Compass })
    }

    /** The box that hides the ballistic profiles shows their state, and unticking it hides them and leaves the other boxes ticked. */
    @Test
    fun untickedBoxHidesItsSectionOnly() {
        val settings = openSettings()
        // These are the five boxes in binding order; index 1 is the box for the ballistic
        // profiles.
        val boxes = settings.binding.run { listOf(firstCheckBox, secondCheckBox, thirdCheckBox, fourthCheckBox, fifthCheckBox) }

        boxes[1].performClick()
        // ballisticSettings fills only once loading is done, so this waits for the click's effect
        // to reach the model.
        screen.settle { settings.viewModel.dashboardSettings.ballisticSettings.isNotEmpty() }
        // Pending binding changes are pushed into the boxes before their checked state is read.
        settings.binding.executePendingBindings()

        assertEquals(listOf(true, false, true, true, true), boxes.map { it.isChecked })
        // The single seeded profile yields one setting, and it is now invisible.
        assertEquals(listOf(false), settings.viewModel.dashboardSettings.ballisticSettings.values.map { it.isVisible.get() })
    }

    private fun openSettings(): DashboardSettingsFragment {
        screen.settle { screen.find(screen.activity.supportFragmentManager, DashboardFragment::class.java) != null }
        shadowOf(screen.activity).clickMenuItem(R.id.menu_dashboard_settings)
        screen.settle()
        val settings = screen.fragment<DashboardSettingsFragment>()
        // This waits until huntingGroundEntries holds one entry and the load command has finished.
        // That one entry is the seeded profile, as entryListsDrawTheirRows shows.
        screen.settle { settings.viewModel.huntingGroundEntries.size == 1 && !settings.viewModel.loadSettingsCommand.isExecuting.get() }
        return settings
    }

    /** The entry lists draw a row for each entry (the ballistic profile, the hunting ground, the diary's entry types). */
    @Test
    fun entryListsDrawTheirRows() {
        val settings = openSettings()
        val lists = settings.binding.run { listOf(firstRecyclerView, fifthRecyclerView, sixthRecyclerView) }
            .zip(settings.viewModel.run { listOf(huntingGroundEntries, compassEntries, mapEntries) })
        // each row as the user scrolls to it
        val rows = lists.map { (list, entries) ->
            entries.indices.map { i ->
                list.scrollToPosition(i)
                // A row's view holder exists only after the list lays it out following the scroll.
                // A row that is never found, or is not a CheckBox, gives a null text, which makes
                // the comparison below fail.
                screen.settle(5_000) { list.findViewHolderForAdapterPosition(i) != null }
                (list.findViewHolderForAdapterPosition(i)?.itemView as CheckBox?)?.text?.toString()
            }
        }

        // For each list, the drawn row texts must equal the model's entry names in the same order.
        assertEquals(lists.map { (_, entries) -> entries.map { it.name } }, rows)
        assertEquals(listOf(".308 Win"), lists[0].second.map { it.name })
        assertEquals(listOf("Revier Nord"), lists[1].second.map { it.name })
    }

    /** Each box, unticked, takes the card it names off the dashboard and leaves the others. */
    @Test
    fun eachBoxHidesTheCardItNames() {
        val dashboard = screen.fragment<DashboardFragment>()
        val named = linkedMapOf("Ballistic" to DashboardSectionType.Ballistic, "Diary" to DashboardSectionType.Diary,
                "Hunting ground" to DashboardSectionType.HuntingGround, "Map" to DashboardSectionType.Map, "Compass" to DashboardSectionType.Compass)
        fun shown() = named.values.filter { type -> dashboard.viewModel.feed.cards.any { it.type == type } }
        // All five cards must be shown first, so that each step removes exactly one.
        screen.settle { shown().size == named.size }
        val hidden = mutableListOf<DashboardSectionType>()

        // The linked map keeps this order, and hidden cards stay hidden. For example, after the
        // "Diary" step only HuntingGround, Map and Compass remain.
        named.forEach { (label, type) ->
            val settings = openSettings()
            // The box is found by its text among the layout's CheckBox children. single fails if
            // no box or more than one box has that label.
            val boxes = settings.binding.linearLayout
            (0 until boxes.childCount).map { boxes.getChildAt(it) }.filterIsInstance<CheckBox>().single { it.text == label }.performClick()
            screen.settle()
            screen.activity.onBackPressed()
            hidden += type
            screen.settle { type !in shown() }

            // The label is the failure message, and the expected cards are all named cards minus
            // every card hidden so far.
            assertEquals(label, named.values - hidden, shown())
        }
    }
}
