/*
 * Reads factory or handmade ammunition reference data from the ammunition database and returns it
 * as maps keyed by row id. Each query method filters on the reloading flag, which is true only for
 * AmmunitionType.Handmade, and may narrow the filter by brand or caliber id. It then runs the
 * filter against a named view (caliber, brand or bullet) and turns each result row into a model.
 * Any exception is logged and ends the query, so callers get whatever was collected up to that
 * point, possibly an empty map.
 */
package de.melledor.spo.hunting.shared.data.database

import android.util.Log
import at.melledor.ballistik_czso.consts.BallisticBC
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoProducerModel
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType
import de.melledor.spo.hunting.shared.data.database.interfaces.IAmmunitionDatabase
import de.melledor.spo.hunting.shared.data.database.providers.AmmoDbProvider
import de.melledor.spo.hunting.shared.data.database.providers.DatabaseProvider
import de.melledor.spo.hunting.shared.extensions.getViewWhere
import de.melledor.spo.hunting.shared.extensions.propertyEqualTo
import de.melledor.spo.hunting.shared.extensions.propertyIs
import de.melledor.spo.hunting.shared.extensions.toValueMap

class AmmunitionDatabase(
    provider: AmmoDbProvider
) :
    IAmmunitionDatabase {

    /**
     * Kept as the general DatabaseProvider type so getProvider can return it through the
     * interface.
     */
    private val provider: DatabaseProvider = provider

    override fun getProvider(): DatabaseProvider = provider

    override fun getAmmunitionData(
        ammoType: AmmunitionType,
        brandId: Long?
    ): HashMap<Long, AmmoCaliberModel> {
        // A later row with the same id replaces the earlier one, because HashMap.put overwrites.
        val map = HashMap<Long, AmmoCaliberModel>()
        var expr =
            "reloading" propertyIs (ammoType == AmmunitionType.Handmade)
        if (brandId != null) {
            expr = expr.and(propertyEqualTo(brandId, "brandId"))
        }

        try {
            provider.database.getViewWhere("caliber", expr).execute().forEach {
                // return@forEach leaves only this row's lambda, so a row whose id is not a Long or
                // whose description is not a String is skipped and the loop goes on.
                it.toValueMap()?.let { item ->
                    val ammunition = AmmoCaliberModel(
                        item["id"] as? Long ?: return@forEach,
                        item["description"] as? String ?: return@forEach
                    )
                    // Models without an id are not stored.
                    ammunition.id?.let { it1 -> map.put(it1, ammunition) }
                }
            }
        } catch (ex: Exception) {
            Log.e(tag, ex.message ?: "")
        }
        return map
    }

    override fun getAmmunitionMap(ammoType: AmmunitionType): HashMap<Long, AmmoProducerModel> {
        val map = HashMap<Long, AmmoProducerModel>()

        val expr =
            "reloading" propertyIs (ammoType == AmmunitionType.Handmade)


        try {
            provider.database.getViewWhere("brand", expr).execute().forEach {
                it.toValueMap()?.let { item ->
                    val ammunition = AmmoProducerModel(
                        item["id"] as? Long ?: return@forEach,
                        item["manufacturer"] as? String ?: return@forEach
                    )
                    ammunition.id?.let { it1 -> map.put(it1, ammunition) }
                }
            }
        } catch (ex: Exception) {
            Log.e(tag, ex.message ?: "")
        }
        return map
    }

    override fun getAmmunitionRange(
        ammoType: AmmunitionType,
        brandId: Long?,
        caliberId: Long?
    ): HashMap<Long, BulletModel> {
        val map = HashMap<Long, BulletModel>()

        // The criteria are joined with and, so passing both ids yields bullets that match the
        // reloading flag, the brand and the caliber together; a null id leaves that criterion out.
        var expr =
            "reloading" propertyIs (ammoType == AmmunitionType.Handmade)
        if (brandId != null) {
            expr = expr.and(propertyEqualTo(brandId, "brandId"))
        }
        if (caliberId != null) {
            expr = expr.and(propertyEqualTo(caliberId, "caliberId"))
        }


        try {
            provider.database.getViewWhere("bullet", expr).execute().forEach {
                it.toValueMap()?.let { item ->
                    val model = createBulletModel(item)
                    model.id?.let { it1 -> map.put(it1, model) }
                }
            }
        } catch (ex: Exception) {
            Log.e(tag, ex.message ?: "")
        }
        return map
    }

    companion object {
        private val tag = AmmunitionDatabase::class.java.simpleName
        /**
         * Accepts any numeric column type, so a stored integer weight of 150 becomes 150.0; a
         * non-number gives null.
         */
        private fun Any?.toDoubleOrNull() = (this as? Number)?.toDouble()

        /**
         * Unlike the caliber and brand readers, these casts are hard: a missing or mistyped column
         * throws into the catch in getAmmunitionRange, and no further bullets are read. gtype must
         * match a BallisticBC constant name exactly, or valueOf throws.
         */
        private fun createBulletModel(item: Map<String, Any?>) = BulletModel().also { model ->
            model.id = item["id"] as Long
            model.name = item["name"] as String
            model.descriptionText = item["description"] as String
            model.weight = item["weight"].toDoubleOrNull() as Double
            model.initialSpeed = item["v0"].toDoubleOrNull() as Double
            model.diameter = item["diameter"].toDoubleOrNull() as Double
            model.bcValue = item["bc"].toDoubleOrNull() as Double
            model.gxNumber = BallisticBC.valueOf(item["gtype"] as String)
        }

    }
}
