/*
 * Mirrors the root view model's source cells into a displayed list and manages a select-to-delete
 * edit mode over it. Cells, selected items, list state and the refresh and delete commands all
 * come from the root, so this class shares that state rather than owning a copy. The displayed
 * list follows the source only while the list state is Normal. Edit mode starts by clearing the
 * selection. Cancelling restores the list from the source, and confirming drops live connections
 * before passing the selection to the root's delete command.
 */
package de.melledor.spo.hunting.connectivity.viewModels

import androidx.databinding.Observable
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import de.melledor.spo.hunting.shared.models.global.ListState
import org.jdeferred.Promise
import javax.inject.Inject

class CPTableViewModel @Inject constructor(root: CPRootViewModel) {
    private val sourceCells = root.cells
    private val feedDeleteQueue = root.selectedItems

    val cells = root.cellList
    val pageState = root.pageState
    val listState = root.listState

    val refreshCommand = root.syncCommand
    val refreshProgress = root.progress

    val deleteCommand = root.deleteCommand
    val cancelDeleteCommand = PromiseCommand(::cancelDelete)
    val confirmDeletionCommand = PromiseCommand(::confirmDeletion)
    val startEditModeCommand = PromiseCommand(::startEditMode)

    private val legacyBluetoothConnector: ILegacyBluetoothConnector = root.bluetoothConnector
    private val shanghaiBleController: IShanghaiBleController = root.shanghaiBleController
    private val delhiConnectionManager: ICPDelhiConnectionManager = root.delhiConnectionManager

    /**
     * The callback only fires on later changes, so the explicit call below fills the displayed
     * list with whatever the source already holds.
     */
    init {
        sourceCells.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                onSourceChanged()
            }
        })
        onSourceChanged()
    }

    /**
     * The state is set back to Normal before copying, so later source changes pass the guard in
     * onSourceChanged again; the copy throws away any edits made to the displayed list.
     */
    private fun cancelDelete(unit: Unit): Promise<Unit, Throwable, Int> = Unit.toDeferred().onDoneOnUiThread {
        listState.setFieldValue(ListState.Normal)

        sourceCells.getFieldValue()?.also {
            cells.replaceAll(it)
        }
    }

    private fun confirmDeletion(unit: Unit): Promise<Unit, Throwable, Int> {
        // Any Delhi model in the selection drops the Delhi connection, even if that item is not
        // the connected one.
        if (feedDeleteQueue.any { it.model is DelhiModel }) {
            delhiConnectionManager.disconnect()
        }

        // One connected item of any kind disconnects both the legacy and the Shanghai connectors,
        // since the code does not check which one it belongs to.
        if (feedDeleteQueue.any { it.bluetoothConnectionState.getFieldValue() == CPConnectionState.Connected }) {
            legacyBluetoothConnector.disconnect()
            shanghaiBleController.disconnect()
        }

        listState.setFieldValue(ListState.Normal)

        // thenMap with an empty block turns the delete result into Unit so the promise fits the
        // command's type.
        return deleteCommand.execute(feedDeleteQueue).thenMap { }
    }

    private fun startEditMode(unit: Unit): Promise<Unit, Throwable, Int> = unit.toDeferred().onDoneOnUiThread {
        listState.setFieldValue(ListState.EditNoSelection)

        feedDeleteQueue.clear()
    }

    private fun onSourceChanged() {
        // While editing, source updates are ignored so the list the user is selecting from does
        // not change underneath them; cancelling copies the source back in.
        if (listState.getFieldValue() != ListState.Normal) {
            return
        }

        sourceCells.getFieldValue()?.also {
            cells.replaceAll(it)
        }
    }
}
