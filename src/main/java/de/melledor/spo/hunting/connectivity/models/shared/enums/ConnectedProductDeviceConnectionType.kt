/*
 * Lists the ways a product can connect: Bluetooth, WiFi, or both.
 */
package de.melledor.spo.hunting.connectivity.models.shared.enums

enum class ConnectedProductDeviceConnectionType {
    Bluetooth,
    WiFi,
    WifiBluetooth
}
