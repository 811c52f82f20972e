/*
 * Describes a hunting ground as Gson sends and receives it, with each property bound to an
 * explicit JSON key and the created and modified dates handled by GsonUnixDateAdapter. It also
 * implements ICacheEntry, so the same object can be cached: id comes from JSON, while deleted,
 * syncId, offline, date and documentType are set or derived locally.
 */
package de.melledor.spo.hunting.selteria.api.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel
import de.melledor.spo.hunting.shared.models.api.UserInfoApiModel

import java.util.UUID

import org.joda.time.DateTime

/**
 * The JSON key "journal" fills diaryEntries, and "isFavorite" fills isFavourite.
 */
data class HuntingGroundApiModel(
        @SerializedName("id")
        override var id: Long,
        @SerializedName("created")
        @JsonAdapter(GsonUnixDateAdapter::class)
        var created: DateTime? = null,
        @SerializedName("modified")
        @JsonAdapter(GsonUnixDateAdapter::class)
        var modified: DateTime? = null,
        @SerializedName("name")
        val name: String?,
        @SerializedName("isFavorite")
        val isFavourite: Boolean?,
        @SerializedName("groundSizeTotal")
        val groundSizeTotal: Double?,
        @SerializedName("noGoSizeTotal")
        val noGoSizeTotal: Double?,
        @SerializedName("notes")
        val notes: String?,
        @SerializedName("images")
        val images: List<HuntingGroundImageModel>?,
        @SerializedName("messages")
        val messages: List<HuntingGroundMessageApiModel>?,
        @SerializedName("pois")
        val pois: List<HuntingGroundPoiApiModel>?,
        @SerializedName("points")
        val points: List<HuntingGroundAreaPoint>?,
        @SerializedName("areas")
        val areas: List<HuntingGroundAreaApiModel>,
        @SerializedName("journal")
        val diaryEntries: List<HuntingGroundDiaryApiModel>,
        @SerializedName("members")
        val members: List<HuntingGroundMemberApiModel>,
        @SerializedName("owner")
        val owner: UserInfoApiModel?,
        @SerializedName("isOwnGround")
        val isOwnGround: Boolean?,
        @SerializedName("isShared")
        val isShared: Boolean?
) : ICacheEntry {

    // These body properties sit outside the primary constructor, so the data-class equals,
    // hashCode, copy and toString ignore them.
    override var deleted: Boolean = false

    // Each new instance gets a fresh random UUID string unless this value is reassigned.
    override var syncId: String = UUID.randomUUID()
            .toString()

    override var offline: Boolean = false

    // Falls back to the current time when created is null, so the value can differ between reads.
    override val date: DateTime
        get() = created ?: DateTime.now()

    // The same type tag for every hunting ground cache entry.
    override val documentType: String
        get() = "huntingground.entry"
}
