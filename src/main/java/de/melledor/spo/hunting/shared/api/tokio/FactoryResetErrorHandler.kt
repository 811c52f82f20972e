/*
 * Passes a factory reset failure to the Single's emitter as its error.
 */
package de.melledor.spo.hunting.shared.api.tokio

import io.reactivex.SingleEmitter

class FactoryResetErrorHandler(
    private val emitter: SingleEmitter<Boolean>
): (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
