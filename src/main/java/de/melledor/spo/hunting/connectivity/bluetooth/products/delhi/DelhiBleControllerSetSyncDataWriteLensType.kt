/*
 * Sends the product settings' lens id to the lens type characteristic, ignoring its Int input.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLens
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteLensType(
    private val controller: DelhiBleController,
    private val syncData: DelhiSyncData,
) : Function1<Int, Single<DelhiLens>> {
    override fun invoke(it: Int): Single<DelhiLens> {
        // toByte keeps only the low eight bits of the id, so 300 would go out as 44;
        // WriteLensType1.instance maps the write result to the DelhiLens that the date format
        // writer takes.
        return controller.bleController
            .writeCharacteristic(DelhiCharacteristics.Product.LENS_TYPE, byteArrayOf(syncData.delhiProductSettingsModel.lens.id.toByte()))
            .map(WriteLensType1.instance)
    }
}
