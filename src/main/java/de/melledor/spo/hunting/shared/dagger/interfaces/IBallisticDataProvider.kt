/*
 * Declares synchronous lookups of ballistic reference data: riflescopes, reticles, calibers,
 * ammunition producers and bullets. Unlike the API services, these methods return results
 * directly, either as maps keyed by Long id or as nullable single models.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoProducerModel
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType
import de.melledor.spo.hunting.ballistic.models.riflescopes.ReticleInfoModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.ReticleModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.RiflescopeDatabaseModel

interface IBallisticDataProvider {
    fun getRiflescope(id: Long): RiflescopeDatabaseModel?
    fun getRiflescopes(): Map<Long, RiflescopeDatabaseModel>
    /**
     * Takes an ammunition type and a nullable entry id; getBullets also takes a nullable producer
     * id.
     */
    fun getCalibers(type: AmmunitionType, entryId: Long?): Map<Long, AmmoCaliberModel>
    fun getProducers(type: AmmunitionType): Map<Long, AmmoProducerModel>
    fun getBullets(
        type: AmmunitionType,
        entryId: Long?,
        producerId: Long?
    ): Map<Long, BulletModel>

    /**
     * Looks a reticle up from an info model rather than from an id, and may return null.
     */
    fun getReticle(info: ReticleInfoModel): ReticleModel?
}
