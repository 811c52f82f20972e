/*
 * Declares a cache of news feed API models with whole-list read, replacement and clear, and a
 * buffer over the list. It also looks up a diary by Long feed id, possibly null.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.news.models.NewsFeedApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer

interface INewsFeedCache {
    fun getFeeds(): List<NewsFeedApiModel>

    fun storeAll(item: List<NewsFeedApiModel>)

    fun clear()

    val buffer: CacheBuffer<List<NewsFeedApiModel>>

    fun getDiaryByFeedId(feedId: Long): DiaryApiModel?
}
