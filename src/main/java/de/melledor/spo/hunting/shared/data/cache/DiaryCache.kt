package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.shared.api.services.CallbackDispatcher
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDiaryCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider

class DiaryCache(dbProvider: CacheDbProvider) : CacheGroup<DiaryApiModel>(dbProvider), IDiaryCache {

    /**
     * Each diary cache shares one buffer, which clear() resets along with the stored entries.
     */
    override val buffer: CacheBuffer<List<DiaryApiModel>> = CacheBuffer(CallbackDispatcher(27, this))

    override fun clear() {
        // Deletes every row of "diary.entry". lastFetchMillis is then reset to INITIAL_VALUE (0),
        // so the buffer's fetch time starts over with the emptied table.
        val deleteQuery = createQuery(targetTable = "diary.entry", count = null, sortKey = null, sortAsc = false)
        deleteEntries(deleteQuery)
        buffer.lastFetchMillis = INITIAL_VALUE.toLong()
    }

    override fun updateDiary(model: DiaryApiModel) {
        removeEntryFlagged(model, flagged = true)
    }

    /**
     * Int.MAX_VALUE as page size returns every cached diary, oldest date first.
     */
    override fun getDiaries(): List<DiaryApiModel> = getDiariesPage(size = Int.MAX_VALUE)

    override fun getDiariesPage(size: Int): List<DiaryApiModel> {
        val selectQuery = createQuery(targetTable = "diary.entry", count = size, sortKey = "date", sortAsc = true)
        return queryEntries(selectQuery, DiaryApiModel::class.java)
    }

    /**
     * Looks the entry up by the id's decimal string, e.g. 42 becomes "42". Returns null when no
     * entry has that key.
     */
    override fun getDiaryById(diaryID: Long): DiaryApiModel? = getEntry("diary.entry", diaryID.toString(), DiaryApiModel::class.java)

    override fun saveDiary(model: DiaryApiModel) {
        storeEntryFlagged(model, flagged = true)
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

}
