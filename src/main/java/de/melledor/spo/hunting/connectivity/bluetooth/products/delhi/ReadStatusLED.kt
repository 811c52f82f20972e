/*
 * Maps a payload to a DelhiStatusLEDMode: bytesToIntUnpadded yields an integer, then getInstance
 * resolves it to a mode.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStatusLEDMode

internal class ReadStatusLED {

    operator fun invoke(bytes: ByteArray) = DelhiStatusLEDMode.getInstance(value = bytes.bytesToIntUnpadded())

    companion object {
        internal val instance: ReadStatusLED = ReadStatusLED()
    }
}
