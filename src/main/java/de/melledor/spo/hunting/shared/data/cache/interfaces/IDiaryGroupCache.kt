package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer

interface IDiaryGroupCache {
    fun removeDiaryGroup(group: DiaryGroupApiModel)

    fun updateGroup(group: DiaryGroupApiModel)

    /**
     * Elements of the returned list are nullable, so callers must skip null entries.
     */
    fun getGroups(): MutableList<DiaryGroupApiModel?>

    fun storeAll(item: List<DiaryGroupApiModel>)

    fun clear()

    val buffer: CacheBuffer<MutableList<DiaryGroupApiModel?>>

    fun storeDiaryGroup(group: DiaryGroupApiModel)

    fun saveGroup(diaryGroup: DiaryGroupApiModel)
}
