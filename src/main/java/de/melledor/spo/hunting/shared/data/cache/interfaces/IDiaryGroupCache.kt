/*
 * Declares a cache contract for diary group API models. It reads and replaces the whole list,
 * stores, saves or removes one group, and clears. A buffer covers the full group list.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer

interface IDiaryGroupCache {
    fun removeDiaryGroup(group: DiaryGroupApiModel?)

    fun getGroups(): List<DiaryGroupApiModel>

    fun storeAll(item: List<DiaryGroupApiModel>)

    fun clear()

    val buffer: CacheBuffer<List<DiaryGroupApiModel>>

    fun storeDiaryGroup(group: DiaryGroupApiModel?)

    fun saveGroup(diaryGroup: DiaryGroupApiModel)
}
