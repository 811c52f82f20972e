/*
 * Reads the contrast level through the controller with the stored flag, ignoring the sync data
 * argument.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class ContrastLevelFunction(private val controller: DelhiBleController, private val enabled: Boolean) :
        (DelhiSyncData) -> Single<Int> {
    override fun invoke(syncData: DelhiSyncData): Single<Int> = controller.readContrastLevel(enabled)
}
