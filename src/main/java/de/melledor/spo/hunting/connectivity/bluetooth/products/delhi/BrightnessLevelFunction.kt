/*
 * Reads the brightness level through the controller with the stored flag; the sync data argument
 * is not used.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class BrightnessLevelFunction(private val controller: DelhiBleController, private val enabled: Boolean) :
        (DelhiSyncData) -> Single<Int> {
    override fun invoke(syncData: DelhiSyncData): Single<Int> = controller.readBrightnessLevel(enabled)
}
