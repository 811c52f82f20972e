/*
 * Error callback that stores the received throwable as Resource.Error in the view model's
 * zeroingProfilesBackup field and returns Unit.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.shared.wrappers.Resource

@ExperimentalUnsignedTypes
internal class GetZeroingProfilesBackupError(
    private val viewModel: CPTokioZeroingProfilesRootViewModel
): (Throwable) -> Any? {
    override fun invoke(p1: Throwable) {
        viewModel.zeroingProfilesBackup.set(Resource.Error(p1))
    }
}
