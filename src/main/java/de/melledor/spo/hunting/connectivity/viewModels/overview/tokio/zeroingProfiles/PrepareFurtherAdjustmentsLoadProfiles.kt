/*
 * Loads full profile data after an image shift result. On invoke it zips the zeroing coordinates
 * with the names fetched for the constructor index. It then builds a TokioProfilesModel whose
 * index comes from the image shift argument, with the coordinates' first list as clip data and
 * second as reticle data. Nothing is written to the view model; the Single is returned to the
 * caller.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioZeroingProfilesImageShift
import io.reactivex.Single

@ExperimentalUnsignedTypes
internal class PrepareFurtherAdjustmentsLoadProfiles(
    private val viewModel: CPTokioZeroingProfilesRootViewModel,
    private val index: Int
) : (TokioZeroingProfilesImageShift) -> Any? {
    override fun invoke(p1: TokioZeroingProfilesImageShift) =
        Single.zip(
            viewModel.repository.getZeroingCoordinates(),
            viewModel.repository.getProfileNames(index),
            { coordinates, names ->
                TokioProfilesModel(
                    index = p1.index,
                    zeroClipData = coordinates.first,
                    moveReticleData = coordinates.second,
                    rowItems = names,
                )
            }
        )
}
