/*
 * Result of a connection attempt: the shared Success object, or an Error carrying the Throwable
 * behind the failure.
 */
package de.melledor.spo.hunting.ble.utils

sealed class BleConnectionStatus {
    object Success : BleConnectionStatus()
    class Error(val cause: Throwable) : BleConnectionStatus()
}
