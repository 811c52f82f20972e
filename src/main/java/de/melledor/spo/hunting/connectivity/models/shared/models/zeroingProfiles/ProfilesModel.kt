/*
 * Pairs an index with its zeroing profile coordinates and a list of row item strings.
 */
package de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileCoordinates

data class ProfilesModel(
    val index: Int,
    val profilesCoordinates: List<ZeroingProfileCoordinates>,
    val rowItems: List<String>
)
