/*
 * Looks up the characteristic whose UUID is ShanghaiCharacteristics.WRITE in the discovered
 * services and returns it as a Single, which errors if the services contain no such
 * characteristic.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import android.bluetooth.BluetoothGattCharacteristic

import io.reactivex.Single

import com.polidea.rxandroidble2.RxBleDeviceServices

internal object WriteCharacteristicSelector : (RxBleDeviceServices) -> Single<BluetoothGattCharacteristic> {

    override fun invoke(services: RxBleDeviceServices): Single<BluetoothGattCharacteristic> =
        services.getCharacteristic(ShanghaiCharacteristics.WRITE.uuid)
}
