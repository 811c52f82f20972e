/*
 * Holds one Int minute count for each of eight colour modes, and each count defaults to 0.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.domain

data class SentosaColorModeTimeModel(
    val whitehotMin: Int = 0,
    val blackhotMin: Int = 0,
    val redhotMin: Int = 0,
    val rainbowMin: Int = 0,
    val greenhueMin: Int = 0,
    val redhueMin: Int = 0,
    val darkhueMin: Int = 0,
    val nighteyeMin: Int = 0
) {
    /**
     * Lists the fields by hand, so any field added to the constructor must also be added here.
     */
    override fun toString(): String =
        "SentosaColorModeTimeModel(whitehotMin=$whitehotMin, blackhotMin=$blackhotMin, redhotMin=$redhotMin, rainbowMin=$rainbowMin, greenhueMin=$greenhueMin, redhueMin=$redhueMin, darkhueMin=$darkhueMin, nighteyeMin=$nighteyeMin)"
}
