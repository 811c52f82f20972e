/*
 * Supply the work behind the root view model's three commands. Init delegates to loadModel. Save
 * stores the given product through the service and then passes the returned value to
 * SaveModelFunction for display. Delete removes the currently selected product. Save and delete
 * turn the service's result into a Single with promiseToSingle.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.models.sentosa.SentosaStateModel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import io.reactivex.Single

internal class InitFunction(private val viewModel: CPOverviewSentosaRootViewModel) : Function1<SentosaStateModel, Single<Unit>> {
    override fun invoke(model: SentosaStateModel): Single<Unit> {
        return viewModel.loadModel(model)
    }
}

internal class SaveFunction(private val viewModel: CPOverviewSentosaRootViewModel) : Function1<SentosaModel, Single<Unit>> {
    override fun invoke(model: SentosaModel): Single<Unit> {
        return viewModel
            .connectedProductService
            .saveConnectedProduct(model)
            .promiseToSingle()
            .map { SaveModelFunction(viewModel).invoke(it) }
    }
}

internal class DeleteFunction(private val viewModel: CPOverviewSentosaRootViewModel) : Function1<Unit, Single<Unit>> {
    /**
     * Needs a selected model: if getFieldValue returns null, the !! throws a NullPointerException
     * before the service is called.
     */
    override fun invoke(u: Unit): Single<Unit> {
        return viewModel
            .connectedProductService
            .delete(viewModel.selectedModel.getFieldValue()!!)
            .promiseToSingle()
    }
}
