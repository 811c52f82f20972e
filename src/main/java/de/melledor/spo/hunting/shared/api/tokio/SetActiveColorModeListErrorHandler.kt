/*
 * Passes the exception from a failed color-mode-list update to the Boolean Single as its error.
 */
package de.melledor.spo.hunting.shared.api.tokio

import io.reactivex.SingleEmitter

internal class SetActiveColorModeListErrorHandler(
    private val emitter: SingleEmitter<Boolean>
) : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
