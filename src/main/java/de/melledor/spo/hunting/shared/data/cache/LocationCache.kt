/*
 * Caches locations of type "location.entry" through CacheGroup, keyed by documentType and id, and
 * reads them back highest date first. The CacheBuffer holds all locations from getPage.
 * updateLocation and deleteLocation remove one location found by locationId. clear deletes every
 * location of the type and sets the buffer's fetch time to 0.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.dashboard.models.LocationApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.ILocationCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

class LocationCache @Inject constructor(dbProvider: CacheDbProvider) : CacheGroup<LocationApiModel>(dbProvider),
        ILocationCache {

    val buffer: CacheBuffer<List<LocationApiModel>> = CacheBuffer { getPage(Int.MAX_VALUE) }

    /**
     * A documentType "x" with id 7 gives the key "x(7)".
     */
    override fun getDocumentKey(entry: LocationApiModel): String = "${entry.documentType}(${entry.id})"

    override fun updateLocation(locationId: Long, updateCache: Boolean) {
        // Reads every cached location and takes the first one whose locationId matches, not its
        // id. When none matches, nothing is removed.
        val oldLocation = getPage(Int.MAX_VALUE).find { locationId == it.locationId } ?: return
        removeEntryFlagged(oldLocation, updateCache)
    }

    override fun clear() {
        val deleteQuery = createQuery("location.entry", null, null, false)
        removeQueryResults(deleteQuery)
        buffer.lastFetchMillis = 0L
    }

    override fun storeAll(entries: List<LocationApiModel>) {
        super.storeAll(entries)
    }

    override fun getPage(size: Int): List<LocationApiModel> {
        val selectQuery = createQuery("location.entry", size, "date", true)
        return queryEntries(selectQuery, LocationApiModel::class.java)
    }

    override fun deleteLocation(locationId: Long) {
        // Deleting is the same removal as updateLocation, always with false.
        updateLocation(locationId, false)
    }
}
