/*
 * Maps an RxJava stream value to the root view model's next step, chosen by kind: 0 loads a
 * product by its Long id, 1 saves the given model, and any other kind deletes the current model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.extensions.attachHandler

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class RootViewModelFunction(val viewModel: CPOverviewDelhiRootViewModel, val kind: Int) :
    Function<Any?, Any?> {
    override fun apply(t: Any?): Any = when (kind) {
        0 -> (t as Long).let { id -> viewModel.loadProduct(id) }
        // The save promise gets the SaveAction handler before it becomes a Single that is
        // subscribed on the io scheduler and observed on the main thread.
        1 -> (t as DelhiModel).let { device ->
            viewModel.connectedProductService.saveModel(device).attachHandler(SaveAction(viewModel))
                .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
        }
        else -> (t as Unit).let {
            val device = viewModel.delhiModel.getFieldValue()
            // With no current model the stream fails with a NullPointerException and deleteModel
            // is not called.
            if (device != null)
                viewModel.connectedProductService.deleteModel(device).promiseToSingle()
            else
                Single.error<Any>(NullPointerException("Can not delete this model. Does it still exist?"))
        }
    }
}
