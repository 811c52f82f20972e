/*
 * Publishes loaded profile data: it stores the whole model in profileData, then picks the entry at
 * the model's index from the clip data, reticle data and names to build selectedProfileDetails. An
 * index beyond any of those three lists throws after profileData has already been set.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioProfileModel
import de.melledor.spo.hunting.shared.wrappers.Resource

@ExperimentalUnsignedTypes
internal class PrepareFurtherAdjustmentsSuccess(
    private val viewModel: CPTokioZeroingProfilesRootViewModel
) : (TokioProfilesModel) -> Any? {
    override fun invoke(p1: TokioProfilesModel) {
        viewModel.profileData.set(Resource.Success(p1))

        viewModel.selectedProfileDetails.set(
            Resource.Success(
                TokioProfileModel(
                    index = p1.index,
                    zeroClipData = p1.zeroClipData[p1.index],
                    moveReticleData = p1.moveReticleData[p1.index],
                    profileName = p1.rowItems[p1.index]
                )
            )
        )
    }
}
