/*
 * Combines a scanner and a connection manager into one shared BLE session. establishConnection
 * scans with the given prefix, connects to the first device emitted and stores both the device and
 * the connection. readCharacteristic and writeCharacteristic then use that stored connection, and
 * fail with an error Single until one exists. An error in the connect chain, or a call to
 * clearBleData, resets both fields. A BehaviorSubject relays published BluetoothModel values to
 * observers.
 */
package de.melledor.spo.hunting.ble.utils.controller

import android.util.Log

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice

import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.ble.utils.BluetoothModel
import de.melledor.spo.hunting.ble.utils.connectionManager.IBluetoothConnectionManager
import de.melledor.spo.hunting.ble.utils.scanner.IBluetoothScanner

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance means every injection point shares the same stored device and connection.
 */
@Singleton
class BluetoothController @Inject constructor(private val bluetoothScanner: IBluetoothScanner,
                                              private val bleConnectionManager: IBluetoothConnectionManager
): IBluetoothController {

    /**
     * Taken once at construction, so getConnectionState always returns this same Observable.
     */
    private val connectionState: Observable<BleConnectionState> = bleConnectionManager.connectionState

    /**
     * Set by establishConnection and nulled by clearBleData; a plain var with no synchronization.
     */
    private var device: RxBleDevice? = null

    private var connection: RxBleConnection? = null

    /**
     * Empty until publishModel is first called; after that each new subscriber gets the latest
     * model.
     */
    private val currentDevice = BehaviorSubject.create<BluetoothModel>()

    override fun readCharacteristic(characteristicUuid: UUID): Single<ByteArray> {
        // Copies the field into a local so the null check and the call see the same value.
        val conn: RxBleConnection = this.connection
                ?: return Single.error(Exception("Connection is not established. Try to reconnect to the device."))
        return conn.readCharacteristic(characteristicUuid)
    }

    /**
     * hide() keeps callers from casting back to the subject and emitting into it.
     */
    override fun observeCurrentDevice() = currentDevice.hide()

    // Scans for the first matching device, connects to it and drops the stored device and connection on error.
    @OptIn(ExperimentalStdlibApi::class)
    override fun establishConnection(devicePrefix: String): Observable<RxBleConnection> = bluetoothScanner.startScan(devicePrefix)
            .doOnNext{
                // Runs before take(1), so this stores the first scan result; take(1) then
                // completes and ends the scan subscription.
                device = it
                Log.w("BLE", it.name.toString())
            }
            .take(1)
            .flatMap{
                // The outer Observable lasts as long as this connection stream does.
                bleConnectionManager.connect(it)
            }
            .doOnNext{
                connection = it
            }
            .doOnError { clearBleData() }

    override fun writeCharacteristic(characteristicUuid: UUID, inputBytes: ByteArray): Single<ByteArray> {
        val conn: RxBleConnection = this.connection
                ?:return Single.error(Exception("Connection is not established. Try to reconnect to the device."))
            return conn.writeCharacteristic(characteristicUuid, inputBytes)

    }

    /**
     * Only drops the references; nothing here closes the connection.
     */
    override fun clearBleData() {
        this.device = null
        this.connection = null
    }

    override fun getConnectionState(): Observable<BleConnectionState> {
        return this.connectionState
    }

    override fun getDevice(): RxBleDevice? {
        return this.device
    }

    override fun getConnection(): RxBleConnection? {
        return this.connection
    }

    override fun publishModel(model: BluetoothModel) {
        currentDevice.onNext(model)
    }

}
