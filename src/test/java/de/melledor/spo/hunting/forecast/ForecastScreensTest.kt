package de.melledor.spo.hunting.forecast

import com.google.gson.JsonParser
import de.melledor.spo.hunting.forecast.fragments.ForecastTabsFragment
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store

/** Job 81 through the drawer: the forecast pages the user's saved locations from the backend's dashboard. */
@RunWith(RobolectricTestRunner::class)
class ForecastScreensTest {
    private val screen = MainScreen { store, user ->
        store.setWeather(JsonParser.parseString("""{"current":{},"forecast":{"days":{}}}""").asJsonObject)
        store.addRecord(Store.LOCATIONS, user.id, JsonParser.parseString(
                """{"name":"Hochsitz","altitude":0,"date":1700000000,"_lat":48.1,"_lon":11.5}""").asJsonObject)
    }

    @After
    fun tearDown() = screen.stop()

    @Test
    fun savedLocationIsPaged() {
        screen.open(CheckableMenuItem.Forecast)

        assertEquals("Hochsitz", screen.fragment<ForecastTabsFragment>().viewModel.locations.single().name)
    }
}
