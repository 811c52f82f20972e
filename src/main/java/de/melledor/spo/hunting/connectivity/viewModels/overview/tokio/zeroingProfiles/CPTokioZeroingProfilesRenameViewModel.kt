/*
 * Gives the rename screen the root's profile-name state and a rename command; the field it exposes
 * is the same instance the root updates.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesSimpleModel
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource
import kotlin.ExperimentalUnsignedTypes

@ExperimentalUnsignedTypes
class CPTokioZeroingProfilesRenameViewModel(
    val rootViewModel: CPTokioZeroingProfilesRootViewModel
) : BaseViewModel() {
    val profiles: ObservableField<Resource<TokioProfilesSimpleModel>> =
        rootViewModel.profileNamesState

    /**
     * Added to this view model's disposeBag, so its lifetime follows that bag.
     */
    val renameCommand = RxCommand<List<String>, Unit>(ViewModelFunction(this, 2)).also { disposeBag.add(it) }
}
