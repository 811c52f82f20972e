/*
 * Stores a fetched diary list in the diary cache and returns the cache's whole list of diaries in
 * place of the raw result.
 */
package de.melledor.spo.hunting.diary.services

import de.melledor.spo.hunting.diary.models.api.DiaryApiModel

internal class DiaryListCacheRefresh constructor(private val diaryService: DiaryService) :
    Function1<List<DiaryApiModel>, List<DiaryApiModel>> {
    override fun invoke(result: List<DiaryApiModel>): List<DiaryApiModel> {
        diaryService.diaryCache.storeAll(result)
        return diaryService.diaryCache.getDiaries()
    }
}
