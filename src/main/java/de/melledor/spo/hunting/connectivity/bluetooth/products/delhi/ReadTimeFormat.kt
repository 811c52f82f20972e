/*
 * Maps a payload to a DelhiTimeFormat: bytesToIntUnpadded yields an integer, then getInstance
 * resolves it to a format.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeFormat

internal class ReadTimeFormat {

    operator fun invoke(bytes: ByteArray) = DelhiTimeFormat.getInstance(value = bytes.bytesToIntUnpadded())

    companion object {
        internal val instance: ReadTimeFormat = ReadTimeFormat()
    }
}
