/*
 * Stores ballistic groups under the key held in PRIMARY and reads them back newest first through
 * one unlimited query. The buffer's loader is getGroups, and clear removes the query results
 * before zeroing the buffer's fetch time, so a later read does not rest on the old list. Adding
 * and removing a group both call CacheGroup's flagged helpers with the flag set to true.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.ballistic.models.api.BallisticGroupApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticGroupCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider

 class BallisticGroupCache(
    dbProvider: CacheDbProvider
) : CacheGroup<BallisticGroupApiModel>(dbProvider), IBallisticGroupCache {

     /**
      * Unlike BallisticCache, the buffer is exposed as an overridden property rather than through
      * a getter method.
      */
     override val buffer = CacheBuffer {
         getGroups()
     }

     override fun clear() {
         // This query has no limit and no sort field.
         val query = createQuery(PRIMARY, null, null, false)
         removeQueryResults(query)
         // Invalidate the buffered entries
         buffer.lastFetchMillis = 0L
     }

     /**
      * The flag is always true here, whatever the group holds.
      */
     override fun addGroup(group: BallisticGroupApiModel)
            = storeEntryFlagged(group, true)

     override fun getGroups(): List<BallisticGroupApiModel> {
         // Int.MAX_VALUE as the limit reads all groups in one query, newest first: by "created",
         // which the documents hold ("date" is computed).
         val query = createQuery(PRIMARY, Int.MAX_VALUE, "created", true)
         return queryEntries(query, BallisticGroupApiModel::class.java)
     }

     override fun removeGroup(group: BallisticGroupApiModel)
            = removeEntryFlagged(group, true)

     companion object {
        private const val PRIMARY = "ballistic.group"
    }

}
