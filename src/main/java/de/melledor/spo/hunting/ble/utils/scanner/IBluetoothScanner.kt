/*
 * Contract for a Bluetooth LE scan that emits the devices whose names match a prefix.
 */
package de.melledor.spo.hunting.ble.utils.scanner

import com.polidea.rxandroidble2.RxBleDevice

import io.reactivex.Observable

interface IBluetoothScanner {

    fun startScan(devicePrefix: String): Observable<RxBleDevice>
}
