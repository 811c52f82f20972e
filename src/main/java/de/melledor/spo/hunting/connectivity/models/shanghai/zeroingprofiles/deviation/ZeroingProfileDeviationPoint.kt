/*
 * Holds a signed horizontal and vertical offset as 16-bit shorts.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation

data class ZeroingProfileDeviationPoint(
    val deltaX: Short,
    val deltaY: Short
)
