package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

/**
 * Sync step that replaces only the microphone flag. All other incoming sync data is carried over,
 * and a failed read fails the returned Single.
 */
class MicrophoneSyncStep(private val bleController: DelhiBleController) : (DelhiSyncData) -> Single<DelhiSyncData> by { data ->
    // Reads the microphone status characteristic and maps the raw bytes to a flag
    bleController.bleController.readCharacteristic(
        DelhiBleController.characteristicUuid(DelhiCharacteristics.Product.microphoneStatus, true)
    ).map(ReadMicrophoneStatus)
        .map(MicrophoneSyncApply(data))
}
