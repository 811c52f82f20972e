/*
 * Declares the BLE session contract: connecting by device prefix, reading and writing
 * characteristics, exposing the stored device, connection and connection state, and relaying
 * BluetoothModel values to observers.
 */
package de.melledor.spo.hunting.ble.utils.controller

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice

import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.ble.utils.BluetoothModel

import io.reactivex.Observable
import io.reactivex.Single

import java.util.UUID

interface IBluetoothController {

    fun getConnectionState(): Observable<BleConnectionState>

    /**
     * Null until a connection attempt has stored a device, and again after clearBleData.
     */
    fun getDevice(): RxBleDevice?

    fun getConnection(): RxBleConnection?

    fun readCharacteristic(characteristicUuid: UUID): Single<ByteArray>

    fun observeCurrentDevice(): Observable<BluetoothModel>

    fun establishConnection(devicePrefix: String): Observable<RxBleConnection>

    fun writeCharacteristic(characteristicUuid: UUID, inputBytes: ByteArray): Single<ByteArray>

    fun publishModel(model: BluetoothModel)

    fun clearBleData()
}
