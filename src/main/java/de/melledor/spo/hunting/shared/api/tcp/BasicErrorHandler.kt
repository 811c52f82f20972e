package de.melledor.spo.hunting.shared.api.tcp

import io.reactivex.SingleEmitter

/**
 * Forwards any exception to the emitter
 */
private class BasicErrorHandler(private val emitter: SingleEmitter<String>): (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // Nothing is retried or wrapped, so subscribers get the exception unchanged.
        emitter.onError(exception)
    }
}
