/*
 * One sync stage that reads the time-format characteristic directly from the underlying BLE
 * controller, turns its bytes into an Int, maps that to a DelhiTimeFormat and merges it into the
 * incoming sync data.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeFormat

import io.reactivex.Single

import java.util.UUID

internal class TimeFormatSyncStep(
    private val controller: DelhiBleController
) : (DelhiSyncData) -> Single<DelhiSyncData> {

    override fun invoke(data: DelhiSyncData): Single<DelhiSyncData> =
        controller.bleController
            .readCharacteristic(UUID.fromString(DelhiCharacteristics.Product.timeFormat))
            .map { DelhiTimeFormat.getInstance(it.bytesToInt()) }
            .map(TimeFormatSyncApply(data))

}
