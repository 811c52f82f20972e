package de.melledor.spo.hunting.forecast

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.gson.JsonParser
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.forecast.activities.ForecastCompassActivity
import de.melledor.spo.hunting.forecast.activities.ForecastNewLocationActivity
import de.melledor.spo.hunting.forecast.activities.ForecastSettingsActivity
import de.melledor.spo.hunting.forecast.fragments.ForecastCompassFragment
import de.melledor.spo.hunting.forecast.fragments.ForecastFiveDayFragment
import de.melledor.spo.hunting.forecast.fragments.ForecastHeaderLocationFragment
import de.melledor.spo.hunting.forecast.fragments.ForecastOneDayFragment
import de.melledor.spo.hunting.forecast.fragments.ForecastTabsFragment
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store

/** Forecast jobs from the drawer's forecast row, with two locations the user saved. */
@RunWith(RobolectricTestRunner::class)
class ForecastScreensTest {
    private val today = LocalDate.now()
    /** The days of the forecast the backend publishes; a test may give its own before it starts the screen. */
    private var days = fiveDays()
    private val screen by lazy { MainScreen { store, user ->
        store.setWeather(JsonParser.parseString("""{"current":{},"forecast":{"days":$days}}""").asJsonObject)
        // updated two hours (and a minute) ago
        val date = DateTime.now().minusMinutes(121).millis / 1000
        for (name in listOf("Hochsitz", "Kanzel")) {
            store.addRecord(Store.LOCATIONS, user.id, JsonParser.parseString(
                    """{"name":"$name","altitude":0,"date":$date,"_lat":48.1,"_lon":11.5}""").asJsonObject)
        }
    } }

    /** Five days (or [count]) from today, one noon hour each, with highs of 10 to 14 °C. */
    private fun fiveDays(count: Int = 5) = (0 until count).joinToString(",", "{", "}") { i ->
        val noon = today.plusDays(i).toDateTimeAtStartOfDay().plusHours(12)
        """"${noon.toString("yyyy-MM-dd")}":[{"date":${noon.millis / 1000},"temperature":{"current":{"c":${10 + i}},"max":{"c":${10 + i}},"min":{"c":$i}},""" +
                """"sun":{"rise":"07:50","set":"16:20"},"moon":{"illumination":50,"phase":2},"weather":{"code":800,"humidity":80,"pressure":{"ground":1000}},"wind":{"speed":{"meters":3.0},"degree":90}}]"""
    }

    @After
    fun tearDown() = screen.stop()

    private fun forecast(locations: Int = 2): ForecastTabsFragment {
        screen.open(CheckableMenuItem.Forecast)
        val tabs = screen.fragment<ForecastTabsFragment>()
        screen.settle { tabs.viewModel.locations.size == locations }
        return tabs
    }

    /** Picks a toolbar item and starts the activity it asked for as Android would. */
    private inline fun <reified T : Activity> ForecastTabsFragment.startFromMenu(item: Int): Pair<T, Intent> {
        screen.menu(item)
        val intent = shadowOf(screen.activity).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        val started = Robolectric.buildActivity(T::class.java, intent).setup().get()
        screen.settle()
        return started to intent
    }

    /** The saved locations are paged, the first one shown. */
    @Test
    fun savedLocationsArePaged() {
        val tabs = forecast()

        assertEquals(listOf("Hochsitz", "Kanzel"), tabs.viewModel.locations.mapNotNull { it.name }.sorted())
        screen.settle { tabs.viewModel.selectedLocation.get() != null }
        assertEquals(tabs.viewModel.locations[0].name, tabs.viewModel.selectedLocation.get()!!.name)
    }

    /** The one-day tab shows today, and the next day after "next"; the five-day tab the five days; the header how old the forecast is. */
    @Test
    fun daysAreShown() {
        val tabs = forecast()
        val oneDay = screen.fragment<ForecastOneDayFragment>()
        val day = { i: Int -> today.plusDays(i).toString("dd.MM.yyyy") }
        screen.settle { screen.texts(oneDay.requireView()).contains(day(0)) }
        assertTrue(screen.texts(oneDay.requireView()).toString(), screen.texts(oneDay.requireView()).contains(day(0)))
        val header = tabs.childFragmentManager.fragments.filterIsInstance<ForecastHeaderLocationFragment>()
                .single { it.localizationViewModel.name == tabs.viewModel.selectedLocation.get()!!.name }
        assertTrue(screen.texts(header.requireView()).toString(), "Updated 2h" in screen.texts(header.requireView()))

        screen.touch(oneDay.requireView().findViewById(R.id.forecastOneDayNext)!!)
        screen.settle { screen.texts(oneDay.requireView()).contains(day(1)) }
        assertTrue(screen.texts(oneDay.requireView()).toString(), screen.texts(oneDay.requireView()).contains(day(1)))

        tabs.binding.tabLayout.getTabAt(1)!!.select()
        screen.settle()
        val fiveDays = screen.texts(screen.fragment<ForecastFiveDayFragment>().requireView())
        assertTrue(fiveDays.toString(), fiveDays.containsAll((0 until 5).map { today.plusDays(it).toString("dd.MMM") }))
        assertFalse(oneDay.requireView().isShown)
    }

