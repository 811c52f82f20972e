/*
 * Wraps readZoomStep as a function taking DelhiSyncData, so the zoom step read can follow a
 * DelhiSyncData step.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.SingleSource

internal class DelhiBleControllerGetProfileReadZoomStep(val bleController: DelhiBleController, val enabled: Boolean) : (DelhiSyncData) -> SingleSource<Float> {

    /**
     * Ignores syncData and forwards the enabled flag.
     */
    override fun invoke(syncData: DelhiSyncData): SingleSource<Float> {
        return bleController.readZoomStep(enabled)
    }
}
