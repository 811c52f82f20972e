package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import io.reactivex.SingleSource

internal class DelhiBleControllerGetProfileReadName(val bleController: DelhiBleController, val profileId: Int) : (Boolean) -> SingleSource<String> {

    /**
     * The Boolean input is ignored; it only sequences this read after the step that emitted it.
     */
    override fun invoke(it: Boolean): SingleSource<String> {
        // Reads the profile name characteristic of this profile and converts the raw value to text
        val uuid = DelhiBleController.profileCharacteristicUuid(profileId, DelhiCharacteristics.Product.PROFILE_NAME.uuid)
        return bleController.bleController.readCharacteristic(uuid).map { bytes -> bytes.bytesToUtf8String() }
    }
}