    /** A forecast of three days draws its three days in the five-day tab. */
    @Test
    fun shortForecastIsShown() {
        days = fiveDays(3)
        val tabs = forecast()
        tabs.binding.tabLayout.getTabAt(1)!!.select()
        screen.settle()

        val fiveDays = screen.texts(screen.fragment<ForecastFiveDayFragment>().requireView())
        assertTrue(fiveDays.toString(), fiveDays.containsAll((0 until 3).map { today.plusDays(it).toString("dd.MMM") }))
    }

    /** After "next day" the hour cells show that day's hours, not the day before's. */
    @Test
    fun nextDayCellsShowItsHours() {
        // three hours a day, each day with an air pressure of its own (990 hPa today, 991 tomorrow, ...)
        days = (0 until 5).joinToString(",", "{", "}") { i -> "\"${today.plusDays(i)}\":" + listOf(7, 13, 19).joinToString(",", "[", "]") { h ->
            """{"date":${today.plusDays(i).toDateTimeAtStartOfDay().plusHours(h).millis / 1000},"temperature":{"current":{"c":-$i},"max":{"c":2},"min":{"c":-4}},""" +
                    """"sun":{"rise":"08:05","set":"16:10"},"moon":{"illumination":20,"phase":1},"weather":{"code":600,"humidity":90,"pressure":{"ground":${990 + i}}},"wind":{"speed":{"meters":$h.0},"degree":180}}"""
        } }
        forecast()
        val oneDay = screen.fragment<ForecastOneDayFragment>()
        val cells = oneDay.binding!!.dailyList
        screen.settle { "990" in screen.texts(cells) }

        screen.touch(oneDay.requireView().findViewById(R.id.forecastOneDayNext)!!)
        screen.settle { "991" in screen.texts(cells) }
        assertTrue(screen.texts(oneDay.requireView()).toString(), today.plusDays(1).toString("dd.MM.yyyy") in screen.texts(oneDay.requireView()))
        // the first cell shown is tomorrow's first hour, and the day's other hours stand beside it
        assertTrue(screen.texts(cells).toString(), "991" in screen.texts(cells.getChildAt(0)))
        assertTrue(screen.texts(cells).toString(), cells.childCount >= 3)
    }

    /** "next" on the last day keeps the last day shown. */
    @Test
    fun nextOnTheLastDayKeepsIt() {
        forecast()
        val oneDay = screen.fragment<ForecastOneDayFragment>()
        val next = oneDay.requireView().findViewById<View>(R.id.forecastOneDayNext)!!
        for (i in 1..4) {
            screen.touch(next)
            screen.settle { today.plusDays(i).toString("dd.MM.yyyy") in screen.texts(oneDay.requireView()) }
        }

        screen.touch(next)
        screen.settle()
        assertEquals(4, oneDay.viewModel.selectedLocation.get()!!.selectionIndex.get())
        assertTrue(screen.texts(oneDay.requireView()).toString(), today.plusDays(4).toString("dd.MM.yyyy") in screen.texts(oneDay.requireView()))
    }

    /** A forecast whose hours give no air pressure still lists the locations and shows today. */
    @Test
    fun hoursWithoutPressureAreShown() {
        days = fiveDays().replace(""","pressure":{"ground":1000}""", "")
        forecast()
        val oneDay = screen.fragment<ForecastOneDayFragment>()
        screen.settle { today.toString("dd.MM.yyyy") in screen.texts(oneDay.requireView()) }

        assertTrue(screen.texts(oneDay.requireView()).toString(), today.toString("dd.MM.yyyy") in screen.texts(oneDay.requireView()))
    }

