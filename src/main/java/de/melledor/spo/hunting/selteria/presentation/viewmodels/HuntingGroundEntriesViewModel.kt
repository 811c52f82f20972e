/*
 * Drives a list of hunting grounds that it shares with a tabs view model, where each entry can be
 * marked or unmarked as a favourite. A favourite change sends the entry's model to the service,
 * reassigns the returned ground to each diary entry in its diaryFeed, swaps in a rebuilt entry and
 * re-sorts the list. In edit mode, taps collect entries into selectedSelteRia, and
 * deleteSelectedCommand removes them through the service. A callback on listMode keeps every
 * entry's busy and editing flags in line with the mode.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.consts.ListMode
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundViewModelComparator
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.extensions.subscribeAndForget
import de.melledor.spo.hunting.shared.extensions.subscribeWithAction
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Maybe

/**
 * Shares unreadCommand, progress, addCommand, selteRia and listMode with the root view
 * model, so changes to those show up in both. The command lambdas read listMode and
 * selectedSelteRia before those are assigned below; this works only because a lambda runs
 * when executed, after init has finished.
 */
class HuntingGroundEntriesViewModel(
    rootViewModel: SelteRiaTabsViewModel,
    private val selteRiaService: ISelteRiaService,
    private val diaryService: IDiaryService,
    private val mapper: SelteRiaMapper,
    val preferenceHelper: PreferenceHelper,
    val commonNotificationHubService: ICommonNotificationHubService
) : BaseViewModel()
{
    val unreadCommand: RxCommand<Unit, Unit>
    val progress: RxCommandProgress
    val openCommand: RxCommand<Long, Unit>
    val markFavouriteCommand: RxCommand<Long, Unit>
    val unmarkFavouriteCommand: RxCommand<Long, Unit>
    val addCommand: RxCommand<Unit, Unit>
    val reloadCommand: RxCommand<Unit, Unit>

    val selteRia: ObservableArrayList<HuntingGroundViewModel>
    val toggleEditCommand: RxCommand<Unit, Unit>
    val deleteSelectedCommand: RxCommand<Unit, Unit>
    val selectCommand: RxCommand<HuntingGroundViewModel, Unit>
    val listMode: ObservableField<ListMode>
    val selectedSelteRia: ObservableArrayList<HuntingGroundViewModel>

    init
    {
        unreadCommand = rootViewModel.selectCommand
        progress = rootViewModel.progress
        // Looks up the entry by id and, based on its current favourite flag, executes either
        // unmarkFavouriteCommand or markFavouriteCommand with the same id.
        openCommand = RxCommand<Long, Unit> { groundId -> toggleHuntingGroundAsFavorite(groundId) }.also { disposables.add(it) }

        markFavouriteCommand = RxCommand<Long, Unit> { groundId -> markHuntingGroundAsFavourite(groundId) }.also { disposables.add(it) }

        unmarkFavouriteCommand = RxCommand<Long, Unit> { groundId -> unmarkHuntingGroundAsFavourite(groundId) }.also { disposables.add(it) }

        addCommand = rootViewModel.deleteCommand
        reloadCommand = RxCommand<Unit, Unit> { Unit }.also { disposables.add(it) }
        selteRia = rootViewModel.ownGrounds
        // Only Normal switches to Edit; Edit or any other value, including null, switches to
        // Normal.
        toggleEditCommand = RxCommand<Unit, Unit> {
            if (listMode.get() == ListMode.Normal) {
                listMode.set(ListMode.Edit)
            }
            else {
                listMode.set(ListMode.Normal)
            }
        }.also { disposables.add(it) }
        deleteSelectedCommand = RxCommand<Unit, Unit> {
            // Takes whatever is selected when the command runs; the selection itself is not
            // cleared here.
            val huntingGrounds = selectedSelteRia.map { x -> x.groundModel }

            disposables.add(selteRiaService
                    .removeSelteRia(huntingGrounds)
                    .subscribe({
                        // Runs only when the removal succeeds; an error goes to the empty handler,
                        // so nothing follows a failure.
                        reloadCommand.execute(Unit)
                    }, { }))
            Unit
        }.also { disposables.add(it) }

        // A null entry is ignored, and outside edit mode so is any tap. In edit mode each call
        // flips membership in selectedSelteRia and keeps the entry's selected flag matching
        // it.
        selectCommand = RxCommand<HuntingGroundViewModel, Unit> { huntingGround ->
            huntingGround?.also { safeHuntingGround ->
                if (listMode.get() == ListMode.Edit) {
                    if (selectedSelteRia.contains(safeHuntingGround)) {
                        selectedSelteRia.remove(safeHuntingGround)
                        safeHuntingGround.selected.setBooleanValue(false)
                    }
                    else {
                        selectedSelteRia.add(safeHuntingGround)
                        safeHuntingGround.selected.setBooleanValue(true)
                    }
                }
            }
            Unit
        }.also { disposables.add(it) }

        listMode = rootViewModel.listMode
        selectedSelteRia = ObservableArrayList()

        // Outside edit mode every entry loses its editing flag
        listMode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val isEdit = (listMode.get() == ListMode.Edit)

                selteRia.forEach { huntingGround ->
                    if (!isEdit) {
                        huntingGround.editing.setBooleanValue(isEdit)
                    }

                    // busy follows the mode for every entry, while editing is only ever cleared
                    // here, never set.
                    huntingGround.busy.setBooleanValue(isEdit)
                }
            }
        })
    }

    /**
     * Returns the model of the first entry whose editing flag is set, or null if none is set or
     * the list is empty.
     */
    fun findFavouriteHuntingGround(): HuntingGroundModel? {
        val viewModel = selteRia.firstOrNull { huntingGround -> huntingGround.editing.getBooleanValue() } ?: return null
        return viewModel.groundModel
    }

    private fun toggleHuntingGroundAsFavorite(groundId: Long): Maybe<Unit> {
        // Maybe.fromCallable completes empty when the lambda returns null, so an id with no
        // matching entry executes neither command.
        return Maybe.fromCallable<HuntingGroundViewModel> { selteRia.firstOrNull { item -> item.groundId == groundId } }
                .map { huntingGround ->
                    val isFavourite = huntingGround.favourite.getBooleanValue()
                    (if (isFavourite) unmarkFavouriteCommand else markFavouriteCommand).execute(groundId)
                }
    }

    private fun markHuntingGroundAsFavourite(groundId: Long): Maybe<Unit> {
        // Uses the entry found at execution time; an unknown id completes empty before the service
        // is called.
        return Maybe.fromCallable<HuntingGroundViewModel> { selteRia.firstOrNull { item -> item.groundId == groundId } }
                .map { huntingGround ->
                    selteRiaService
                            .updateHuntingGround(huntingGround.groundModel)
                            .map { groundModel ->
                                groundModel.diaryFeed.forEach { diaryGround ->
                                    diaryService.assignHuntingGround(diaryGround.id, mapper.toDiaryGround(groundModel)).subscribeAndForget()
                                }

                                groundModel
                            }
                            .subscribeWithAction { groundModel ->
                                val index = selteRia.indexOfFirst { item -> item.groundId == groundId }

                                if (index >= 0) {
                                    // The rebuilt entry keeps the old settings and unread flag, so
                                    // only the ground model data changes.
                                    val newEntry = HuntingGroundViewModel(groundModel, huntingGround.settings, huntingGround.unread.getBooleanValue())
                                    selteRia[index] = newEntry
                                    // Re-sorts after the swap so the changed entry moves to its
                                    // comparator position; for example, in [A, B, C], B at index 1
                                    // is replaced by B', and the whole list is then sorted again.
                                    selteRia.replaceAll(selteRia.sortedWith(HuntingGroundViewModelComparator()))
                                }
                            }
                }
                .map { }
    }

    private fun unmarkHuntingGroundAsFavourite(groundId: Long): Maybe<Unit> {
        // Works like the mark path, except that it calls refreshHuntingGround instead of
        // updateHuntingGround.
        return Maybe.fromCallable<HuntingGroundViewModel> { selteRia.firstOrNull { item -> item.groundId == groundId } }
                .map { huntingGround ->
                    selteRiaService
                            .refreshHuntingGround(huntingGround.groundModel)
                            .map { groundModel ->
                                groundModel.diaryFeed.forEach { diaryGround ->
                                    diaryService.assignHuntingGround(diaryGround.id, mapper.toDiaryGround(groundModel)).subscribeAndForget()
                                }

                                groundModel
                            }
                            .subscribeWithAction { groundModel ->
                                val index = selteRia.indexOfFirst { item -> item.groundId == groundId }

                                // A negative index means the entry was removed meanwhile, and the
                                // list is left as it is.
                                if (index >= 0) {
                                    val newEntry = HuntingGroundViewModel(groundModel, huntingGround.settings, huntingGround.unread.getBooleanValue())
                                    selteRia[index] = newEntry
                                    // Sorting again places the entry by the comparator now that
                                    // its favourite state has changed.
                                    selteRia.replaceAll(selteRia.sortedWith(HuntingGroundViewModelComparator()))
                                }
                            }
                }
                .map { }
    }
}
