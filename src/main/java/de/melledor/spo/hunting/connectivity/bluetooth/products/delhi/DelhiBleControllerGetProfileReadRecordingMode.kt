/*
 * Step typed on DelhiSyncData that reads the recording mode straight from the BLE controller,
 * using the profile characteristic for the RECORDING_MODE UUID.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiRecordingMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

/*
    Reads the recording mode characteristic and maps it to a DelhiRecordingMode.
 */
internal class DelhiBleControllerGetProfileReadRecordingMode(
    private val controller: DelhiBleController,
) : (DelhiSyncData) -> Single<DelhiRecordingMode> {

    override fun invoke(syncData: DelhiSyncData): Single<DelhiRecordingMode> {
        // map passes the raw bytes through DelhiBleControllerReadingRecodingModeForProfile1, so an
        // exception thrown while decoding reaches subscribers as an error of the returned Single.
        return controller.bleController.readCharacteristic(
            controller.profileCharacteristic(
                DelhiCharacteristics.Product.RECORDING_MODE.uuid,
                false,
            ),
        ).map(
            DelhiBleControllerReadingRecodingModeForProfile1,
        )
    }
}
