/*
 * Writes the general recording mode from the sync data to the plain RECORDING_MODE characteristic,
 * but only when told the device is connected. The device's reply is mapped back to a
 * DelhiRecordingMode.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.ble.utils.bleExceptions.BleDisconnectedException
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiRecordingMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

internal class SyncRecordingModeWriter(
    private val controller: DelhiBleController,
    private val syncData: DelhiSyncData
) : (Boolean) -> Single<DelhiRecordingMode> {
    /**
     * PHOTO_MODE is sent as true and any other mode as false.
     */
    override operator fun invoke(isDelhiConnected: Boolean): Single<DelhiRecordingMode> = if (isDelhiConnected) {
        val recordingMode = syncData.delhiGeneralSettingsModel.recordingMode
        controller.bleController
            .writeCharacteristic(
                DelhiCharacteristics.Product.RECORDING_MODE,
                booleanToBytes(recordingMode == DelhiRecordingMode.PHOTO_MODE)
            )
            .map { it.toRecordingMode() }
    } else {
        // This throws straight out of invoke when it is called, rather than returning a Single
        // that fails.
        throw BleDisconnectedException()
    }

}
