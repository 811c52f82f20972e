/*
 * Holds the product list state shared by the product screens. loadCommand fetches products into
 * allItems, and a callback on allItems derives visibleItems by dropping products whose category id
 * is in the filter settings. A callback on visibleItems then recomputes pageState. listState
 * switches between normal and edit modes through setEditModeCommand, and selectCommand lets items
 * through only in normal mode. The Rx commands are added to disposables so they are released with
 * the view model.
 */
package de.melledor.spo.hunting.products.viewModels

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductFilterSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.helpers.TaskResult
import de.melledor.spo.hunting.shared.models.global.ListState
import de.melledor.spo.hunting.shared.models.global.PageState
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Observable as RxObservable
import javax.inject.Inject

class MPRootViewModel @Inject constructor(
    val filterSettings: IMyProductFilterSettings,
    val productsService: IMyProductsService,
    protected val productsDatabase: IProductsDatabase
) : BaseViewModel() {

    /**
     * Unfiltered items from the last load; each assignment reruns the category filter set up in
     * init.
     */
    val allItems = ObservableField<List<ItemProductViewModel>>()
    val visibleItems = ObservableArrayList<ItemProductViewModel>()
    val selectedItems = ObservableArrayList<ItemProductViewModel>()
    val pageState = ObservableField(PageState.Initial)
    val listState = ObservableField(ListState.Normal)

    /**
     * Set once in init from whether the category filter is non-empty; nothing here updates it
     * afterwards.
     */
    val hasFilters = ObservableBoolean(false)

    /**
     * If any item is visible, the state is Normal. Otherwise it is Empty only when allItems is a
     * non-null empty list, and AllFiltered in every other case. For example, three loaded items
     * that are all filtered out leave visibleItems empty and allItems non-empty, which gives
     * AllFiltered. A null allItems also gives AllFiltered.
     */
    private fun updatePageState() {
        val hasItems = visibleItems.isNotEmpty()
        val allUnfiltered = allItems.getFieldValue()?.isEmpty() ?: false
        val newState = if (hasItems) PageState.Normal else if (allUnfiltered) PageState.Empty else PageState.AllFiltered
        pageState.setFieldValue(newState)
    }

    val loadCommand = PromiseCommand<Unit, Unit> {
        productsService.getProducts().onDoneOnUiThread {
            // Runs on the UI thread, so the allItems callbacks and the bound lists change there;
            // each product is wrapped with this view model as its parent.
            allItems.setFieldValue(it.map { ItemProductViewModel(it, productsDatabase, this) })
        }.thenMap {
            // no op
        }
    }

    /**
     * Rejects with a bare Throwable outside ListState.Normal, so a selection made in an edit mode
     * never yields an item.
     */
    val selectCommand = PromiseCommand<ItemProductViewModel, ItemProductViewModel> { itemVM ->
        if (listState.getFieldValue() == ListState.Normal)
            itemVM.toDeferred()
        else
            Deferred<ItemProductViewModel>().reject(Throwable())
    }

    val deleteCommand: RxCommand<Unit, TaskResult<MPProductModel>> =
        RxCommand<Unit, TaskResult<MPProductModel>>(RootViewModelAction(this, 0)).also { disposables.add(it) }
    val setEditModeCommand = RxCommand<Boolean, Unit>(this::setEditMode).also { disposables.add(it) }

    /**
     * fromCallable delays the state change until the command subscribes; true enters
     * EditNoSelection and false returns to Normal.
     */
    private fun setEditMode(enabled: Boolean): RxObservable<Unit> = RxObservable.fromCallable {
        listState.setFieldValue(if (enabled) ListState.EditNoSelection else ListState.Normal)
    }

    init {
        allItems.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val items = allItems.get()
                val categoryFilter = filterSettings.categoryFilter

                val newVisibleItems = items?.filter { categoryFilter.contains(it.product.productDetails?.category?.id).not() } ?: listOf()
                visibleItems.replaceAll(newVisibleItems)

                // Other cases are left to the visibleItems list callback below, which also
                // recomputes pageState.
                if (items?.isEmpty() == true || visibleItems.isEmpty()) {
                    updatePageState()
                }
            }
        })

        visibleItems.addOnListChangedCallback(object : ListChangedSingleHandler<ItemProductViewModel>() {
            override fun onChanged(sender: ObservableList<ItemProductViewModel>?) {
                updatePageState()
            }
        })

        // set filter state
        hasFilters.set(filterSettings.categoryFilter.isEmpty().not())
    }
}
