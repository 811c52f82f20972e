/*
 * Holds one feed card as parsed from JSON: its dates, optional like and comment counts, and
 * optional news, diary, ballistic and product payloads. Like NewsApiModel, it is a cache entry
 * dated by publishDate, but with document type "newsfeed.entry".
 */
package de.melledor.spo.hunting.news.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import de.melledor.spo.hunting.ballistic.models.api.BallisticApiModel
import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import de.melledor.spo.hunting.news.models.consts.FeedCardTypeApi
import de.melledor.spo.hunting.products.models.api.MPProductApiModel
import org.joda.time.DateTime
import java.util.UUID

class NewsFeedApiModel(
    override val id: Long,
    @SerializedName("date") @JsonAdapter(GsonUnixDateAdapter::class) val publishDate: DateTime,
    @JsonAdapter(GsonUnixDateAdapter::class) val created: DateTime,
    @JsonAdapter(GsonUnixDateAdapter::class) val modified: DateTime,
    val type: FeedCardTypeApi?,
    val likesCount: Int?,
    val commentsCount: Int?,
    val news: NewsApiModel?,
    @SerializedName("journalEntry") val diaryEntry: DiaryApiModel?,
    val ballisticProfile: BallisticApiModel?,
    val userProduct: MPProductApiModel?
): ICacheEntry {

    override var deleted: Boolean = false
    override var offline: Boolean = false

    /**
     * A new random UUID is generated per instance, so it differs across parses of the same card.
     */
    override var syncId: String = UUID.randomUUID().toString()
    override val date: DateTime
        get() {
            return publishDate
        }
    override val documentType: String
        get() {
            return "newsfeed.entry"
        }
}
