/*
 * Hands every error it is given straight to the emitter's onError method.
 */
package de.melledor.spo.hunting.shared.api.tokio

import io.reactivex.SingleEmitter

internal class BrightnessErrorHandler(
    private val emitter: SingleEmitter<Boolean>
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) = emitter.onError(exception)
}
