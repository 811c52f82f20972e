package de.melledor.spo.hunting.connectivity.models.delhi

/**
 * Color data model for every predefined color or user color.
 * @param color Color as integer.
 * @param grayIndex Corresponding grey index value or pal color index.
 */
data class CPDelhiColorModel(
    val color: Int,
    val grayIndex: Int
)
