/*
 * Error callback that sets the same throwable as Resource.Error on both profileData and
 * selectedProfileDetails, so the whole list and the selected profile fail together.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.shared.wrappers.Resource

@ExperimentalUnsignedTypes
internal class PrepareFurtherAdjustmentsError(
    private val viewModel: CPTokioZeroingProfilesRootViewModel
) : (Throwable) -> Any? {
    override fun invoke(p1: Throwable) {
        viewModel.profileData.set(Resource.Error(p1))
        viewModel.selectedProfileDetails.set(Resource.Error(p1))
    }
}
