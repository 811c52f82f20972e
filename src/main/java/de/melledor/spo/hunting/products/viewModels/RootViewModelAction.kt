/*
 * Turns an incoming value into a Single that does a delete, with the kind of delete fixed by
 * `mode` when the object is built. Mode 0 handles the selected items, and any other mode handles a
 * single element. Both paths work against state owned by `rootViewModel`. The bulk path reads its
 * `allItems`, resets its `listState` and hands the selected products to its `productsService`.
 */
package de.melledor.spo.hunting.products.viewModels

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.forecast.viewmodels.TaggedCallbackRelay
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.shared.helpers.TaskResult
import de.melledor.spo.hunting.shared.models.global.ListState

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class RootViewModelAction(private val rootViewModel: MPRootViewModel,
                          private val mode: Int) : Function<Any, Any> {

    /**
     * The cast depends on `mode`: mode 0 expects Unit and every other mode expects Boolean.
     * Passing the wrong type throws ClassCastException.
     */
    override fun apply(t: Any): Any {
        return when (mode) {
            0 -> deleteSelectedElements(t as Unit)
            else -> deleteElement(t as Boolean)
        }
    }

    /**
     * The Single is created from a TaggedCallbackRelay built with tag 15 and the root view model,
     * then cast to Single<Unit>.
     */
    private fun deleteElement(afterDelete: Boolean): Single<Unit> {
        @Suppress("UNCHECKED_CAST")
        return Single.create(TaggedCallbackRelay(15, rootViewModel)) as Single<Unit>
    }

    private fun deleteSelectedElements(t: Unit): Single<*> {
        // This is null when `allItems` holds null, and an empty list when items exist but none are
        // selected.
        val selectedModels = rootViewModel.allItems.getFieldValue()?.filter { it.selected.getBooleanValue() }

        // Only a null list takes the else branch. An empty selection still resets the list state
        // and calls saveProducts with an empty list.
        val deleteScheme = if (selectedModels != null) {
            // The list state returns to Normal before the save starts, whatever the save's
            // outcome.
            rootViewModel.listState.setFieldValue(ListState.Normal)
            val products = selectedModels.map { it.product }
            // The promise chain ends in DeleteSelectedItemsCallback and is turned into a Single,
            // with the io and Android main-thread schedulers passed to promiseToSingle.
            rootViewModel.productsService
                    .saveProducts(products)
                    .then(DeleteSelectedItemsCallback(rootViewModel))
                    .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
        } else {
            // When there is no item list, an empty TaskResult is emitted without touching the
            // service.
            Single.just(TaskResult<MPProductModel>())
        }

        return deleteScheme
    }
}
