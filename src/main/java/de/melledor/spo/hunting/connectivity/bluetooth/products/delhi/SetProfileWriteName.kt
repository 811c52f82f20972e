/*
 * Writes a profile's name to the device and maps the write result through
 * WriteProfileName.instance to a Single of Boolean. Unlike the other profile writers, it takes a
 * profileId instead of an enabled flag, and it ignores the DelhiSyncData argument.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

import io.reactivex.Single

internal class SetProfileWriteName(
    private val controller: DelhiBleController,
    private val settingsData: DelhiSettingsData,
    private val profileId: Int,
) {

    operator fun invoke(it: DelhiSyncData): Single<Boolean> = controller.run {
        // The target characteristic comes from paletteCharacteristic, built from profileId and the
        // sensorCalibrationKey UUID. The name is encoded with String.toByteArray, which defaults
        // to UTF-8 in Kotlin.
        controller.bleController
            .writeCharacteristic(
                characteristicUuid = DelhiBleController.paletteCharacteristic(
                    profileId,
                    DelhiCharacteristics.Product.sensorCalibrationKey.uuid,
                ),
                bytes = settingsData.name.toByteArray(),
            ).map(WriteProfileName.instance)
    }
}
