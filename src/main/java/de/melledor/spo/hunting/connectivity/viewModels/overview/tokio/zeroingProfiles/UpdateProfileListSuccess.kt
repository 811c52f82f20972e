/*
 * Combines an image shift result and a name list into a TokioProfilesSimpleModel, taking the index
 * from the image shift. It publishes that model to both profileNames and profileNamesState, then
 * returns it.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesSimpleModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioZeroingProfilesImageShift
import de.melledor.spo.hunting.shared.wrappers.Resource

@ExperimentalUnsignedTypes
internal class UpdateProfileListSuccess(
    private val viewModel: CPTokioZeroingProfilesRootViewModel
) : (TokioZeroingProfilesImageShift, List<String>) -> Any {
    override fun invoke(p1: TokioZeroingProfilesImageShift, p2: List<String>): Any {
        val model = TokioProfilesSimpleModel(
            index = p1.index,
            rowItems = p2
        )

        viewModel.profileNames.set(Resource.Success(model))
        viewModel.profileNamesState.set(Resource.Success(model))

        // The returned value is the same instance that was just set on both fields.
        return model
    }
}
