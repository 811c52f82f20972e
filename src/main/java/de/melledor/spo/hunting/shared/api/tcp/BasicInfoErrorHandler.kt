package de.melledor.spo.hunting.shared.api.tcp

import io.reactivex.SingleEmitter

/**
 * Forwards any exception to the emitter
 */
private class BasicInfoErrorHandler(private val emitter: SingleEmitter<Boolean>): (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // The exception is passed on unchanged. If the Single already succeeded, RxJava sends it
        // to RxJavaPlugins.onError instead.
        emitter.onError(exception)
    }
}
