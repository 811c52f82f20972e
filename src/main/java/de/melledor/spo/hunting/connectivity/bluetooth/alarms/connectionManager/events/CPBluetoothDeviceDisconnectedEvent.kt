package de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager.events

/**
 * Event triggered when the disconnection of a bluetooth device was successful.
 */
class CPBluetoothDeviceDisconnectedEvent
