/*
 * A view model for the ballistic tab screen that works on the state and commands of a root
 * BallisticMainViewModel instead of owning its own. The profile and group lists, the list and page
 * state fields and every command are the root's own instances, passed under local names, so
 * changes made through either view model show up in both. Two reactions are wired in init. Every
 * change to the profile list sets the page state to Empty or Normal, and every result of the
 * rename command reloads the profiles.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import de.melledor.spo.hunting.ballistic.models.BallisticGroupEntriesModel
import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.ballistic.models.BallisticGroupsEntriesModel
import de.melledor.spo.hunting.ballistic.models.BallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.relay.RelayCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.helpers.TaskResult
import de.melledor.spo.hunting.shared.models.global.ListState
import de.melledor.spo.hunting.shared.models.global.PageState
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import timber.log.Timber

/**
 * Apart from tabPosition and the callbacks registered in init, all state here is borrowed from
 * root.
 */
class BallisticMainTabsViewModel constructor(
    root: BallisticMainViewModel,
    globalSettings: GlobalSettings
) : BaseViewModel() {

    /**
     * Holds the injected GlobalSettings through its IGlobalSettings interface.
     */
    val settings: IGlobalSettings

    @JvmField
    val profiles: ObservableArrayList<IBallisticProfileModel>

    val groups: ObservableArrayList<BallisticGroupModel>

    @JvmField
    val listState: ObservableField<ListState>
    @JvmField
    val pageState: ObservableField<PageState>

    val loadProfilesCommand: RelayCommand<Void?, List<IBallisticProfileModel>>

    /**
     * Backed by root.addToGroupsCommand, despite the different name.
     */
    val chooseProfileCommand: RelayCommand<List<IBallisticProfileModel>?, TaskResult<IBallisticProfileModel>>

    /**
     * Backed by root.changeFavoriteCommand.
     */
    val profileCommand: PromiseCommand<IBallisticProfileModel, IBallisticProfileModel>

    val groupEntriesCommand: RxCommand<BallisticGroupsEntriesModel, List<IBallisticProfileModel>>

    val loadGroupsCommand: RxCommand<Unit, List<BallisticGroupModel>>

    /**
     * Backed by root.saveGroupCommand and takes the group name as a String.
     */
    val createGroupCommand: RxCommand<String, BallisticGroupModel>

    val deleteGroupCommand: RxCommand<BallisticGroupModel, Unit>

    val groupProfilesCommand: RxCommand<BallisticGroupModel, List<IBallisticProfileModel>>

    /**
     * Backed by root.setGroupEntriesCommand. removeEntryCommand on the next line is backed by
     * root.deleteGroupEntriesCommand.
     */
    val addEntryCommand: RxCommand<BallisticGroupEntriesModel, BallisticGroupEntriesModel>
    val removeEntryCommand: RxCommand<BallisticGroupEntriesModel, BallisticGroupEntriesModel>

    val renameGroupCommand: RxCommand<BallisticGroupModel, BallisticGroupModel>

    /**
     * The only observable this class creates itself. It starts at 0.
     */
    val tabPosition: ObservableInt

    init {
        settings = globalSettings

        profiles = root.profiles

        groups = root.groups

        listState = root.listState
        pageState = root.pageState

        loadProfilesCommand = root.loadCommand

        chooseProfileCommand = root.addToGroupsCommand

        profileCommand = root.changeFavoriteCommand


        groupEntriesCommand = root.addToGroupsEntriesCommand

        loadGroupsCommand = root.loadGroupsCommand

        createGroupCommand = root.saveGroupCommand

        deleteGroupCommand = root.deleteGroupCommand

        groupProfilesCommand = root.groupProfilesCommand

        addEntryCommand = root.setGroupEntriesCommand
        removeEntryCommand = root.deleteGroupEntriesCommand

        renameGroupCommand = root.renameGroupCommand

        tabPosition = ObservableInt()

        // Reads profiles rather than the callback's list argument, so the result always reflects
        // the shared list. For example, removing the last profile gives Empty, and adding one back
        // gives Normal.
        profiles.addOnListChangedCallback(object : ListChangedSingleHandler<BallisticProfileModel>() {
            override fun onListChanged(list: ObservableList<BallisticProfileModel>?) {
                pageState.setFieldValue(
                    when (profiles.isEmpty()) {
                        true -> PageState.Empty
                        false -> PageState.Normal
                    }
                )
            }
        })

        listState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {

            }

        })

        // Only logs the change. The state itself is set by the profile list callback above.
        pageState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                Timber.d("page state changed")
            }
        })

        // Reload the profiles after a group has been renamed
        renameGroupCommand.results.subscribe {
            // The argument is null because the load command's input type is Void?. The
            // subscription goes into disposables with the view model's other subscriptions.
            loadProfilesCommand.execute(null)

        }.addToDisposeBag(disposables)
    }
}
