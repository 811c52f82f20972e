/*
 * Success counterpart of GetZeroingProfilesBackupError: wraps the received backup model in
 * Resource.Success and sets it on zeroingProfilesBackup. It returns Unit, which the declared Any?
 * result allows.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.shared.models.api.TokioZeroingProfileBackupModel
import de.melledor.spo.hunting.shared.wrappers.Resource

@ExperimentalUnsignedTypes
internal class GetZeroingProfilesBackupSuccess(
    private val viewModel: CPTokioZeroingProfilesRootViewModel
) : (TokioZeroingProfileBackupModel) -> Any? {
    override fun invoke(p1: TokioZeroingProfileBackupModel) {
        viewModel.zeroingProfilesBackup.set(Resource.Success(p1))
    }
}
