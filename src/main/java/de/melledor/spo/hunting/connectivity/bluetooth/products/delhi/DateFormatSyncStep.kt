/*
 * One sync stage that reads the date-format characteristic directly from the underlying BLE
 * controller, turns its bytes into an Int, maps that to a DelhiDateFormat and merges it into the
 * incoming sync data.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDateFormat
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

import java.util.UUID

internal class DateFormatSyncStep(
    private val controller: DelhiBleController
) : (DelhiSyncData) -> Single<DelhiSyncData> {

    override fun invoke(data: DelhiSyncData): Single<DelhiSyncData> =
        controller.bleController
            .readCharacteristic(UUID.fromString(DelhiCharacteristics.Product.dateFormat))
            .map { DelhiDateFormat.getInstance(it.bytesToInt()) }
            .map(DateFormatSyncApply(data))

}
