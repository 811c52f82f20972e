/*
 * Caches news feed entries in the "newsfeed.entry" group, read back through the "date" ordering,
 * with a CacheBuffer that reloads through getFeeds. Clearing removes the rows and resets the
 * buffer's fetch time. Diary lookups reuse the full feed list instead of a query of their own.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.news.models.NewsFeedApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.INewsFeedCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

class NewsFeedCache @Inject constructor(
    dbProvider: CacheDbProvider
) : CacheGroup<NewsFeedApiModel>(dbProvider), INewsFeedCache {
    override fun clear() {
        removeQueryResults(
            createQuery("newsfeed.entry", null, null, false))
        // Kept next to the row removal so the buffer's timestamp is reset whenever the feed data
        // is dropped.
        buffer.lastFetchMillis = 0
    }

    override val buffer = CacheBuffer<List<de.melledor.spo.hunting.news.models.NewsFeedApiModel>> { getFeeds() }

    override fun getFeeds(): List<NewsFeedApiModel> = queryEntries(
        createQuery("newsfeed.entry", Int.MAX_VALUE, "date", true),
        de.melledor.spo.hunting.news.models.NewsFeedApiModel::class.java
    )

    /**
     * Loads every feed and scans it linearly; the first feed whose diary entry has this id wins,
     * and the result is null when no feed matches or a feed has no diary entry.
     */
    override fun getDiaryByFeedId(id: Long): DiaryApiModel? = getFeeds().firstOrNull { it.diaryEntry?.id == id }?.diaryEntry
}
