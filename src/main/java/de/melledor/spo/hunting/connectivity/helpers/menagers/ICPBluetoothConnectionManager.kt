/*
 * Bluetooth side of a connected product. It reads the firmware version, Wi-Fi credentials, device
 * time, battery level and signal strength as one-shot Singles. It also pairs the device and sets
 * its time for a Delhi time zone. The BLE link state is exposed as a stream, a synchronous check
 * and a data-binding field.
 */
package de.melledor.spo.hunting.connectivity.helpers.menagers

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeZone
import de.melledor.spo.hunting.connectivity.models.shared.domain.WlanCredentials
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime

interface ICPBluetoothConnectionManager {

    fun getFirmwareVersion(): Single<Int>

    fun getWlanCredentials(): Single<WlanCredentials>

    fun getDeviceTime(): Single<DateTime>

    fun pairDevice(): Completable

    fun setDeviceTime(timeZone: DelhiTimeZone, deviceTime: DateTime): Single<DateTime>

    fun observeBleConnectionState(): Observable<BleConnectionState>

    fun isBluetoothConnected():Boolean

    fun getBatteryLevel(): Single<Int>

    fun getSignalStrength(): Single<Int>

    fun isConnected(): ObservableField<Boolean>
}
