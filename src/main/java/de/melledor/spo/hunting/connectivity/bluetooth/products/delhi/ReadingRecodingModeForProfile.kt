/*
 * Decodes a profile's recording mode with the same toRecordingMode extension that
 * ReadRecordingMode uses, and shares one instance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal class ReadingRecodingModeForProfile {

    operator fun invoke(bytes: ByteArray) = bytes.toRecordingMode()

    companion object {
        internal val instance: ReadingRecodingModeForProfile = ReadingRecodingModeForProfile()
    }
}
