/*
 * Reads the colour scheme with the flag fixed to true, then merges the mode into the incoming sync
 * data.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class ColorSchemeSyncFunction(private val controller: DelhiBleController) : (DelhiSyncData) -> Single<DelhiSyncData> {
    override fun invoke(syncData: DelhiSyncData): Single<DelhiSyncData> = controller.readColorScheme(true).map(
        ColorSchemeSettingFunction(syncData)
    )
}
