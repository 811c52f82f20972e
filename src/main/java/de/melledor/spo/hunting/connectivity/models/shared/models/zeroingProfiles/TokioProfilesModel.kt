/*
 * Bundles an index with two separate coordinate lists, zeroClipData and moveReticleData, plus a
 * list of row item strings.
 */
package de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileCoordinates

data class TokioProfilesModel(
    val index: Int,
    val zeroClipData: List<TokioZeroingProfileCoordinates>,
    val moveReticleData: List<TokioZeroingProfileCoordinates>,
    val rowItems: List<String>
)
