/*
 * Reads riflescope and reticle records from the database behind a RiflescopeDbProvider and
 * converts them into RiflescopeDatabaseModel and Reticle values. Queries go through the queryView
 * and queryRowById extensions. Each result row is turned into a map with resultToMap, and
 * toRiflescopeModel then builds the nested ASV and reticle lists. Conversion is strict: required
 * fields are cast directly, so one malformed row throws. Each public method catches the exception,
 * logs it with Timber, and returns a partial map or null.
 */
package de.melledor.spo.hunting.shared.data.database

import at.melledor.ballistik_czso.common.MoaAkaDropClickName
import de.melledor.spo.hunting.ballistic.models.constants.AsvEnum
import de.melledor.spo.hunting.ballistic.models.constants.Reticle
import de.melledor.spo.hunting.ballistic.models.riflescopes.AsvModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.ReticleInfoModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.RiflescopeDatabaseModel
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.data.database.interfaces.IRiflescopeDatabase
import de.melledor.spo.hunting.shared.data.database.providers.DatabaseProvider
import de.melledor.spo.hunting.shared.data.database.providers.RiflescopeDbProvider
import de.melledor.spo.hunting.shared.extensions.queryRowById
import de.melledor.spo.hunting.shared.extensions.queryView
import de.melledor.spo.hunting.shared.extensions.resultToMap
import java.util.Locale
import timber.log.Timber

class RiflescopeDatabase(provider: RiflescopeDbProvider) : IRiflescopeDatabase {

  /**
   * The provider is kept under the wider DatabaseProvider type, which is also what getProvider
   * exposes.
   */
  private val provider: DatabaseProvider = provider

  override fun getProvider(): DatabaseProvider = provider

  companion object {
    /**
     * These fallbacks apply when a record has no recommended sight-in distance. Both are 100, but
     * one is in metres and the other in yards.
     */
    private const val DEFAULT_SIGHT_IN_DISTANCE_METRIC_M = 100.0
    private const val DEFAULT_SIGHT_IN_DISTANCE_IMPERIAL_YD = 100.0

    /**
     * Accepts any Number, so a stored 100L becomes 100.0, while a missing value or a non-number
     * gives null.
     */
    private fun Any?.toDouble(): Double? = (this as? Number)?.toDouble()

    /**
     * The id, orderId, riflescope name, asv list and reticles list are all required, and orderId
     * is narrowed from Long to Int.
     */
    private fun Map<String, Any?>.toRiflescopeModel(): RiflescopeDatabaseModel {
      val id: Long = this["id"] as Long
      val orderId = (this["orderId"] as Long).toInt()
      val riflescope: String = this["riflescope"] as String
      // Each ASV entry needs string "name" and "moa" fields, while asvId may be null.
      val asvList = mutableListOf<AsvModel>()
      (this["asv"] as List<MutableMap<String, Any?>>).forEach { asv ->
        val asvEntry = AsvModel(
          asvId = asv["asvId"] as Long?,
          asvSubtype = AsvEnum.getBySerializedName(asv["name"] as String),
          moa =  MoaAkaDropClickName.getBySerializedName(asv["moa"] as String),
          recommendedSidMetric = asv["recommendedSightInDistanceMetric"].toDouble() ?: RiflescopeDatabase.DEFAULT_SIGHT_IN_DISTANCE_METRIC_M,
          recommendedSidImperial = asv["recommendedSightInDistanceImperial"].toDouble() ?: RiflescopeDatabase.DEFAULT_SIGHT_IN_DISTANCE_IMPERIAL_YD,
        )
        asvList.add(asvEntry)
      }

      // The five vertical limits must be numeric; a missing or non-numeric value makes !! throw,
      // which fails the whole riflescope.
      val reticleList = mutableListOf<ReticleInfoModel>()
      (this["reticles"] as List<MutableMap<String, Any?>>).forEach { ret ->
        val reticle = ReticleInfoModel(
          id = ret["id"] as Long,
          reticleId = ret["reticleId"] as Long?,
          moa = MoaAkaDropClickName.getBySerializedName(ret["moa"] as String),
          unit = MeasurementSystem.getBySerializedName(ret["unit"] as String),
          vMaxDevice = ret["vmaxdevice"].toDouble()!!,
          vMinDevice = ret["vmindevice"].toDouble()!!,
          vMaxReal = ret["vmaxreal"].toDouble()!!,
          vMinReal = ret["vminreal"].toDouble()!!,
          vReference = ret["vreference"].toDouble()!!,
          recommendedSidMetric = ret["recommendedSightInDistanceMetric"].toDouble() ?: RiflescopeDatabase.DEFAULT_SIGHT_IN_DISTANCE_METRIC_M,
          recommendedSidImperial = ret["recommendedSightInDistanceImperial"].toDouble() ?: RiflescopeDatabase.DEFAULT_SIGHT_IN_DISTANCE_IMPERIAL_YD,
          name = ret["name"] as String?,
          substensionDimensionsLink = ret["substensionDimensionsLink"] as String?
        )
        reticleList.add(reticle)
      }

      return RiflescopeDatabaseModel(
        id = id,
        orderId = orderId,
        name = riflescope,
        asvs = asvList,
        reticles = reticleList
      )
    }
  }

  /**
   * Entries are keyed by id, so a duplicate id overwrites the earlier entry. On an exception, the
   * rows converted before the failure are still returned.
   */
  override fun getAllRiflescopes(): HashMap<Long, RiflescopeDatabaseModel> {
    val map: HashMap<Long, RiflescopeDatabaseModel> = HashMap()
    try {
      provider.database.queryView("riflescope")
        .execute()
        .forEach {
          val entry = (it.resultToMap() ?: return@forEach)
          val id = entry["id"] as Long
          val item = entry.toRiflescopeModel()
          map[id] = item
        }

      return map
    } catch (e: Exception) {
      Timber.e(e.message)
      return map
    }
  }

  /**
   * Only the first returned row is used, and an empty result gives null.
   */
  override fun getRiflescope(riflescopeId: Long): RiflescopeDatabaseModel? {
    try {
      val queryBuilder = provider.database
        .queryRowById("riflescope", riflescopeId)
        .execute()
        .firstOrNull()
        ?.resultToMap()
        ?.toRiflescopeModel()
      return queryBuilder
    } catch (e: Exception) {
      Timber.e(e.message)
      return null
    }
  }

  /**
   * Maps the row's "reticle" string to a Reticle value. A missing row gives null.
   */
  override fun getReticle(id: Long): Reticle? {
    try {
      val result = provider.database.queryRowById("reticle", id)
          .execute()
          .firstOrNull()
          ?.resultToMap() ?: return null
      return Reticle.getBySerializedName(result["reticle"] as String)
    } catch (e: Exception) {
      Timber.e(e.message)
      return null
    }
  }

  override fun getRiflescopeByName(name: String): RiflescopeDatabaseModel? {
    try {
      // Names are compared case-insensitively and without spaces
      val cleanedName = name.lowercase(Locale.getDefault()).replace(" ", "")
      // Both sides are lowercased with the same default locale, so "Scope X 4-16" matches
      // "scopex4-16". The scan stops at the first match, and a row without a riflescope name
      // throws, which makes the method return null.
      val result = provider.database.queryView("riflescope").execute().firstNotNullOfOrNull { result ->
        result.resultToMap()?.takeIf { map -> (map["riflescope"] as String).lowercase(Locale.getDefault()).replace(" ", "") == cleanedName }?.toRiflescopeModel()
      }
      return result
    } catch (e: Exception) {
      Timber.e(e.message)
      return null
    }
  }


}
