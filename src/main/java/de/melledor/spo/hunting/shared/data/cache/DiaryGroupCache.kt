package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel
import de.melledor.spo.hunting.shared.api.services.CallbackDispatcher
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDiaryGroupCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider

class DiaryGroupCache(dbProvider: CacheDbProvider) : CacheGroup<DiaryGroupApiModel>(dbProvider), IDiaryGroupCache {

    override val buffer: CacheBuffer<List<DiaryGroupApiModel>> = CacheBuffer(CallbackDispatcher(28, this))

    override fun clear() {
        // Deletes every row of "diary.group". lastFetchMillis is reset to 0 in the same step, as
        // in the other caches' clear().
        val deleteQuery = createQuery(targetTable = "diary.group", count = null, sortKey = null, sortAsc = false)
        deleteEntries(deleteQuery)
        buffer.lastFetchMillis = 0L
    }

    override fun updateGroup(model: DiaryGroupApiModel) {
        // Both updateGroup and saveGroup pass flagged = true.
        storeEntryFlagged(model, flagged = true)
    }

    override fun getGroups(): List<DiaryGroupApiModel> {
        // Int.MAX_VALUE as count returns all cached groups, sorted by date ascending.
        val selectQuery = createQuery(targetTable = "diary.group", count = Int.MAX_VALUE, sortKey = "date", sortAsc = true)
        return queryEntries(selectQuery, DiaryGroupApiModel::class.java)
    }

    override fun saveGroup(model: DiaryGroupApiModel) {
        removeEntryFlagged(model, flagged = true)
    }
}
