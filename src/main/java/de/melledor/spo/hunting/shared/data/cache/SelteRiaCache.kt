package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.shared.api.services.CallbackDispatcher
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.ISelteRiaCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider

class SelteRiaCache(dbProvider: CacheDbProvider) : CacheGroup<HuntingGroundApiModel>(dbProvider), ISelteRiaCache {

    override val buffer: CacheBuffer<List<HuntingGroundApiModel>> = CacheBuffer(CallbackDispatcher(29, this) as CacheBuffer.CacheFunction<List<HuntingGroundApiModel>>)

    override fun clear() {
        // Deletes every row of "huntingground.entry".
        val deleteQuery = createQuery("huntingground.entry", null, null, false)
        removeQueryResults(deleteQuery)
    }

    override fun getGrounds(): List<HuntingGroundApiModel> {
        // Int.MAX_VALUE as count returns all cached grounds, sorted by date ascending.
        val selectQuery = createQuery("huntingground.entry", Int.MAX_VALUE, "date", true)
        return queryEntries(selectQuery, HuntingGroundApiModel::class.java)
    }

    override fun getGroundById(groundId: Long): HuntingGroundApiModel? {
        // Loads every cached ground and scans it for the id, so the cost grows with the cache
        // size. Returns null when nothing matches.
        return getGrounds().firstOrNull { it.id == groundId }
    }

    override fun saveBatch(entries: List<HuntingGroundApiModel>, updateCache: Boolean) {
        // updateCache is passed to storeEntries unchanged.
        storeEntries(entries, updateCache)
    }
}
