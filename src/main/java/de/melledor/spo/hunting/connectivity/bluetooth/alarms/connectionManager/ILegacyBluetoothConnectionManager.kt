/*
 * Contract with no members, implemented by LegacyBluetoothConnectionManager.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager

interface ILegacyBluetoothConnectionManager {
}
