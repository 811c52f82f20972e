/*
 * Decodes the reply bytes of a write through bytesToIntUnpadded.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal object DelhiBleControllerWriteBrightnessLevelDecodeReply: (ByteArray) -> Any?
{
    override fun invoke(it: ByteArray) = it.bytesToIntUnpadded()
}
