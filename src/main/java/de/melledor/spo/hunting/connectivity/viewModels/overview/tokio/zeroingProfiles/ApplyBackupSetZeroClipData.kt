/*
 * Keeps a list of coordinates and, when invoked with any Boolean, passes that list to the
 * repository's setZeroClipData and returns its result.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileCoordinates

@ExperimentalUnsignedTypes
internal class ApplyBackupSetZeroClipData(
    private val viewModel: CPTokioZeroingProfilesRootViewModel,
    private val coordinates: List<TokioZeroingProfileCoordinates>
) : (Boolean) -> Any? {
    override fun invoke(p1: Boolean) = viewModel.repository.setZeroClipData(coordinates)
}
