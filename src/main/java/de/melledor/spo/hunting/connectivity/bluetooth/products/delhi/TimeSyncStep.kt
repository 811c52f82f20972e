/*
 * One sync stage: reads the device's local date-time through the controller and passes it to
 * TimeSyncApply along with settingsId and the incoming sync data.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

internal class TimeSyncStep(
    private val controller: DelhiBleController,
    private val settingsId: Int
) : (DelhiSyncData) -> Single<DelhiSyncData> {

    override fun invoke(data: DelhiSyncData): Single<DelhiSyncData> =
        controller.readLocalDateTime().map(TimeSyncApply(controller, settingsId, data))

}
