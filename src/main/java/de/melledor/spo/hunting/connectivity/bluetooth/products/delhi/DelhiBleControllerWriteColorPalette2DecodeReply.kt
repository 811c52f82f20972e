package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

/**
 * Reads the echoed palette value with the controller's bytesToUInt.
 */
internal class DelhiBleControllerWriteColorPalette2DecodeReply(private val controller: DelhiBleController): (ByteArray) -> Any?
{
    override fun invoke(it: ByteArray) = controller.bytesToUInt(it)
}
