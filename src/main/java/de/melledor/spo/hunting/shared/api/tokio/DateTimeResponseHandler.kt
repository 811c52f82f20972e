/*
 * Gives the Single its success value from BindingHelpers.matchProducts applied to a response.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.databinding.BindingHelpers
import io.reactivex.SingleEmitter

internal class DateTimeResponseHandler(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<Boolean>
) : (String) -> Unit {
    /**
     * The same service is the first and third argument; a throw from matchProducts skips
     * onSuccess.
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
