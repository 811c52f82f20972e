/*
 * Maps an input to a Single<Unit> chosen by selector: 0 loads hunting grounds through the view
 * model's service, 1 subscribes the view model to the given ground, and any other selector
 * publishes through its event system. Each branch casts its input first, so an input of the wrong
 * type throws ClassCastException.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import io.reactivex.Single
import io.reactivex.functions.Function

class SelteRiaRootFunction(
    val viewModel: SelteRiaRootViewModel,
    val selector: Int,
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (selector) {
            0 -> {
                t as Unit

                // onSelteRiaLoaded receives the mapped value, not the raw service result.
                viewModel.selteRiaService.getSelteRia(true)
                    .map { viewModel.mapSelteRia(it) }
                    .doOnSuccess { viewModel.onSelteRiaLoaded(it) }
                    .map { }
            }

            1 -> {
                t as HuntingGroundModel

                // The subscribe call runs only when the returned Single is subscribed, not when
                // apply builds it.
                Single.create<Unit> { emitter ->
                    viewModel.subscribe(t)
                    emitter.onSuccess(Unit)
                }
            }

            else -> {
                t as Unit

                Single.create<Unit> { emitter ->
                    viewModel.eventSystem.publish()
                    emitter.onSuccess(Unit)
                }
            }
        }
    }
}
