/*
 * Represents a shared ballistic entry as exchanged over JSON, gathering coefficient, scope,
 * ammunition, weather, pictures, products and groups into one record that also serves as an
 * ICacheEntry. Gson fills it through the implicit no-arg constructor, so each default below is set
 * before JSON values overwrite it.
 */
package de.melledor.spo.hunting.ballistic.models.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import de.melledor.spo.hunting.news.models.NewsCommentApiModel
import de.melledor.spo.hunting.shared.models.api.SharingMemberApiModel
import de.melledor.spo.hunting.shared.models.api.UserInfoApiModel

import org.joda.time.DateTime

class BallisticApiModel : ICacheEntry {
  override var id: Long = 0

  var name: String? = null

  @SerializedName("members")
  var members: List<SharingMemberApiModel>? = null

  @SerializedName("ballisticCoefficient")
  var coefficientModel: BallisticApiCoefficientModel? = null

  @SerializedName("scope")
  var scopeModel: BallisticApiScopeModel? = null

  @SerializedName("ammunition")
  var ammunitionModel: BallisticAmmunitionApiModel? = null

  @SerializedName("weather")
  var weatherModel: BallisticApiWeatherModel? = null

  var isLiked: Boolean? = null

  /**
   * GsonUnixDateAdapter converts between JSON and DateTime; without a JSON value the entry keeps
   * the time the object was built.
   */
  @JsonAdapter(GsonUnixDateAdapter::class)
  var created = DateTime.now()

  @JsonAdapter(GsonUnixDateAdapter::class)
  var modified = DateTime.now()

  var isFavorite: Boolean? = null

  @SerializedName("isShared")
  var isShared: Boolean? = false

  @SerializedName("shotPictures")
  var pictures: ShotPicturesApiModel? = null

  var owner: UserInfoApiModel? = null

  @SerializedName("products")
  var products: BallisticProductsApiModel? = null

  override var deleted: Boolean = false

  override var offline: Boolean = false

  var groups: BallisticGroupsApiModel? = null

  /**
   * A fresh random UUID for each instance, replaced when the JSON carries one.
   */
  override var syncId: String = java.util.UUID.randomUUID().toString()

  override val date: DateTime
    get() = created

  /**
   * Fixed type string that marks entries of this class in the cache.
   */
  override val documentType: String
    get() = "ballistic.entry"

  val comments: List<NewsCommentApiModel> = emptyList()

}
