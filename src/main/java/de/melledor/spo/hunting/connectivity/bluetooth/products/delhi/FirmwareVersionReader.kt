/*
 * Turns raw characteristic bytes into text through the bytesToUtf8String extension and returns it
 * as Any.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal data object FirmwareVersionReader : (ByteArray) -> Any {
    override fun invoke(bytes: ByteArray): Any = bytes.bytesToUtf8String()
}
