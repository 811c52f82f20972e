/*
 * Declares a news cache that reads, replaces or clears the whole list of news API models.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.news.models.NewsApiModel

interface INewsCache {
    fun getNews(): List<NewsApiModel>

    fun storeAll(item: List<NewsApiModel>)

    fun clear()
}
