/*
 * Yields true only when the isDelhi flag is set and the BLE state equals Connected; every other
 * combination gives false.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.ble.utils.BleConnectionState

object IsDelhiConnected : (Boolean, BleConnectionState) -> Boolean by { isDelhi, state ->
    isDelhi && state == BleConnectionState.Connected
}
