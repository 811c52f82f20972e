package de.melledor.spo.hunting.shared.providers

import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoProducerModel
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType
import de.melledor.spo.hunting.ballistic.models.riflescopes.ReticleInfoModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.ReticleModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.RiflescopeDatabaseModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.data.database.interfaces.IAmmunitionDatabase
import de.melledor.spo.hunting.shared.data.database.interfaces.IRiflescopeDatabase

/**
 * Facade over the riflescope and ammunition databases; each call delegates without caching or
 * transformation.
 */
class BallisticDataProvider(
    private val riflescopeDb: IRiflescopeDatabase,
    private val ammoDb: IAmmunitionDatabase
) : IBallisticDataProvider {

    /**
     * A null brandId is passed through unchanged to the database.
     */
    override fun getCalibers(reloading: AmmunitionType, brandId: Long?): Map<Long, AmmoCaliberModel> {
        return ammoDb.getAmmunitionData(reloading, brandId)
    }

    /**
     * Producers come from the database's brand listing.
     */
    override fun getProducers(reloading: AmmunitionType): Map<Long, AmmoProducerModel> {
        return ammoDb.getAmmunitionMap(reloading)
    }

    override fun getBullets(reloading: AmmunitionType, brandId: Long?, caliberId: Long?): Map<Long, BulletModel> {
        return ammoDb.getAmmunitionRange(reloading, brandId, caliberId)
    }

    override fun getRiflescope(id: Long): RiflescopeDatabaseModel? {
        return riflescopeDb.getRiflescope(id)
    }

    override fun getRiflescopes(): Map<Long, RiflescopeDatabaseModel> {
        return riflescopeDb.getAllRiflescopes()
    }

    /**
     * Looks the reticle up by the info's id, then combines both into a ReticleModel; null when the
     * database has none.
     */
    override fun getReticle(reticleInfo: ReticleInfoModel): ReticleModel? {
        return riflescopeDb.getReticle(reticleInfo.id)?.let {
            ReticleModel.fromReticleInfo(
                reticleInfo, it
            )
        }
    }
}
