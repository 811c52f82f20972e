/*
 * Error callback that writes the throwable as Resource.Error to both profileNames and
 * profileNamesState, so the two name fields stay equal as they are on success.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.shared.wrappers.Resource

@ExperimentalUnsignedTypes
internal class UpdateProfileListError(
    private val viewModel: CPTokioZeroingProfilesRootViewModel,
) : (Throwable) -> Any? {
    override fun invoke(p1: Throwable) {
        viewModel.profileNames.set(Resource.Error(p1))
        viewModel.profileNamesState.set(Resource.Error(p1))
    }
}
