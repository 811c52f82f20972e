/*
 * Bundles a zeroing profile's index, coordinates and name; equality compares all three fields.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileCoordinates

data class ProfileModel(
    val index: Int,
    val coordinates: ZeroingProfileCoordinates,
    val profileName: String
)
