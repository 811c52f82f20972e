/*
 * Turns a response frame into zeroing coordinates by slicing out bytes, reading them as 16-bit
 * values and pairing those values.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileCoordinates

import java.nio.ByteBuffer
import java.nio.ByteOrder

class ZeroingCoordinatesParser(private val controller: ShanghaiBleController) : (ByteArray) -> List<ZeroingProfileCoordinates> {
    override fun invoke(bytes: ByteArray): List<ZeroingProfileCoordinates> { // little-endian shorts, paired into coordinates
        // copyOfRange excludes its end index, so the byte at nameLengthRange.last is dropped. A
        // slice 10 00 20 01 gives shorts 16 and 288, so one coordinate (16, 288). An odd count of
        // shorts makes the last coordinate repeat one value, and toUShort turns -1 into 65535.
        return bytes.copyOfRange(ShanghaiBleController.nameLengthRange.first, ShanghaiBleController.nameLengthRange.last)
            .toList().chunked(2).map { ByteBuffer.wrap(it.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).short }.chunked(2)
            .map { ZeroingProfileCoordinates(it.first().toUShort(), it.last().toUShort()) }
    }
}
