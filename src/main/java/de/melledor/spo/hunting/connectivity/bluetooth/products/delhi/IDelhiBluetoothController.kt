/*
 * Declares the Delhi Bluetooth controller contract. Apart from establishConnection, which returns
 * nothing, each method returns an RxJava Completable, Observable or Single, so callers receive
 * results and errors by subscribing.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.ble.utils.BleConnectionStatus
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeZone
import de.melledor.spo.hunting.connectivity.models.shared.domain.WlanCredentials
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiDataModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * The Delhi's Bluetooth link: connection, device reads and writes, and its Wi-Fi access point.
 */
interface IDelhiBluetoothController {

    /**
     * Serves as both the argument and the result of changeAccessPointStatus, while
     * checkAccessPointEnabled reports the same state as a Boolean.
     */
    enum class AccessPointStatus {
        ENABLED,
        DISABLED
    }

    fun disconnect(): Completable
    /**
     * Returns no result of its own and accepts a null device name. The interface offers
     * observeConnectionState for following how the connection develops.
     */
    fun establishConnection(deviceName: String?)
    fun observeConnectionState(): Observable<BleConnectionState>
    fun observeNotifications(): Observable<BleConnectionStatus>
    fun readDateTime(): Single<DateTime>
    fun factoryReset(): Single<Int>
    fun readBatteryLevel(): Single<Int>
    fun formatMemory(): Single<Int>
    /**
     * Takes a DelhiTimeZone alongside the DateTime and returns a Single<DateTime> rather than a
     * Completable.
     */
    fun syncDateTime(timeZone: DelhiTimeZone, dateTime: DateTime): Single<DateTime>
    fun checkAccessPointEnabled(): Single<Boolean>
    fun changeAccessPointStatus(newStatus: AccessPointStatus): Single<AccessPointStatus>
    fun readWlanCredentials(): Single<WlanCredentials>
    fun readDelhiDetails(): Single<DelhiDataModel>
    fun readFirmwareVersion(): Single<Int>
    fun readDeviceInfo(): Single<DelhiBluetoothModel>
}
