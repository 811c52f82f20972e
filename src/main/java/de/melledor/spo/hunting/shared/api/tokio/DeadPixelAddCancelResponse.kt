/*
 * Completes the dead-pixel add or cancel Single with the Boolean that BindingHelpers.matchProducts
 * returns for the raw reply and the service.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.databinding.BindingHelpers
import io.reactivex.SingleEmitter

internal class DeadPixelAddCancelResponse(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<Boolean>
) : ((String) -> Unit) {

    override fun invoke(response: String) {
        emitter.onSuccess(
            BindingHelpers.matchProducts(service, response, service)
        )
    }
}
