package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class ReadTotalCapacityOfStorage(private val controller: DelhiBleController) {

    /**
     * getLong needs at least eight bytes or it throws; extra bytes are ignored.
     */
    operator fun invoke(bytes: ByteArray): ULong {
        // the capacity is sent as a little-endian 64-bit value
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).long.toULong()
    }
}
