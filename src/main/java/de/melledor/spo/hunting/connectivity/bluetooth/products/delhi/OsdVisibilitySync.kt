/*
 * Reads the raw OSD visibility characteristic, decodes it with OsdVisibilityReader, then writes
 * the result with OsdVisibilityApplier. An error at any step ends the Single without changes.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

import java.util.UUID

internal class OsdVisibilitySync(private val bleController: DelhiBleController) :
    (DelhiSyncData) -> Single<DelhiSyncData>
{
    override fun invoke(syncData: DelhiSyncData): Single<DelhiSyncData>
    {
        // UUID.fromString runs when invoke is called, so a malformed string throws at once instead
        // of erroring the Single.
        return bleController.bleController.readCharacteristic(
            UUID.fromString(DelhiCharacteristics.Product.osdElementsVisibility)
        ).map(
            OsdVisibilityReader
        ).map(
            OsdVisibilityApplier(syncData)
        )
    }
}
