package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import io.reactivex.Single

/**
 * This class is used to map initial characteristics to retrieve the list of models from.
 */
internal class InitialDetailsMapper(private val controller: DelhiBleController) : (ByteArray) -> Any {
    /**
     * Issues the reading of the device name to form a BT model.
     */
    override fun invoke(nameByteArray: ByteArray): Any = Single.zip(
        Single.just(
            DelhiBluetoothModel(
                identifier = nameByteArray.decodeToString(),
                ssid = "",
                firmwareVersion = "",
                deviceName = "",
                serial = "",
            ),
        ),
        controller.bleController.readCharacteristic(DelhiCharacteristics.Product.deviceName),
        SsidCombiner,
    )
}
