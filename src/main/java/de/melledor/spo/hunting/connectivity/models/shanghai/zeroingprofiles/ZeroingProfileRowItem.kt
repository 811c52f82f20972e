/*
 * Pairs a name with a selection flag, defaulting to empty and false.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles

data class ZeroingProfileRowItem(
    val name: String = "",
    val isSelected: Boolean = false
)
