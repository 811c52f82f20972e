/*
 * Holds pixel coordinates read from JSON keys x and y, and packs them into four little-endian
 * bytes, x first.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation

import com.google.gson.annotations.SerializedName

import java.nio.ByteBuffer
import java.nio.ByteOrder

data class ZeroingProfileCoordinates(
    @SerializedName("x")
    val xAxisPixels: UShort,
    @SerializedName("y")
    val yAxisPixels: UShort
) {
    fun toByteArray(): ByteArray {
        val buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)

        // toShort keeps the bit pattern, so x = 65535 is written as FF FF and x = 1 as 01 00.
        buffer.putShort(xAxisPixels.toShort())
        buffer.putShort(yAxisPixels.toShort())
        return buffer.array()
    }
}
