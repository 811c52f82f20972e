/*
 * Stores news items in the "news.entry" group and reads them back ordered by the "date" column. A
 * CacheBuffer loads through getNews, and clear() removes all news rows and resets that buffer's
 * fetch time together.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

class NewsCache @Inject constructor(
    dbProvider: CacheDbProvider
) : CacheGroup<de.melledor.spo.hunting.news.models.NewsApiModel>(dbProvider),
    de.melledor.spo.hunting.shared.data.cache.interfaces.INewsCache {
    override fun clear() {
        removeQueryResults(
            createQuery("news.entry", null, null, false))
        // Uses the buffer property declared below; it is initialised at construction, before any
        // call to clear() can happen.
        buffer.lastFetchMillis = 0
    }

    val buffer = CacheBuffer<List<de.melledor.spo.hunting.news.models.NewsApiModel>> {
        getNews()
    }

    /**
     * Passes Int.MAX_VALUE as the second query argument, and "date" with true as ordering
     * arguments.
     */
    override fun getNews() = queryEntries(
        createQuery("news.entry", Int.MAX_VALUE, "date", true),
        de.melledor.spo.hunting.news.models.NewsApiModel::class.java
    )
}
