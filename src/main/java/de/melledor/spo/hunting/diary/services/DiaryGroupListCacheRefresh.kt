/*
 * Stores a fetched diary group list in the group cache and returns the cache's whole group list in
 * place of the raw result.
 */
package de.melledor.spo.hunting.diary.services

import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel

internal class DiaryGroupListCacheRefresh constructor(private val diaryService: DiaryService) :
    Function1<List<DiaryGroupApiModel>, List<DiaryGroupApiModel>> {
    override fun invoke(result: List<DiaryGroupApiModel>): List<DiaryGroupApiModel> {
        diaryService.diaryGroupsCache.storeAll(result)
        return diaryService.diaryGroupsCache.getGroups()
    }
}
