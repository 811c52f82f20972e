/*
 * Starts a sync from the connection state. It fails when disconnected; otherwise it reads the
 * recording mode characteristic and builds default sync data from it.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.ble.utils.bleExceptions.BleDisconnectedException
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class SyncDataFromConnectionFunction(private val controller: DelhiBleController, private val profileId: Int) :
        (Boolean) -> Single<DelhiSyncData> {
    override fun invoke(isDelhiConnected: Boolean): Single<DelhiSyncData> = when (isDelhiConnected) {
        // The exception is thrown from invoke itself, not returned as an error Single, so it
        // reaches whoever calls invoke.
        false -> throw BleDisconnectedException()
        // The raw characteristic value is converted to a recording mode before
        // DefaultSyncDataFunction builds the data for profileId.
        true -> controller.bleController.readCharacteristic(DelhiCharacteristics.Product.RECORDING_MODE.uuid)
            .map { it.toRecordingMode() }
            .map(DefaultSyncDataFunction(profileId))
    }
}
