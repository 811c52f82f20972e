/*
 * Reads the contrast level from the device and maps it through ContrastApplier. If the read
 * errors, the Single errors and syncData is not changed.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

internal class ContrastSync(private val bleController: DelhiBleController) :
    (DelhiSyncData) -> Single<DelhiSyncData>
{
    override fun invoke(syncData: DelhiSyncData): Single<DelhiSyncData>
    {
        return bleController.readContrastLevel(true).map(
            ContrastApplier(syncData)
        )
    }
}