    /** The add button tapped, a town found by the search and tapped is saved with its coordinates and paged with the others. */
    @Test
    fun locationIsAddedBySearch() {
        val tabs = forecast()
        screen.touch(tabs.binding.fab)
        val started = shadowOf(screen.activity).nextStartedActivityForResult
        assertEquals(ForecastNewLocationActivity::class.java.name, started.intent.component!!.className)
        val search = Robolectric.buildActivity(ForecastNewLocationActivity::class.java, started.intent).setup().get()
        screen.settle()

        search.searchView.setQuery("Salz", false)
        screen.settle { search.binding.recyclerView.childCount == 1 }
        val row = search.binding.recyclerView.getChildAt(0)
        assertTrue(screen.texts(row).toString(), screen.texts(row).contains("Salzburg"))
        row.findViewById<View>(R.id.select_button)!!.performClick()
        screen.settle { search.isFinishing }
        shadowOf(screen.activity).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        screen.settle { tabs.viewModel.locations.size == 3 }

        val saved = screen.server.store().records(Store.LOCATIONS).single { it["name"].asString == "Salzburg" }
        assertEquals(47.8095, saved["_lat"].asDouble, 1e-6)
        assertTrue(tabs.viewModel.locations.any { it.name == "Salzburg" })
    }

    /** Swiping to the second location shows it; deleting it in the forecast settings removes it from the backend. */
    @Test
    fun locationIsSwitchedAndDeleted() {
        val tabs = forecast()
        val second = tabs.viewModel.locations[1].name
        tabs.binding.pager.currentItem = 1
        screen.settle { tabs.viewModel.selectedLocation.get()?.name == second }

        val (settings, intent) = tabs.startFromMenu<ForecastSettingsActivity>(R.id.forecast_settings)
        val list = settings.bindingHelper.recyclerView
        screen.settle { settings.viewModel.settingsEntries.size == 2 }
        // the list keeps its place between the title and the button: the user scrolls to the row
        val i = settings.viewModel.settingsEntries.indexOfFirst { it.name == second }
        list.scrollToPosition(i)
        screen.settle { list.findViewHolderForAdapterPosition(i) != null }
        list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.delete_button)!!.performClick()
        screen.settle { screen.server.store().records(Store.LOCATIONS).size == 1 }

        assertEquals(listOf(second), listOf("Hochsitz", "Kanzel") - screen.server.store().records(Store.LOCATIONS).map { it["name"].asString })
        settings.onBackPressed()
        shadowOf(screen.activity).receiveResult(intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        screen.settle { tabs.viewModel.locations.size == 1 }
        assertEquals(listOf(second), listOf("Hochsitz", "Kanzel") - tabs.viewModel.locations.map { it.name })
        assertEquals(1, tabs.binding.pager.adapter!!.count)
    }

    /** The forecast settings list draws a row with the name of each saved location. */
    @Test
    fun everyLocationGetsARow() {
        val store = screen.server.store()
        for (name in listOf("Suhle", "Wildacker")) store.addRecord(Store.LOCATIONS, store.users().single().id,
                JsonParser.parseString("""{"name":"$name","altitude":0,"_lat":47.9,"_lon":12.1}""").asJsonObject)
        val (settings, _) = forecast(4).startFromMenu<ForecastSettingsActivity>(R.id.forecast_settings)
        val list = settings.bindingHelper.recyclerView
        screen.settle { settings.viewModel.settingsEntries.size == 4 }

        val names = listOf("Hochsitz", "Kanzel", "Suhle", "Wildacker")
        val drawn = { (0 until list.childCount).map { list.getChildAt(it) }.flatMap { screen.texts(it) }.filter { it in names }.sorted() }
        // the rows are laid out in the frames after the list is filled
        screen.settle(10_000) { drawn() == names }

        assertEquals(names, drawn())
    }

    /** The measurement system chosen in the forecast settings becomes the app's. */
    @Test
    fun measurementSystemIsChanged() {
        val tabs = forecast()
        val before = tabs.viewModel.globalSettings.measurementSystem
        val other = MeasurementSystem.values().first { it != before }

        val (settings, _) = tabs.startFromMenu<ForecastSettingsActivity>(R.id.forecast_settings)
        settings.viewModel.measurementSystem.set(other)
        screen.settle()

        assertEquals(other, tabs.viewModel.globalSettings.measurementSystem)
        assertNotEquals(before, other)
    }

    /** The toolbar's compass opens the compass screen. */
    @Test
    fun compassIsOpened() {
        val tabs = forecast()

        val (compass, _) = tabs.startFromMenu<ForecastCompassActivity>(R.id.mn_forecast_compass)

        assertEquals(1, compass.supportFragmentManager.fragments.filterIsInstance<ForecastCompassFragment>().size)
    }
}
