/*
 * Holds a zeroing profile's clip and reticle positions as four 16-bit values, which Gson maps to
 * and from JSON; toString prints all four in declaration order.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation

import com.google.gson.annotations.SerializedName

data class TokioZeroingProfileBackupCoordinates(
    val clipX: Short,
    val clipY: Short,
    @SerializedName("rectileX")
    val reticleX: Short,
    @SerializedName("rectileY")
    val reticleY: Short,
) {
    override fun toString(): String = buildString {
        append("TokioZeroingProfileBackupCoordinates(clipX=")
        append(clipX)
        append(", clipY=")
        append(clipY)
        append(", reticleX=")
        append(reticleX)
        append(", reticleY=")
        append(reticleY)
        append(")")
    }
}
