/*
 * Completes the remote control Single with the Boolean that BindingHelpers.matchProducts returns
 * for the response. The service is passed as both its first and third argument.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.databinding.BindingHelpers
import io.reactivex.SingleEmitter

class RemoteControlCommandHandler(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<Boolean>
): (String) -> Unit {
    override fun invoke(response: String) {
        val result = BindingHelpers.matchProducts(service, response, service)
        emitter.onSuccess(result)
    }
}
