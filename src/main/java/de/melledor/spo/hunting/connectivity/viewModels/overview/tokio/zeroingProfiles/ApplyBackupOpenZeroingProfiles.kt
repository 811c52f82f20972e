/*
 * Ignores the row item model it receives and returns the repository's openZeroingProfiles result,
 * so the argument only has to match this function type.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel

@ExperimentalUnsignedTypes
internal class ApplyBackupOpenZeroingProfiles(
    private val viewModel: CPTokioZeroingProfilesRootViewModel,
) : (ZeroingProfileRowItemModel) -> Any? {
    override fun invoke(p1: ZeroingProfileRowItemModel) = viewModel.repository.openZeroingProfiles()
}
