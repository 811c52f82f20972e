/*
 * Loads and publishes the data for a chosen profile in one chain, ignoring the Boolean argument.
 * On invoke it zips the coordinates with the names fetched for the constructor index and builds a
 * TokioProfilesModel indexed by the given profile's index. It then sets profileData and the
 * matching entry in selectedProfileDetails, and emits the model. Any failure in the chain sets
 * both fields to Resource.Error.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioProfileModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioProfileSimpleModel
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.Single

@ExperimentalUnsignedTypes
internal class SelectedProfileData(
    private val viewModel: CPTokioZeroingProfilesRootViewModel,
    private val index: Int,
    private val profile: TokioProfileSimpleModel
) : (Boolean) -> Any? {
    override fun invoke(p1: Boolean) =
        Single.zip(
            viewModel.repository.getZeroingCoordinates(),
            viewModel.repository.getProfileNames(index),
            { coordinates, names ->
                TokioProfilesModel(
                    index = profile.index,
                    zeroClipData = coordinates.first,
                    moveReticleData = coordinates.second,
                    rowItems = names,
                )
            }
        )
            .flatMap { model ->
                viewModel.profileData.set(Resource.Success(model))

                // Takes element model.index from each list; for example, index 2 picks the third
                // clip point, reticle point and name. An index past any list throws inside
                // flatMap, and the handler below then replaces the Success already set on
                // profileData with an Error.
                viewModel.selectedProfileDetails.set(
                    Resource.Success(
                        TokioProfileModel(
                            index = model.index,
                            zeroClipData = model.zeroClipData[model.index],
                            moveReticleData = model.moveReticleData[model.index],
                            profileName = model.rowItems[model.index]
                        )
                    )
                )

                Single.just(model)
            }
            .doOnError { e ->
                viewModel.profileData.set(Resource.Error(e))
                viewModel.selectedProfileDetails.set(Resource.Error(e))
            }
}
