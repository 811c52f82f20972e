/*
 * Splits the bytes into four-byte chunks and reads each as a little-endian Int, returning a List
 * of UInt values.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal data object OperatingHoursTemperatureReader : (ByteArray) -> Any {
    /**
     * A trailing chunk shorter than four bytes makes getInt throw BufferUnderflowException.
     */
    override fun invoke(bytes: ByteArray): Any =
        bytes.copyOf().toList().chunked(size = Int.SIZE_BYTES)
            .map { idxAndPropertyBytes ->
                ByteBuffer.wrap(idxAndPropertyBytes.toByteArray()).order(
                    ByteOrder.LITTLE_ENDIAN,
                ).int.toUInt()
            }
}
