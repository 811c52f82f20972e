/*
 * One sync stage: reads the zoom step as a Float through the controller and merges it into the
 * incoming DelhiSyncData with ZoomModeSyncApply.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

internal class ZoomModeSyncStep(
    private val controller: DelhiBleController
) : (DelhiSyncData) -> Single<DelhiSyncData> {

    override fun invoke(data: DelhiSyncData): Single<DelhiSyncData> =
        controller.readZoomStep(true).map(ZoomModeSyncApply(data))

}
