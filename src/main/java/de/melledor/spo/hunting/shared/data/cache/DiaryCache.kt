/*
 * Keeps diary entries of type "diary.entry" in the cache through the CacheGroup helpers. Its
 * CacheBuffer is filled by getDiaries, so it holds every cached entry in ascending date order.
 * clear deletes all entries of the type and then sets the buffer's lastFetchMillis back to
 * INITIAL_VALUE.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDiaryCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider

class DiaryCache(dbProvider: CacheDbProvider) : CacheGroup<DiaryApiModel>(dbProvider), IDiaryCache {

    @Suppress("UNCHECKED_CAST")
    override val buffer: CacheBuffer<List<DiaryApiModel>> = CacheBuffer { getDiaries() }

    override fun clear() {
        val deleteQuery = createQuery(documentType = "diary.entry", limit = null, orderAttribute = null, descending = false)
        removeQueryResults(deleteQuery)
        buffer.lastFetchMillis = INITIAL_VALUE.toLong()
    }

    override fun removeDiary(model: DiaryApiModel?) {
        // A null model returns before any removal is made.
        removeEntryFlagged(model ?: return, flagged = true)
    }

    override fun getDiaries(): List<DiaryApiModel> = getDiariesPage(size = Int.MAX_VALUE)

    override fun getDiariesPage(size: Int): List<DiaryApiModel> {
        val selectQuery = createQuery(documentType = "diary.entry", limit = size, orderAttribute = "date", descending = false)
        // getDiaries passes Int.MAX_VALUE as size, which sets no practical limit. filterIsInstance
        // drops any element that is not a DiaryApiModel.
        return queryEntries(selectQuery, DiaryApiModel::class.java).filterIsInstance<DiaryApiModel>()
    }

    /**
     * The lookup key is the id as a decimal string within "diary.entry", so 42L is looked up as
     * "42".
     */
    override fun getDiaryById(diaryID: Long): DiaryApiModel? = getEntry("diary.entry", diaryID.toString(), DiaryApiModel::class.java)

    override fun updateDiary(model: DiaryApiModel) {
        storeEntryFlagged(model, flagged = true)
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

}
