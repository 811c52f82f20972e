/*
 * Turns a received payload into a string with the bytesToUtf8String extension, and shares one
 * stateless instance through the companion.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal class ReadProfileName {

    operator fun invoke(bytes: ByteArray) = bytes.bytesToUtf8String()

    companion object {
        internal val instance: ReadProfileName = ReadProfileName()
    }
}
