package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

/**
 * Holds the controller because the toUInt conversion is an instance member there.
 */
internal class DelhiBleControllerWriteColorPalette22(private val controller: DelhiBleController): (ByteArray) -> Any?
{
    override fun invoke(it: ByteArray) = controller.toUInt(it)
}
