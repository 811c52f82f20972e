/*
 * Loads connected products from the service, wraps each in an editable cell view model and
 * publishes the result through `cells`. Every cell shares this model's list state, select command
 * and check callback. A property callback copies each new `cells` value into the bindable
 * `cellList` and sets the page state; a list callback on `cellList` then recomputes the page state
 * again. Checking cells fills `selectedItems` and moves the list into edit states. Deleting sends
 * the chosen items to the service and drops the succeeded ones from `cells`, disposing old cells
 * before they are replaced.
 */
package de.melledor.spo.hunting.connectivity.viewModels

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPEditableCellViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import de.melledor.spo.hunting.shared.helpers.TaskResult
import de.melledor.spo.hunting.shared.models.global.ListState
import de.melledor.spo.hunting.shared.models.global.PageState
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import javax.inject.Inject
import org.jdeferred.Promise

class CPRootViewModel @Inject constructor(
    val connectedProductService: IConnectedProductService,
    val bluetoothConnector: ILegacyBluetoothConnector,
    private val singapurConnectionManager: ICPSingapurConnectionManager,
    private val dti4ConnectionManager: ICPDti4ConnectionManager,
    val delhiConnectionManager: ICPDelhiConnectionManager,
    val shanghaiBleController: IShanghaiBleController,
    private val sentosaConnectionManager: ICPSentosaConnectionManager,
    private val tokioConnectionManager: ICPTokioConnectionManager
) : BaseViewModel() {

    /**
     * Source list of cells; assigning a new value here is what drives `cellList` and the page
     * state through the callback below.
     */
    val cells = ObservableField<List<CPEditableCellViewModel>>(emptyList())
    /**
     * Bindable copy of `cells`; the reset command clears only this list, leaving `cells`
     * untouched.
     */
    val cellList: ObservableArrayList<CPEditableCellViewModel> = ObservableArrayList()

    /**
     * Filled and emptied only by `onItemChecked`, in the order cells are checked.
     */
    val selectedItems = arrayListOf<CPEditableCellViewModel>()

    val pageState: ObservableField<PageState> = ObservableField(PageState.Initial)
    val listState: ObservableField<ListState> = ObservableField(ListState.Normal)

    val resetCommand: RxCommand<Unit, Unit>

    val loadCommand: RxCommand<Unit, Unit>
    val loadProgress: RxCommandProgress

    /** The table's pull-to-refresh: syncs the products with the backend, then reloads the list. */
    val syncCommand = RxCommand<Unit, Unit> { connectedProductService.sync().flatMap { load(it) } }
        .also { disposables.add(it) }
    /**
     * Tracks only the sync command; `loadProgress` tracks plain loads separately.
     */
    val progress = RxCommandProgress(syncCommand).also { it.addTo(disposables) }

    val selectCommand: PromiseCommand<CPEditableCellViewModel, CPEditableCellViewModel>
    val deleteCommand: PromiseCommand<List<CPEditableCellViewModel>, TaskResult<ConnectedProductModel>>

    init {
        // Because `cells` keeps its old value here, the page state after a reset is Normal when
        // cells had items and Empty only when `cells` was already empty.
        resetCommand = RxCommand<Unit, Unit> { Single.fromCallable { cellList.clear() } }
            .also { disposables.add(it) }
        loadCommand = RxCommand<Unit, Unit> { load(it) }
            .also { disposables.add(it) }
        loadProgress = RxCommandProgress(loadCommand).also { it.addTo(disposables) }

        // Each cell receives this command, so `select` below decides for all of them whether a tap
        // passes through.
        selectCommand = PromiseCommand(::select)
        deleteCommand = PromiseCommand(::delete)

        // Example: empty `cellList` and empty `cells` gives Empty; empty `cellList` with three
        // cells still in `cells` (after a reset) gives Normal; any non-empty `cellList` gives
        // Normal. A null `cells` with an empty `cellList` also gives Normal, since the null-safe
        // check is not true.
        val updatePageState = {
            pageState.setFieldValue(
                if (cellList.isEmpty()) if (cells.getFieldValue()?.isEmpty() == true) PageState.Empty else PageState.Normal
                else PageState.Normal
            )
        }

        // Mirror the cell list into the bindable list and derive the page state from it
        cells.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null `cells` leaves `cellList` as it was but still sets the page state to
                // Empty.
                cells.get()?.let { cellList.replaceAll(it) }
                pageState.setFieldValue(
                    if (cells.get()?.isNotEmpty() == true) PageState.Normal else PageState.Empty
                )
            }
        })

        cellList.addOnListChangedCallback(object : ListChangedSingleHandler<CPEditableCellViewModel>() {
            override fun onListChanged(list: ObservableList<CPEditableCellViewModel>?) {
                updatePageState()
            }
        })
    }

    /**
     * Checking always sets EditSelection. Unchecking switches to EditNoSelection only when the
     * removed model was present and was the last selected one; removing an unknown model changes
     * nothing.
     */
    private fun onItemChecked(checked: Boolean, model: CPEditableCellViewModel) {
        if (checked) {
            selectedItems.add(model)
            listState.setFieldValue(ListState.EditSelection)
        } else if (selectedItems.remove(model) && selectedItems.isEmpty()) {
            listState.setFieldValue(ListState.EditNoSelection)
        }
    }

    // Selection only passes through while the list is not in edit mode
    private fun select(model: CPEditableCellViewModel): Promise<CPEditableCellViewModel, Throwable, Int> =
        if (listState.getFieldValue() == ListState.Normal) model.toDeferred()
        else Deferred<CPEditableCellViewModel>().reject(Throwable())

    /**
     * An empty list resolves immediately with a `TaskResult` holding null and never calls the
     * service. Otherwise the service deletes the items' models, and on success the cells whose ids
     * are in the success list are disposed and removed.
     */
    private fun delete(list: List<CPEditableCellViewModel>): Promise<TaskResult<ConnectedProductModel>, Throwable, Int> =
        list.toDeferred()
            .thenPipe { items ->
                if (items.isEmpty()) TaskResult<ConnectedProductModel>(null).toDeferred()
                else connectedProductService.deleteProducts(items.map { it.model })
            }
            .onDone { taskResult ->
                cells.getFieldValue()?.filter { cell ->
                    taskResult.success.map { look -> look.id }.contains(cell.model.id)
                }?.forEach { it.dispose() }
                // Setting `cells` fires the mirroring callback, so `cellList` and the page state
                // follow the reduced list.
                cells.set(
                    cells.getFieldValue()?.filter { cell ->
                        !taskResult.success.map { look -> look.id }.contains(cell.model.id)
                    } ?: emptyList()
                )
            }

    /**
     * The parameter is unused. The cell rebuild runs inside `map`, so it happens only when the
     * service list succeeds. Old cells are disposed first, and every new cell is added to this
     * model's dispose bag so it is released together with the view model.
     */
    private fun load(param: Unit): Single<Unit> =
        connectedProductService.list()
            .map { list ->
                cells.getFieldValue()?.forEach { it.dispose() }
                cells.setFieldValue(list.map { product ->
                    CPEditableCellViewModel(
                        product,
                        listState,
                        selectCommand,
                        this::onItemChecked,
                        bluetoothConnector,
                        singapurConnectionManager,
                        dti4ConnectionManager,
                        delhiConnectionManager,
                        shanghaiBleController,
                        sentosaConnectionManager,
                        tokioConnectionManager
                    ).also { it.addToDisposeBag(disposables) }
                })
            }
}
