/*
 * Models a BLE connection lifecycle as four singleton states plus an Error class, and maps
 * RxAndroidBle connection states onto the singletons one to one.
 */
package de.melledor.spo.hunting.ble.utils

import com.polidea.rxandroidble2.RxBleConnection

sealed class BleConnectionState {
    object Connecting : BleConnectionState()
    object Connected : BleConnectionState()
    object Disconnecting : BleConnectionState()
    object Disconnected : BleConnectionState()
    /**
     * A class, not an object: each Error instance is distinct, so callers should match it with is,
     * not equality.
     */
    class Error : BleConnectionState()

    companion object {
        fun fromRxConnectionState(rxBleConnectionState: RxBleConnection.RxBleConnectionState): BleConnectionState {
            // Covers all four library states, so Error is never produced by this mapping.
            return when (rxBleConnectionState) {
                RxBleConnection.RxBleConnectionState.CONNECTING -> Connecting
                RxBleConnection.RxBleConnectionState.CONNECTED -> Connected
                RxBleConnection.RxBleConnectionState.DISCONNECTED -> Disconnected
                RxBleConnection.RxBleConnectionState.DISCONNECTING -> Disconnecting
            }
        }
    }
}
