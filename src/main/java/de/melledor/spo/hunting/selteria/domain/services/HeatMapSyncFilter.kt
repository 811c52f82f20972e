/*
 * A jdeferred DoneFilter for a resolved heat map result: it saves the result's timestamp for the
 * ground, caches the points and passes the result through unchanged.
 */
package de.melledor.spo.hunting.selteria.domain.services

import de.melledor.spo.hunting.selteria.api.models.HeatMapApiModel
import de.melledor.spo.hunting.selteria.api.models.mapToDomain
import org.jdeferred.DoneFilter

internal class HeatMapSyncFilter constructor(
    private val service: SelteRiaService,
    private val groundId: Long,
    private val heatMapApiModel: HeatMapApiModel
) : DoneFilter<HeatMapApiModel, HeatMapApiModel> {

    override fun filterDone(heatMapResult: HeatMapApiModel): HeatMapApiModel {

        // store previous & updated points
        service.timeStampProvider.putTimeStamp(groundId, heatMapResult.timestamp)
        // The constructor's model is stored first, then the result's points, both mapped for
        // groundId with the flag false.
        service.userLocationCache.storeEntries(heatMapApiModel.mapToDomain(groundId), false)
        service.userLocationCache.storeEntries(heatMapResult.mapToDomain(groundId), false)

        return heatMapResult
    }
}
