/*
 * Reads the raw language characteristic, decodes it with LanguageReader, then writes the result
 * into the sync data with LanguageApplier.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

import java.util.UUID

internal class LanguageSync(private val bleController: DelhiBleController) :
    (DelhiSyncData) -> Single<DelhiSyncData>
{
    override fun invoke(syncData: DelhiSyncData): Single<DelhiSyncData>
    {
        // UUID.fromString runs when invoke is called, so a malformed characteristic string throws
        // here instead of erroring the Single.
        return bleController.bleController.readCharacteristic(
            UUID.fromString(DelhiCharacteristics.Product.language)
        ).map(
            LanguageReader
        ).map(
            LanguageApplier(syncData)
        )
    }
}
