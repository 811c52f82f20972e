/*
 * An empty interface that Bluetooth model types can implement.
 */
package de.melledor.spo.hunting.ble.utils

interface BluetoothModel
