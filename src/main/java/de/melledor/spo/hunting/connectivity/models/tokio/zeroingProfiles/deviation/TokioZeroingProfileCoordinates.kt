/*
 * Carries one 16-bit x/y coordinate pair, which Gson maps under the keys x and y, and which
 * toByteArray packs into four bytes.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation

import com.google.gson.annotations.SerializedName
import java.nio.ByteBuffer
import java.nio.ByteOrder

data class TokioZeroingProfileCoordinates(
    @SerializedName("x")
    val x: Short,
    @SerializedName("y")
    val y: Short,
) {

    override fun toString(): String = buildString {
        append("TokioZeroingProfileCoordinates(x=")
        append(x)
        append(", y=")
        append(y)
        append(")")
    }

    /**
     * Little-endian, with x first: x=1 and y=-1 give the bytes 01 00 FF FF.
     */
    fun toByteArray(): ByteArray = ByteBuffer.allocate(4)
        .order(ByteOrder.LITTLE_ENDIAN)
        .putShort(x)
        .putShort(y)
        .array()
}
