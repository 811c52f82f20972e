/*
 * Groups an SSID and password, firmware version, device name and serial into one immutable
 * BluetoothModel value.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.ble.utils.BluetoothModel

data class DelhiBluetoothModel(
    val ssid: String,
    val password: String,
    val firmwareVersion: String,
    val deviceName: String,
    val serial: String
): BluetoothModel
