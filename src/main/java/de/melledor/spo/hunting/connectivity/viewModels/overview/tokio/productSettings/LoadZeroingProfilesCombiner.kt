/*
 * Merges the two zeroing-profile reads used as the zipper in loadZeroingProfilesData. The image
 * shift supplies only its index, taken as the selected profile, and the name list passes through
 * unchanged.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings

import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesSimpleModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioZeroingProfilesImageShift

object LoadZeroingProfilesCombiner :
    (TokioZeroingProfilesImageShift, List<String>) -> TokioProfilesSimpleModel {
    override fun invoke(p1: TokioZeroingProfilesImageShift, p2: List<String>): TokioProfilesSimpleModel {

        return TokioProfilesSimpleModel(
            p1.index,
            p2
        )
    }
}
