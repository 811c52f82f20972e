/*
 * Decodes the zoom behaviour payload into an integer with bytesToInt. Unlike the other integer
 * readers, it does not use the unpadded variant.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal class ReadZoomBehaviour {

    operator fun invoke(bytes: ByteArray) = bytes.bytesToInt()

    companion object {
        internal val instance: ReadZoomBehaviour = ReadZoomBehaviour()
    }
}
