/*
 * Backs a ballistic profile list by sharing the profile collection, list and page state, and the
 * load, delete, select and group-entry commands of a BallisticMainTabsViewModel, and adds commands
 * for an edit mode. Edit mode is driven entirely through listState. startEditMode sets
 * EditNoSelection, and a state callback then clears editQueue and copies profiles into
 * profilesSnapshot. editItem and uneditItem change editQueue and switch between EditNoSelection
 * and EditSelection. confirmDeletion sends the queue to deleteCommand, while cancelEdit or any
 * group-entries result returns the list to Normal.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.ballistic.models.BallisticGroupsEntriesModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.relay.RelayCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.dashboard.dialogs.models.RegisterReminderModel
import de.melledor.spo.hunting.rating.ApplicationRating
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.helpers.RegisterReminderHelper
import de.melledor.spo.hunting.shared.helpers.TaskResult
import de.melledor.spo.hunting.shared.models.global.ListState
import de.melledor.spo.hunting.shared.models.global.PageState
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings

import org.jdeferred.Promise

class BallisticListViewModel (
    model: BallisticMainTabsViewModel,
    globalSettings: GlobalSettings,
    reminderHelper: RegisterReminderHelper,
    appRating: ApplicationRating) {

    val globalSettings: IGlobalSettings
    val reminderHelper: RegisterReminderHelper
    val appRating: ApplicationRating

    val profiles: ObservableArrayList<IBallisticProfileModel>
    /**
     * Profiles marked while in edit mode; confirmDeletion passes this same list to deleteCommand,
     * and it is cleared whenever listState changes to EditNoSelection and on every group-entries
     * result.
     */
    val editQueue = ArrayList<IBallisticProfileModel>()
    /**
     * Copy of profiles, refilled each time the listState callback sees EditNoSelection.
     */
    val profilesSnapshot = ArrayList<IBallisticProfileModel>()

    val listState: ObservableField<ListState>
    val pageState: ObservableField<PageState>

    // commands shared with BallisticMainTabsViewModel
    @JvmField
    val loadCommand: RelayCommand<Void?, List<IBallisticProfileModel>>
    val deleteCommand: RelayCommand<List<IBallisticProfileModel>?, TaskResult<IBallisticProfileModel>>

    @JvmField
    val selectItemCommand: PromiseCommand<IBallisticProfileModel, IBallisticProfileModel>

    // confirm edit mode
    @JvmField
    val cancelEditCommand: PromiseCommand<Unit, Unit>
    @JvmField
    val confirmDeletionCommand: PromiseCommand<Unit, Unit>

    // edit mode on individual item
    @JvmField
    val editItemCommand: PromiseCommand<IBallisticProfileModel, Unit>
    @JvmField
    val uneditItemCommand: PromiseCommand<IBallisticProfileModel, Unit>

    // enter edit mode
    @JvmField
    val startEditModeCommand: PromiseCommand<Unit, Unit>

    @JvmField
    val reloadCommand: RxCommand<List<BallisticGroupModel>, Unit>

    val groupEntriesCommand: RxCommand<BallisticGroupsEntriesModel, List<IBallisticProfileModel>>

    @JvmField
    val reminderCommand: RxCommand<Unit, RegisterReminderModel>

    val loading: ObservableBoolean
    val selectable: ObservableBoolean

    init {
        this.globalSettings = globalSettings
        this.reminderHelper = reminderHelper
        this.appRating = appRating

        this.profiles = model.profiles
        this.listState = model.listState
        this.pageState = model.pageState

        this.loadCommand = model.loadProfilesCommand
        // Deletion is routed through the tabs model's chooseProfileCommand.
        this.deleteCommand = model.chooseProfileCommand
        this.selectItemCommand = model.profileCommand

        this.cancelEditCommand = PromiseCommand(::cancelEdit)
        this.confirmDeletionCommand = PromiseCommand(::confirmDeletion)
        this.editItemCommand = PromiseCommand(::editItem)
        this.uneditItemCommand = PromiseCommand(::uneditItem)
        this.startEditModeCommand = PromiseCommand(::startEditMode)

        this.reloadCommand = RxCommand(BallisticListEntriesFunction(this, 0))

        this.groupEntriesCommand = model.groupEntriesCommand

        this.reminderCommand = RxCommand(BallisticListEntriesFunction(this, 1))

        // Mirrors the executing flags of the shared load and select commands, so bindings follow
        // those commands directly.
        this.loading = loadCommand.isExecuting
        this.selectable = selectItemCommand.isExecuting

        val executionResult = groupEntriesCommand.results
        // Every result from groupEntriesCommand ends edit mode: marked items are dropped and the
        // state goes back to Normal, whatever the result holds.
        executionResult.subscribe { t ->
            editQueue.clear()
            listState.setFieldValue(ListState.Normal)
        }

        // Fires on any change of listState but only acts for EditNoSelection, so entering edit
        // mode starts with an empty queue and a fresh snapshot.
        listState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                val profilesSnapShot = profilesSnapshot

                if (listState.get() == ListState.EditNoSelection) {
                    editQueue.clear()
                    profilesSnapShot.clear()
                    profilesSnapShot.addAll(profiles)
                }
            }
        })
    }

    /**
     * Only resets the state; editQueue keeps its items until EditNoSelection is next entered or a
     * group-entries result arrives.
     */
    private fun cancelEdit(o: Unit) : Promise<Unit, Throwable, Int> = o.toDeferred()
        .onDoneOnUiThread {listState.setFieldValue(ListState.Normal) }

    private fun confirmDeletion(o: Unit) : Promise<Unit, Throwable, Int> {

        // After the delete result, removes every profile whose id appears in t.success; for
        // example, with A and B queued and only A in success, B stays listed, and the state still
        // returns to Normal.
        return deleteCommand
            .execute(editQueue)
            .thenMap { t ->
                profiles.removeAll { e ->
                    t.success.map { e2 -> e2.id }.contains(e.id) }

                listState.setFieldValue(ListState.Normal)
            }
    }

    private fun editItem(item: IBallisticProfileModel) : Promise<Unit, Throwable, Int> = item.toDeferred()
        .onDoneOnUiThread {
            // ArrayList allows the same item to be queued twice, and uneditItem then removes only
            // one copy.
            editQueue.add(item)
            refreshEditState(this)
        }
        .thenMap{ Unit }

    private fun startEditMode(o: Unit) : Promise<Unit, Throwable, Int> = o.toDeferred()
        .onDoneOnUiThread { listState.setFieldValue(ListState.EditNoSelection) }

    private fun uneditItem(item: IBallisticProfileModel) : Promise<Unit, Throwable, Int> = item.toDeferred()
        .onDoneOnUiThread {
            editQueue.remove(item)
            refreshEditState(this)
        }
        .thenMap { Unit }

    /**
     * Outside edit mode (Normal) the state is left untouched, so edit and unedit only change the
     * queue. Example: in EditNoSelection, editing A gives queue [A] and EditSelection; unediting A
     * empties it and sets EditNoSelection, which also triggers the callback's clear and snapshot.
     */
    private fun refreshEditState(model: BallisticListViewModel) {
        val listState = model.listState
        val lState = listState.getFieldValue()
        if (lState != ListState.Normal) {
            val newState = if (model.editQueue.isEmpty())
                ListState.EditNoSelection
            else
                ListState.EditSelection
            listState.setFieldValue(newState)
        }
    }
}
