package de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager.events

/**
 * Event sent when connection to alarm is too long.
 */
class CPBluetoothConnectionTooLongEvent
