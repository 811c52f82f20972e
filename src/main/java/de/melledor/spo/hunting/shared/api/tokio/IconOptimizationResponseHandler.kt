/*
 * Emits through onSuccess whatever Boolean BindingHelpers.matchProducts returns for a response
 * string.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.databinding.BindingHelpers
import io.reactivex.SingleEmitter

internal class IconOptimizationResponseHandler(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<Boolean>
) : (String) -> Unit {
    /**
     * The service fills both outer arguments; if matchProducts throws, onSuccess is never called.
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
