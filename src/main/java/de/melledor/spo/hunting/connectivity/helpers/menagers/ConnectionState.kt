/*
 * Which links are up: none, Bluetooth alone, or Bluetooth plus Wi-Fi.
 */
package de.melledor.spo.hunting.connectivity.helpers.menagers

enum class ConnectionState {
    None,
    Bluetooth,
    BluetoothWifi
}
