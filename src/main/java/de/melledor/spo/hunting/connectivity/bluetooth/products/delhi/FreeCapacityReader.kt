package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Fewer than 8 bytes throws BufferUnderflowException; extra bytes are ignored. Example: 01 00 00
 * 00 00 00 00 00 gives 1.
 */
internal class FreeCapacityReader(private val controller: DelhiBleController) :
    (ByteArray) -> Any {
    // Free capacity is sent as a little-endian 64-bit unsigned value.
    override fun invoke(bytes: ByteArray): Any =
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).long.toULong()
}
