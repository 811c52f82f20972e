/*
 * Maps a payload to a DelhiSceneMode: the bytes become an integer through bytesToIntUnpadded, then
 * getInstance picks the mode for that number.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSceneMode

internal class ReadSceneMode {

    operator fun invoke(bytes: ByteArray) = DelhiSceneMode.getInstance(value = bytes.bytesToIntUnpadded())

    companion object {
        internal val instance: ReadSceneMode = ReadSceneMode()
    }
}
