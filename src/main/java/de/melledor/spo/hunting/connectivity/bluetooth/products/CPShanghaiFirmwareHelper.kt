package de.melledor.spo.hunting.connectivity.bluetooth.products

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A helper object for encoding values used in the firmware update.
 */
object CPShanghaiFirmwareHelper {

    /**
     * Always four bytes, least significant first: 258 gives [2, 1, 0, 0].
     */
    fun encodeIntLittleEndian(value: Int): List<Byte> =
        ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array().asList()
}
