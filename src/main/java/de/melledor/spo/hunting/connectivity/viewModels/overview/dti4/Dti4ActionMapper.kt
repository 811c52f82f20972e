/*
 * Maps each Dti4 command's input to the Single that the command runs, working directly on the root
 * view model's model field and service. Loading reuses loadProduct, while saving and version
 * checks write their results back into model. The delete branch itself does not touch model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4

import de.melledor.spo.hunting.command.shared.extensions.applySchedulers
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurVersionModel
import de.melledor.spo.hunting.shared.extensions.handleResult

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * actionIndex selects the work. 0 loads by Long id, 1 saves a Dti4Model, 2 deletes the current
 * model, and any other value fetches the firmware version. Each input is cast to the type its
 * branch expects, so a wrong type throws ClassCastException.
 */
class Dti4ActionMapper(
    private val viewModel: CPOverviewDti4RootViewModel,
    private val actionIndex: Int
) : Function<Any, Any> {

    override fun apply(move: Any) = when (actionIndex) {
        0 -> {
            val id: Long = move as Long
            // For id 0, loadProduct has already set the demo model by the time this Single is
            // returned.
            val model = viewModel
                .loadProduct(id)

            model
        }
        1 -> {
            val model: Dti4Model = move as Dti4Model

            val single = viewModel
                .service
                .saveConnectedProduct(model)

            // The model returned by the save replaces the field; the command yields Unit (its
            // result type).
            val result = single
                .handleResult {
                    viewModel
                        .model
                        .setFieldValue(it)
                }
                .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
                .map { Unit }
            result
        }
        2 -> {
            val unit: Unit = move as Unit

            // With no model loaded there is nothing to delete, so the command fails with
            // NullPointerException instead of calling the service.
            val result = viewModel.model.getFieldValue()?.let { model ->
                val single = viewModel
                    .service
                    .delete(model)

                val result = single
                    .applySchedulers()

                result
            } ?: Single.error(NullPointerException())

            result
        }
        else -> {
            val unit: Unit = move as Unit

            // The fetched version replaces firmwareVersion in a copy of the current model, and
            // every other field is kept.
            viewModel
                .service
                .getDti4Version()
                .flatMap(
                    Dti4FunctionMapper(1) { m ->
                        val v = m as SingapurVersionModel
                        // Uses set rather than setFieldValue; if model is empty, ?.copy gives null
                        // and the field stays empty.
                        viewModel
                            .model
                            .set(
                                viewModel
                                    .model
                                    .getFieldValue()
                                    ?.copy(firmwareVersion = v.getVersion())
                            )
                        // Returning a Single satisfies Dti4FunctionMapper index 1, which casts the
                        // lambda's result to SingleSource.
                        Single.just(Unit)
                    } as Function<SingapurVersionModel, SingleSource<Unit>>
                )
        }
    }
}
