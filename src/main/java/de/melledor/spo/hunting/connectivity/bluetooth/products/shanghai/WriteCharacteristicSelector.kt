package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import com.polidea.rxandroidble2.RxBleDeviceServices

internal object WriteCharacteristicSelector : (RxBleDeviceServices) -> Any {

    /**
     * Looks up the WRITE characteristic by UUID; the result is typed Any.
     */
    override fun invoke(services: RxBleDeviceServices): Any =
        services.getCharacteristic(ShanghaiCharacteristics.WRITE.uuid)
}
