/*
 * Completes the Boolean Single with the result of BindingHelpers.matchProducts, which receives the
 * raw response and the service as both its first and third arguments.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.databinding.BindingHelpers
import io.reactivex.SingleEmitter

internal class SetActiveColorModeListResponseHandler(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<Boolean>
) : Function1<String, Unit> {

    override fun invoke(response: String) {
        val result = BindingHelpers.matchProducts(service, response, service)

        emitter.onSuccess(result)
    }
}
