package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

/**
 * Decodes the bytes returned for the status LED brightness write with bytesToInt.
 */
internal object DelhiBleControllerWriteBrightnessLevelStatusLED1: (ByteArray) -> Any?
{
    override fun invoke(it: ByteArray) = it.bytesToInt()
}
