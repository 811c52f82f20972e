/*
 * Tab view model that takes the root's selteRia list, page state, busy and refreshing flags,
 * select command and progress. It keeps ownGrounds and otherGrounds as a split of selteRia by
 * isOwnGround. A change callback on selteRia sets pageState to Empty or Normal and rebuilds both
 * lists, and the constructor builds them once as well. deleteCommand is the only command created
 * here.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.selteria.domain.models.consts.ListMode
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.models.global.PageState
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class SelteRiaTabsViewModel(
        root: SelteRiaRootViewModel,
        val selteRiaService: ISelteRiaService,
        val diaryService: IDiaryService) : BaseViewModel() {

    /**
     * Same list object the root holds, so removals made through this view model change the root's
     * list too.
     */
    val selteRia = root.selteRia

    val ownGrounds = ObservableArrayList<HuntingGroundViewModel>()

    val otherGrounds = ObservableArrayList<HuntingGroundViewModel>()

    val selectedCount = ObservableInt()

    val listMode = ObservableField(ListMode.Normal)

    val defaultListMode = ObservableField(ListMode.Normal)

    val pageState = root.pageState

    val editable = ObservableBoolean(true)

    /**
     * busy and refreshing are the objects returned by root.hasUnreadOwnGround and
     * root.hasUnreadMember.
     */
    val busy = root.hasUnreadOwnGround

    val refreshing = root.hasUnreadMember

    val selectCommand: RxCommand<Unit, Unit> = root.loadCommand

    val deleteCommand: RxCommand<Unit, Unit> = RxCommand(TabsCommandAction(this, 1))

    val progress: RxCommandProgress = root.loadProgress

    init {

        disposables.add(deleteCommand)

        this.selteRia.addOnListChangedCallback(object : ListChangedSingleHandler<HuntingGroundViewModel>() {
            override fun onListChanged(list: ObservableList<HuntingGroundViewModel>) {
                this@SelteRiaTabsViewModel.pageState.setFieldValue(if (this@SelteRiaTabsViewModel.selteRia.isEmpty()) PageState.Empty else PageState.Normal)

                updateGroundLists()
            }
        })

        // The callback fires only on later changes, so the lists are filled once here from the
        // current contents.
        updateGroundLists()
    }

    fun updateGroundLists() {

        // Each ground lands in exactly one of the two lists, keeping selteRia order. For example,
        // own, other, own gives two ownGrounds and one otherGrounds.
        ownGrounds.replaceAll(selteRia.filter { it.groundModel.isOwnGround })
        otherGrounds.replaceAll(selteRia.filter { !it.groundModel.isOwnGround })
    }
}
