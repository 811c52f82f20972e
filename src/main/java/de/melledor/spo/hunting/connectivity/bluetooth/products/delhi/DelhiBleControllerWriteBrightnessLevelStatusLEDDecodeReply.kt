/*
 * Decodes the reply bytes through bytesToInt, not the unpadded variant.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal object DelhiBleControllerWriteBrightnessLevelStatusLEDDecodeReply: (ByteArray) -> Any?
{
    override fun invoke(it: ByteArray) = it.bytesToInt()
}
