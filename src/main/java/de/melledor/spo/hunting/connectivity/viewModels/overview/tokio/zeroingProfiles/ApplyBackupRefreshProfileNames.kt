/*
 * Applies restored profile names. On invoke it records a backup-applied analytics event, publishes
 * the given index and names as the view model's profile list, then returns the view model's
 * refreshProfileNames result; the Boolean argument is ignored.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesSimpleModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.Single

@ExperimentalUnsignedTypes
internal class ApplyBackupRefreshProfileNames(
    private val viewModel: CPTokioZeroingProfilesRootViewModel,
    private val index: Int,
    private val names: List<String>
) : (Boolean) -> Any? {
    override fun invoke(p1: Boolean): Single<Unit> {
        viewModel.analyticsProvider.trackEvent(event = ConnectedProductsEvent.TokioBackupApplied)
        // This must come before refreshProfileNames, which fetches only when profileNames already
        // holds data and keeps that data's index, here the restored index.
        viewModel.profileNames.set(Resource.Success(TokioProfilesSimpleModel(index = index, rowItems = names)))
        return viewModel.refreshProfileNames()
    }
}
