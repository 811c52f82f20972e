/*
 * Converts a payload into a recording mode using the toRecordingMode extension, and exposes one
 * shared stateless instance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal class ReadRecordingMode {

    operator fun invoke(bytes: ByteArray) = bytes.toRecordingMode()

    companion object {
        internal val instance: ReadRecordingMode = ReadRecordingMode()
    }
}
