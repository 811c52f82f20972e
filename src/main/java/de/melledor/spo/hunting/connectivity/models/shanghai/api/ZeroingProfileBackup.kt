/*
 * Groups a zeroing profile's name, its ZeroingProfileCoordinates and whether the profile is
 * selected.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.api

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileCoordinates

data class ZeroingProfileBackup (
    val name : String,
    val coordinates: ZeroingProfileCoordinates,
    val isSelected: Boolean
)
