/*
 * Holds one diary entry as Gson reads and writes it, and lets the cache treat it as an ICacheEntry
 * through the overridden id, syncId, deleted, offline, documentType and date members. Nested
 * models carry the animal, shot, position, weather, group, ground, product, profile and sharing
 * data. Timestamps go through GsonUnixDateAdapter, and the entry type decodes from the numeric
 * codes declared on DiaryEntryType.
 */
package de.melledor.spo.hunting.diary.models.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import de.melledor.spo.hunting.diary.enums.JournalEntryHuntingType
import de.melledor.spo.hunting.diary.models.DiaryAnimalModel
import de.melledor.spo.hunting.diary.models.DiaryPositionModel
import de.melledor.spo.hunting.diary.models.DiaryWeatherModel
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import de.melledor.spo.hunting.news.models.NewsCommentApiModel
import de.melledor.spo.hunting.products.models.api.MyProductsApiModel
import de.melledor.spo.hunting.shared.models.api.SharingMemberApiModel
import de.melledor.spo.hunting.shared.models.api.UserInfoApiModel
import org.joda.time.DateTime
import java.util.UUID

class DiaryApiModel : ICacheEntry {
  @SerializedName("animal")
  var animalModel: DiaryAnimalModel? = null

  /**
   * Read and written by GsonUnixDateAdapter rather than Gson's default date handling; this holds
   * for modified and entryDate too.
   */
  @JsonAdapter(GsonUnixDateAdapter::class)
  var created: DateTime? = null

  override var deleted: Boolean = false

  @JsonAdapter(GsonUnixDateAdapter::class)
  @SerializedName("date")
  var entryDate: DateTime? = null

  @SerializedName("type")
  var entryType: DiaryEntryType? = null

  @SerializedName("groups")
  var groups: DiaryGroupsApiModel? = null

  @SerializedName("ground")
  var huntingGround: DiaryHuntingGroundApiModel? = null

  @SerializedName("hunt")
  var huntingType: JournalEntryHuntingType? = null
  override var id: Long = 0

  @SerializedName("isFavorite")
  var isFavorite: Boolean? = null
  var isLiked: Boolean? = null

  @SerializedName("members")
  var members: List<SharingMemberApiModel>? = null

  @JsonAdapter(GsonUnixDateAdapter::class)
  var modified: DateTime? = null

  @SerializedName("notes")
  var notes: String? = null
  override var offline: Boolean = false
  var owner: UserInfoApiModel? = null

  @SerializedName("position")
  var positionModel: DiaryPositionModel? = null

  @SerializedName("products")
  var products: MyProductsApiModel? = null

  @SerializedName("profile")
  var profileModel: DiaryProfileApiModel? = null

  @SerializedName("shot")
  var shotModel: DiaryShotApiModel? = null

  @SerializedName("weather")
  var weatherModel: DiaryWeatherModel? = null

  @SerializedName("isShared")
  var isShared: Boolean? = false

  @SerializedName("isOwn")
  var isOwn: Boolean? = false

  /**
   * No SerializedName, so the JSON key is the property name itself.
   */
  var comments: List<NewsCommentApiModel> = listOf()

  /**
   * Each new instance gets a random UUID; a syncId found in the JSON replaces it on
   * deserialization.
   */
  override var syncId: String = UUID.randomUUID()
    .toString()

  override val documentType: String = "diary.entry"

  /**
   * With no created time this yields the current time, so two reads can differ.
   */
  override val date: DateTime
    get() = created ?: DateTime.now()
}
