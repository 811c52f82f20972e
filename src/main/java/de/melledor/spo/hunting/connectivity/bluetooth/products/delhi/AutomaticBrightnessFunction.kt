/*
 * Reads the automatic-brightness value through the controller, passing the stored flag; the
 * incoming sync data is ignored.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class AutomaticBrightnessFunction(
    private val controller: DelhiBleController,
    private val enabled: Boolean,
) : (DelhiSyncData) -> Single<Boolean> {
    override fun invoke(syncData: DelhiSyncData): Single<Boolean> = controller.readAutomaticBrightness(enabled)
}
