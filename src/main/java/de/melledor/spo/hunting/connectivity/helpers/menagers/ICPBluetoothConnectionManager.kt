package de.melledor.spo.hunting.connectivity.helpers.menagers

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeZone
import de.melledor.spo.hunting.connectivity.models.shared.domain.WlanCredentials
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import org.joda.time.DateTime

interface ICPBluetoothConnectionManager {

    fun getFirmwareVersion(): Single<Int>

    fun getWlanCredentials(): Single<WlanCredentials>

    fun getDeviceTime(): Single<DateTime>

    /**
     * The return type is a concrete RxJava class, so implementations must return the result of
     * Single.flatMapCompletable.
     */
    fun pairDevice(): SingleFlatMapCompletable

    fun setDeviceTime(timeZone: DelhiTimeZone, deviceTime: DateTime): Single<DateTime>

    fun observeBleConnectionState(): Observable<BleConnectionState>

    fun isBluetoothConnected():Boolean

    fun getBatteryLevel(): Single<Int>

    fun getSignalStrength(): Single<Int>

    /**
     * Must be the object produced by Observable.map, not just any Observable.
     */
    fun observeResults(): ObservableMap<*, *>

    fun isConnected(): ObservableField<Boolean>
}
