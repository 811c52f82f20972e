/*
 * Declares a cache contract for diary API models. It offers whole-list reads and replacement,
 * paged reads, lookup by Long id, and single-diary store, update and remove. It also has a clear
 * call and a buffer over the full list.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer

interface IDiaryCache {
    fun storeDiary(diary: DiaryApiModel?)

    fun updateDiary(diary: DiaryApiModel)

    fun getDiaries(): List<DiaryApiModel>

    fun storeAll(item: List<DiaryApiModel>)

    fun clear()

    val buffer: CacheBuffer<List<DiaryApiModel>>

    fun removeDiary(diary: DiaryApiModel?)

    fun getDiariesPage(page: Int): List<DiaryApiModel>

    fun getDiaryById(id: Long): DiaryApiModel?
}
