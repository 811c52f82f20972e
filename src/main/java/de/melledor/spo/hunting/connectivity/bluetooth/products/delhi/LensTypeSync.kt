/*
 * Reads the raw lens type characteristic, decodes it with LensTypeReader, then writes the result
 * with LensTypeApplier. A failure at any step errors the Single.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

internal class LensTypeSync(private val bleController: DelhiBleController) :
    (DelhiSyncData) -> Single<DelhiSyncData>
{
    override fun invoke(syncData: DelhiSyncData): Single<DelhiSyncData>
    {
        // The characteristic constant is passed directly, without the UUID.fromString parsing used
        // by the language and OSD reads.
        return bleController.bleController.readCharacteristic(DelhiCharacteristics.Product.LENS_TYPE).map(
            LensTypeReader
        ).map(
            LensTypeApplier(syncData)
        )
    }
}
