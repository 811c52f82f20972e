/*
 * Caches diary groups of type "diary.group" through the CacheGroup helpers, and fills its
 * CacheBuffer from getGroups. saveGroup stores single groups and removeDiaryGroup removes them,
 * both with flagged set to true. clear deletes every group of the type before setting the buffer's
 * lastFetchMillis to 0.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDiaryGroupCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider

class DiaryGroupCache(dbProvider: CacheDbProvider) : CacheGroup<DiaryGroupApiModel>(dbProvider), IDiaryGroupCache {

    @Suppress("UNCHECKED_CAST")
    override val buffer: CacheBuffer<List<DiaryGroupApiModel>> = CacheBuffer { getGroups() }

    override fun clear() {
        val deleteQuery = createQuery(documentType = "diary.group", limit = null, orderAttribute = null, descending = false)
        removeQueryResults(deleteQuery)
        buffer.lastFetchMillis = 0L
    }

    override fun saveGroup(model: DiaryGroupApiModel) {
        storeEntryFlagged(model, flagged = true)
    }

    override fun getGroups(): List<DiaryGroupApiModel> {
        // Int.MAX_VALUE as count returns all cached groups, newest first (a new group is put at
        // the top of the list): by "created", which the documents hold ("date" is computed).
        val selectQuery = createQuery(documentType = "diary.group", limit = Int.MAX_VALUE, orderAttribute = "created", descending = true)
        // filterIsInstance keeps only DiaryGroupApiModel elements, so anything else that
        // queryEntries returns is dropped.
        return queryEntries(selectQuery, DiaryGroupApiModel::class.java).filterIsInstance<DiaryGroupApiModel>()
    }

    override fun removeDiaryGroup(model: DiaryGroupApiModel?) {
        // A null model returns without touching the cache.
        removeEntryFlagged(model ?: return, flagged = true)
    }
}
