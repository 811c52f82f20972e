/*
 * Holds one news entry as parsed from JSON and exposes it as a cache entry. publishDate serves as
 * the cache date, and the document type is fixed.
 */
package de.melledor.spo.hunting.news.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import org.joda.time.DateTime
import java.util.UUID

class NewsApiModel(
    override val id: Long,
    @SerializedName("date") @JsonAdapter(GsonUnixDateAdapter::class) val publishDate: DateTime,
    @JsonAdapter(GsonUnixDateAdapter::class) val modified: DateTime,
    @JsonAdapter(GsonUnixDateAdapter::class) val created: DateTime,
    val contentType: NewsContentType,
    val images: List<NewsImageModel>?,
    val translations: List<NewsContentModel>
) : ICacheEntry {
    override var deleted: Boolean = false
    override var offline: Boolean = false

    /**
     * Each construction draws a fresh random UUID, so two instances with the same id get different
     * syncIds.
     */
    override var syncId: String = UUID.randomUUID().toString()

    override val date: DateTime
        get() {
            return publishDate
        }
    override val documentType: String
        get() {
            return "news.entry"
        }
}
