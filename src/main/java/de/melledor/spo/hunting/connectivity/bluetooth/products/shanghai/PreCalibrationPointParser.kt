/*
 * Reads the first zeroing deviation point from a raw device response by slicing a byte range,
 * decoding 16-bit little-endian values and pairing them.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import java.nio.ByteBuffer
import java.nio.ByteOrder

class PreCalibrationPointParser(private val controller: ShanghaiBleController) :
    Function1<ByteArray, ZeroingProfileDeviationPoint> {

    override fun invoke(input: ByteArray): ZeroingProfileDeviationPoint {
        // copyOfRange treats its end as exclusive, so bytes from pinLengthRange.first up to but
        // not including pinLengthRange.last are used.
        val relevantBytes =
            input.copyOfRange(ShanghaiBleController.pinLengthRange.first, ShanghaiBleController.pinLengthRange.last)
                .toList()

        // Little-endian 16-bit values, taken in pairs as deviation points
        val points = relevantBytes
            .chunked(2)
            .map { ByteBuffer.wrap(it.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).short }
            .chunked(2)
            .map { pair -> ZeroingProfileDeviationPoint(pair.first(), pair.last()) }

        // For bytes 0x01 0x00 0x02 0x00 the shorts are 1 and 2, giving a point of (1, 2); only the
        // first point is returned, and an empty slice makes first() throw NoSuchElementException.
        return points.first()
    }
}
