/*
 * Ignores its Boolean argument and returns the repository's saveImageShift result unchanged.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

@ExperimentalUnsignedTypes
internal class ApplyBackupSaveImageShift(
    private val viewModel: CPTokioZeroingProfilesRootViewModel,
) : (Boolean) -> Any? {
    override fun invoke(p1: Boolean) = viewModel.repository.saveImageShift()
}
