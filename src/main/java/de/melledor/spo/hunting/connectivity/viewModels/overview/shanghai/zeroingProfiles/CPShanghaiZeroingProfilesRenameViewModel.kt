/*
 * Shares the root view model's selected-profiles state and offers a command that turns a list of
 * names into a profiles model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.ProfilesModel
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import kotlin.ExperimentalUnsignedTypes

@ExperimentalUnsignedTypes
class CPShanghaiZeroingProfilesRenameViewModel(
    val rootVm: CPShanghaiZeroingProfilesRootViewModel
) : BaseViewModel() {
    val selectedProfilesState = rootVm.selectedProfilesState

    /**
     * The command is registered in disposables so it is disposed with this view model.
     */
    val saveCommand: RxCommand<List<String>, ProfilesModel> = RxCommand<List<String>, ProfilesModel>(
        ProfileNameSaveFunction(this, 1)
    ).apply { disposables.add(this) }
}
