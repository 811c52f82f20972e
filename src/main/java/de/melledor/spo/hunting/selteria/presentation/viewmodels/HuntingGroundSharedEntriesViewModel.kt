/*
 * Backs the list of shared hunting grounds. It takes its list mode, ground list, reload command
 * and progress from the root SelteRiaTabsViewModel. Favourite changes run either through the
 * commands or through onMarkedAsFavourite and onUnmarkedAsFavourite. Those methods run an action
 * that saves or syncs the ground, reassigns its diary entries and then swaps the ground in
 * selteRia. Every command and every action subscription is added to disposables.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import androidx.databinding.ObservableArrayList

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.domain.models.consts.ListMode
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class HuntingGroundSharedEntriesViewModel(rootViewModel: SelteRiaTabsViewModel,
                                                   val selteRiaService: ISelteRiaService,
                                                   val diaryService: IDiaryService,
                                                   val mapper: SelteRiaMapper,
                                                   val commonNotificationHubService: ICommonNotificationHubService) : BaseViewModel() {
    /**
     * These four are taken from rootViewModel rather than created here. reloadCommand is the
     * root's selectCommand, not the selectCommand declared in this class.
     */
    val listMode = rootViewModel.defaultListMode
    val selteRia = rootViewModel.otherGrounds
    val selectedSelteRia = ObservableArrayList<HuntingGroundViewModel>()
    val reloadCommand = rootViewModel.selectCommand
    val progress = rootViewModel.progress

    /**
     * Each command wraps a SharedEntriesFunction built with this view model and its own index,
     * from 0 to 4.
     */
    val refreshCommand: RxCommand<Unit, Unit> = RxCommand<Unit, Unit>(SharedEntriesFunction(this, 0))
            .also { disposables.add(it) }

    val selectCommand: RxCommand<Long, Unit> = RxCommand<Long, Unit>(SharedEntriesFunction(this, 1))
            .also { disposables.add(it) }

    val markFavouriteCommand: RxCommand<Long, Unit> = RxCommand<Long, Unit>(SharedEntriesFunction(this, 2))
            .also { disposables.add(it) }

    val unmarkFavouriteCommand: RxCommand<Long, Unit> = RxCommand<Long, Unit>(SharedEntriesFunction(this, 3))
            .also { disposables.add(it) }

    val dismissCommand: RxCommand<Unit, Unit> = RxCommand<Unit, Unit>(SharedEntriesFunction(this, 4))
            .also { disposables.add(it) }

    /**
     * A favourite ground is unmarked, any other one marked.
     */
    fun onFavoriteToggled(groundId: Long, huntingGround: HuntingGroundViewModel) =
        (if (huntingGround.favourite.get()) unmarkFavouriteCommand else markFavouriteCommand).execute(groundId)

    /**
     * The Disposable returned by MarkFavouriteAction is kept in disposables, together with those
     * of the commands.
     */
    fun onMarkedAsFavourite(groundId: Long, huntingGround: HuntingGroundViewModel) {
        disposables.add(MarkFavouriteAction(this, groundId)(huntingGround))
    }

    /**
     * Same as onMarkedAsFavourite, but the action syncs the ground instead of saving it.
     */
    fun onUnmarkedAsFavourite(groundId: Long, huntingGround: HuntingGroundViewModel) {
        disposables.add(UnmarkFavouriteAction(this, groundId)(huntingGround))
    }

    init {
        // Entering Edit mode clears editing and sets busy on each ground. Any other mode clears
        // both flags. Only grounds in selteRia at the moment the callback runs are updated.
        observe(listMode) { value ->
            val editing = value === ListMode.Edit

            selteRia.forEach { ground ->
                ground.editing.setBooleanValue(false)
                ground.busy.setBooleanValue(editing)
            }
        }
    }
}
