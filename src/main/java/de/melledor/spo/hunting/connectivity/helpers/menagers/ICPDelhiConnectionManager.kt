package de.melledor.spo.hunting.connectivity.helpers.menagers

import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

/**
 * Combines the base, Bluetooth and Wifi contracts, so one implementation must satisfy all three.
 */
interface ICPDelhiConnectionManager : ICPBaseConnectionManager,
        ICPBluetoothConnectionManager,
        ICPWifiConnectionManager {

    fun connectDeviceWifi(serialNumber: String): SingleFlatMapCompletable

    /**
     * The concrete ObservableHide type requires returning the result of Observable.hide().
     */
    fun observeConnectionEvents(): ObservableHide<*>

    fun disconnectWifi(serialNumber: String): SingleFlatMapCompletable

    fun observeConnectionState(serialNumber: String): Observable<ConnectionState>
}
