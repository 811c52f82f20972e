/*
 * One sync stage: reads the status LED brightness through the controller and merges it into the
 * incoming DelhiSyncData with BrightnessSyncApply; a failed read fails the returned Single.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

internal class BrightnessSyncStep(
    private val controller: DelhiBleController
) : (DelhiSyncData) -> Single<DelhiSyncData> {

    override fun invoke(data: DelhiSyncData): Single<DelhiSyncData> =
        controller.readBrightnessLevelStatusLED(true).map(BrightnessSyncApply(data))

}
