/*
 * Decodes the reply bytes of a write through bytesToBoolean.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal object DelhiBleControllerWriteGPSEnabledDecodeReply: (ByteArray) -> Any?
{
    override fun invoke(it: ByteArray) = it.bytesToBoolean()
}
