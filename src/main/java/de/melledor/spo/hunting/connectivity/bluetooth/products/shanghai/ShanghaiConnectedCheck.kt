package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.ble.utils.BleConnectionState

/**
 * Tests that the device is a Shanghai device and currently connected.
 */
object ShanghaiConnectedCheck : (Boolean, BleConnectionState) -> Boolean {
    /**
     * Short-circuits: a device that is not Shanghai yields false whatever its connection state.
     */
    override fun invoke(isShanghai: Boolean, connectionState: BleConnectionState): Boolean =
        isShanghai && connectionState == BleConnectionState.Connected
}
