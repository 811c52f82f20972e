/*
 * Completes the Single through onSuccess with the Boolean that BindingHelpers.matchProducts
 * computes from the response.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.databinding.BindingHelpers
import io.reactivex.SingleEmitter

internal class ClipOnMagnificationResponseHandler(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<Boolean>
) : (String) -> Unit {
    /**
     * The service is passed twice, around the response; if matchProducts throws, nothing is
     * emitted.
     */
    override fun invoke(response: String) {
        emitter.onSuccess(
            BindingHelpers.matchProducts(
                service,
                response,
                service
            )
        )
    }
}
