/*
 * Robolectric tests that store locations through one LocationCache and then read them through
 * objects built on a new CacheDbProvider over the same application context. LocationCache.getPage
 * must return the stored names, and DashboardOfflineCache.data() must list them as updated and not
 * as deleted.
 */
package de.melledor.spo.hunting.shared.data.cache

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import de.melledor.spo.hunting.dashboard.models.LocationApiModel
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The offline caches keep what the app stores in them across a restart of the cache database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineCacheTest {

    @Test
    fun storedLocationsAreReadBackAfterARestart() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // This provider is used only for the write; the read below builds another CacheDbProvider
        // over the same context.
        LocationCache(CacheDbProvider(app)).storeAll(listOf(location(7, "Hochsitz"), location(8, "Waldrand")))

        val restarted = LocationCache(CacheDbProvider(app))

        // The names are compared as sets, so the order getPage returns is not checked; a page size
        // of 10 leaves room for both stored locations.
        assertEquals(setOf("Hochsitz", "Waldrand"), restarted.getPage(10).map { it.name }.toSet())
    }

    @Test
    fun cachedLocationIsSyncedAsKeptNotDeleted() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        LocationCache(CacheDbProvider(app)).storeAll(listOf(location(7, "Hochsitz")))

        val queued = DashboardOfflineCache(CacheDbProvider(app)).data().locations

        assertEquals(listOf("Hochsitz"), queued.updated.map { it.name })
        assertEquals(emptyList<String>(), queued.deleted.map { it.name })
    }

    /**
     * Only id, name and the current time are set; every other field keeps the value a new
     * LocationApiModel starts with.
     */
    private fun location(id: Long, name: String) = LocationApiModel().apply {
        locationId = id
        this.name = name
        date = DateTime.now()
    }
}
