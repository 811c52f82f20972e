/*
 * Lists four Bluetooth link states: working, connecting, connected and disconnected.
 */
package de.melledor.spo.hunting.connectivity.models.victory.bt

enum class BluetoothStatus(
) {
    Working,
    Connecting,
    Connected,
    Disconnected
}
