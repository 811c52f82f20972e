/*
 * Returns the touchless standby duration as the integer that bytesToIntUnpadded decodes from the
 * payload.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal class ReadTouchlessStandbySeconds {

    operator fun invoke(bytes: ByteArray) = bytes.bytesToIntUnpadded()

    companion object {
        internal val instance: ReadTouchlessStandbySeconds = ReadTouchlessStandbySeconds()
    }
}
