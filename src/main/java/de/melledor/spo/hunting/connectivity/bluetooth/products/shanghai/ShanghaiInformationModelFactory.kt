/*
 * Builds a Shanghai device model from a software string and the name of the controller's current
 * Bluetooth device.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

class ShanghaiInformationModelFactory(private val controller: ShanghaiBleController) :
    Function1<String, ShanghaiBleModel> {

    override fun invoke(software: String): ShanghaiBleModel {

        // Falls back to "NoData" when the controller holds no device or the device's name is null.
        val deviceName = controller.bleDevice?.name
            ?: "NoData"

        return ShanghaiBleModel(
                deviceName,
                software)
    }
}
