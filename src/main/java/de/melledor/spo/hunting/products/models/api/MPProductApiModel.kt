/*
 * Product entry that Gson fills from JSON and that also serves as a cache entry through
 * ICacheEntry. Its dates go through GsonUnixDateAdapter, and several properties are mapped to JSON
 * keys with names that differ from theirs. Product details start as an empty instance, so nested
 * reads work without JSON input, but an explicit null in the JSON still replaces it.
 */
package de.melledor.spo.hunting.products.models.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import de.melledor.spo.hunting.news.models.NewsCommentApiModel
import de.melledor.spo.hunting.shared.models.api.SharingMemberApiModel
import de.melledor.spo.hunting.shared.models.api.UserInfoApiModel

import java.util.UUID

import org.joda.time.DateTime

open class MPProductApiModel : ICacheEntry {
    @SerializedName("ammunition")
    var ballisticAmmunition: MPAmmunitionApiModel? = null

    @JsonAdapter(GsonUnixDateAdapter::class)
    var created: DateTime? = null
    var dealer: MPDealerModel? = null
    override var deleted: Boolean = false
    override var id: Long = 0L
    var members: List<SharingMemberApiModel>? = null

    @JsonAdapter(GsonUnixDateAdapter::class)
    var modified: DateTime? = null
    var notes: String? = null
    override var offline: Boolean = false
    var owner: UserInfoApiModel? = null

    /**
     * Read from the JSON key date, not purchaseDate.
     */
    @JsonAdapter(GsonUnixDateAdapter::class)
    @SerializedName("date")
    var purchaseDate: DateTime? = null
    var receipt: MyProductReceiptImageModel? = null
    var serialNumber: String? = null

    @SerializedName("product")
    var productDetails: MPProductDetailsApiModel? = MPProductDetailsApiModel()

    /**
     * Falls back to the current time when created is missing, so for such entries the value
     * differs on every read.
     */
    override val date: DateTime
        get() = created ?: DateTime.now()
    override val documentType: String
        get() = "products.entry"

    var isOwnProduct: Boolean? = false

    var isShared: Boolean? = false

    var isLiked: Boolean? = false

    /**
     * A new random UUID is made for each instance, and a syncId present in the JSON overwrites it
     * after construction.
     */
    override var syncId: String = UUID.randomUUID().toString()

    var comments: List<NewsCommentApiModel> = emptyList()
}
