/*
 * Discards the reply bytes and returns Unit in their place.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal object DelhiBleControllerWriteColorPalette2NameDiscardReply: (ByteArray) -> Any?
{
    override fun invoke(it: ByteArray) = Unit
}
