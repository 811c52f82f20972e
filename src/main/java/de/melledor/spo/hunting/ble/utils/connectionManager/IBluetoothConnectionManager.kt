/*
 * A contract for a read-only connection state stream plus a connect call that yields connections.
 */
package de.melledor.spo.hunting.ble.utils.connectionManager

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import de.melledor.spo.hunting.ble.utils.BleConnectionState
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableHide

interface IBluetoothConnectionManager {

    val connectionState: ObservableHide<BleConnectionState>
    /**
     * Annotating with this opt-in marker makes callers and overrides of connect opt in as well.
     */
    @ExperimentalStdlibApi
    fun connect(rxBleDevice: RxBleDevice): Observable<RxBleConnection>
}
