/*
 * One sync stage: reads the GPS-enabled flag through the controller and folds it into the incoming
 * DelhiSyncData with GpsSyncApply.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

internal class GpsSyncStep(
    private val controller: DelhiBleController
) : (DelhiSyncData) -> Single<DelhiSyncData> {

    override fun invoke(data: DelhiSyncData): Single<DelhiSyncData> =
        controller.readGPSEnabled(true).map(GpsSyncApply(data))

}
