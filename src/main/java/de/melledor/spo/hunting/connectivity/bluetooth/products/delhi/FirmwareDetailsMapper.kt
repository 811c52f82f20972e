package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import io.reactivex.Single

/**
 * This class is used to map previously retrieved models with their firmware.
 */
internal class FirmwareDetailsMapper(private val controller: DelhiBleController) :
    (DelhiBluetoothModel) -> Any {
    /**
     * Issues the reading of the firmware characteristic to form a BT model.
     */
    override fun invoke(prevModel: DelhiBluetoothModel): Any = Single.zip(
        Single.just(prevModel),
        controller.bleController.readCharacteristic(
            DelhiCharacteristics.Product.firmwareRevisionUuid,
        ),
        FirmwareCombiner,
    )
}
