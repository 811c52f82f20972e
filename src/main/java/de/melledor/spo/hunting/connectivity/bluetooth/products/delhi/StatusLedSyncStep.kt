/*
 * One sync stage: reads the status LED state through the controller and merges the result into the
 * incoming DelhiSyncData with StatusLedSyncApply.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

internal class StatusLedSyncStep(
    private val controller: DelhiBleController
) : (DelhiSyncData) -> Single<DelhiSyncData> {

    override fun invoke(data: DelhiSyncData): Single<DelhiSyncData> =
        controller.readStatusLED(true).map(StatusLedSyncApply(data))

}
