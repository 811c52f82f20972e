/*
 * One sync stage: reads the zoom behaviour for the given address through the controller and merges
 * it into the incoming DelhiSyncData with ZoomBehaviourSyncApply.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

internal class ZoomBehaviourSyncStep(
    private val controller: DelhiBleController,
    private val address: String
) : (DelhiSyncData) -> Single<DelhiSyncData> {

    override fun invoke(data: DelhiSyncData): Single<DelhiSyncData> =
        controller.readZoomBehaviour(address, true).map(ZoomBehaviourSyncApply(data))

}
