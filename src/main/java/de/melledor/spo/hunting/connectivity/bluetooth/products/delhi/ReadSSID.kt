/*
 * Reads the SSID payload as a string through bytesToUtf8String, and exposes one shared instance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal class ReadSSID {

    operator fun invoke(bytes: ByteArray) = bytes.bytesToUtf8String()

    companion object {
        internal val instance: ReadSSID = ReadSSID()
    }
}
