/*
 * Wraps the combined profile model in Resource.Success and stores it in zeroingProfiles, replacing
 * any earlier value; the unchecked cast throws for other types.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings

import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesSimpleModel
import de.melledor.spo.hunting.shared.wrappers.Resource

class LoadZeroingProfilesOnSuccess(private val viewModel: CPTokioProductSettingsViewModel) :
    (Any) -> Unit {

    override fun invoke(p1: Any) {
        viewModel.zeroingProfiles.set(Resource.Success(p1 as TokioProfilesSimpleModel))
    }
}
