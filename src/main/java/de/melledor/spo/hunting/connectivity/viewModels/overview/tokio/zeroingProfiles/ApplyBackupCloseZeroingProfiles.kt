/*
 * Ignores its Boolean argument and returns the repository's closeZeroingProfiles result directly,
 * without the schedulers that the view model's own closeZeroingProfiles adds.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

@ExperimentalUnsignedTypes
internal class ApplyBackupCloseZeroingProfiles(
    private val viewModel: CPTokioZeroingProfilesRootViewModel,
) : (Boolean) -> Any? {
    override fun invoke(p1: Boolean) = viewModel.repository.closeZeroingProfiles()
}
