package de.melledor.spo.hunting.forecast

import android.app.Application
import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.BackendSession
import de.melledor.spo.hunting.BackendSession.Companion.await
import de.melledor.spo.hunting.forecast.models.NewLocationApiModel
import de.melledor.spo.hunting.shared.api.services.ApiDashboardService
import de.melledor.spo.hunting.shared.api.services.ApiLocationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Store

/**
 * Adding a forecast location (the search itself: ForecastScreensTest) through ApiLocationService (as ApiModule's location factory builds it)
 * against the backend stand-in; the saved locations come back with the dashboard, as ForecastServiceImp
 * reads them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForecastJobsTest {

    private val session = BackendSession()
    private val api = ApiLocationService(session.user)

    @After
    fun tearDown() = session.stop()

    /** A found place is saved and listed. */
    @Test
    fun locationIsSavedAndListed() {
        await(api.createLocation(NewLocationApiModel("Hochsitz Eiche", 47.8, 12.1)))
        assertEquals("Hochsitz Eiche", session.server.store().records(Store.LOCATIONS).single()["name"].asString)

        val dashboard = ApiDashboardService(session.user)
        assertEquals(listOf("Hochsitz Eiche"), await(dashboard.fetchDashboard(LatLng(47.8, 12.1))).body()!!.locations.map { it.name })
    }
}
