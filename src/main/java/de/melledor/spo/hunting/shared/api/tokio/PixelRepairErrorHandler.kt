/*
 * Routes every exception it gets to the emitter's onError method unchanged.
 */
package de.melledor.spo.hunting.shared.api.tokio

import io.reactivex.SingleEmitter

internal class PixelRepairErrorHandler(
    private val emitter: SingleEmitter<Boolean>
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) = emitter.onError(exception)
}
