/*
 * Keeps ballistic entries in the cache database under the key held in PRIMARY and reads them back
 * through queries sorted by "date". A CacheBuffer sits in front of the reads, and its loader reads
 * every entry through getAll. Writes and removals go through the flagged helpers of CacheGroup,
 * always with the flag set to true. clear removes the results of a query under PRIMARY and then
 * zeroes the buffer's fetch time, so both the stored entries and the buffered list are reset
 * together.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.ballistic.models.api.BallisticApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider

 class BallisticCache(dbProvider: CacheDbProvider)
    : CacheGroup<BallisticApiModel>(dbProvider), IBallisticCache {

     /**
      * The loader lambda calls getAll, so whatever the buffer holds is the unlimited read rather
      * than a page.
      */
     private val cacheBuffer = CacheBuffer {
         getAll()
     }

     override fun clear() {
         // This query passes no limit and no sort field, unlike the reads below.
         val query = createQuery(PRIMARY, null, null, false)
         removeQueryResults(query)
         // Invalidate the buffered entries
         cacheBuffer.lastFetchMillis = 0L
     }

     override fun getBuffer(): CacheBuffer<List<BallisticApiModel>> = cacheBuffer

     override fun saveEntry(model: BallisticApiModel)
            = storeEntryFlagged(model, true)

     /**
      * Passing Int.MAX_VALUE makes getAll the same query as getPage, only without a practical cap
      * on the count.
      */
     override fun getAll(): List<BallisticApiModel> = getPage(Int.MAX_VALUE)

     override fun getPage(max: Int): List<BallisticApiModel> {
         val query = createQuery(PRIMARY, max, "date", true)
         return queryEntries(query, BallisticApiModel::class.java)
     }

     override fun updateEntry(model: BallisticApiModel)
            = removeEntryFlagged(model, true)

    companion object {
        private const val PRIMARY = "ballistic.entry"
    }

}
