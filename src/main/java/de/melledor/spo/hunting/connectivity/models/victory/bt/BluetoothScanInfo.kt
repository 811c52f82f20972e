/*
 * Pairs a scanned Bluetooth device with its signal strength and raw scan-record bytes.
 */
package de.melledor.spo.hunting.connectivity.models.victory.bt

import android.bluetooth.BluetoothDevice

class BluetoothScanInfo(
    val device: BluetoothDevice,
    val rssi: Int = 0,
    val scanRecord: ByteArray,
)
