/*
 * Backs the table screen by exposing the root's observables and commands by reference, so the
 * table and the root read and write the same lists and states. It adds commands to leave or enter
 * edit mode. While the list is in normal mode, it keeps selectedItems mirroring visibleItems.
 */
package de.melledor.spo.hunting.products.viewModels

import androidx.databinding.ObservableList
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.dashboard.dialogs.models.RegisterReminderModel
import de.melledor.spo.hunting.rating.ApplicationRating
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.helpers.RegisterReminderHelper
import de.melledor.spo.hunting.shared.models.global.ListState
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import javax.inject.Inject

class MPTableViewModel @Inject constructor(
    root: MPRootViewModel,
    private val reminderHelper: RegisterReminderHelper,
    val appRating: ApplicationRating
) : BaseViewModel() {

    val visibleItems = root.visibleItems
    val selectedItems = root.selectedItems
    val pageState = root.pageState
    val listState = root.listState
    val hasFilters = root.hasFilters
    val loadCommand = root.loadCommand
    /**
     * Deselects by clearing each selected item's flag; the selectedItems list itself is not
     * emptied here.
     */
    val cancelDeleteCommand = PromiseCommand<Unit, Unit> { parameter ->
        parameter.toDeferred().onDoneOnUiThread {
            listState.setFieldValue(ListState.Normal)
            selectedItems.forEach { it.selected.setBooleanValue(false) }
        }
    }
    val startEditModeCommand = PromiseCommand<Unit, Unit> { parameter ->
        parameter.toDeferred().onDoneOnUiThread {
            listState.setFieldValue(ListState.EditNoSelection)
        }
    }
    val deleteSelectedCommand = root.deleteCommand
    val registerReminderCommand = RxCommand<Unit, RegisterReminderModel> { reminderHelper.registerReminder(it) }

    init {
        // In edit modes, changes to visibleItems do not touch selectedItems; in Normal mode,
        // selectedItems is replaced with every visible item.
        val onSourceChanged = {
            if (listState.getFieldValue() == ListState.Normal) selectedItems.replaceAll(visibleItems)
        }
        visibleItems.addOnListChangedCallback(object : ListChangedSingleHandler<ItemProductViewModel>() {
            override fun onChanged(sender: ObservableList<ItemProductViewModel>?) {
                onSourceChanged()
            }
        })
        // Syncs once at construction, since items may already be visible before the callback is
        // registered.
        onSourceChanged()
    }
}
