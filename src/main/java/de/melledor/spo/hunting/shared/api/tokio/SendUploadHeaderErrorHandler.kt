/*
 * Reports a failed upload-header send by passing its exception to the Boolean Single.
 */
package de.melledor.spo.hunting.shared.api.tokio

import io.reactivex.SingleEmitter

internal class SendUploadHeaderErrorHandler(
    private val emitter: SingleEmitter<Boolean>
) : Function1<Exception, Unit> {

    override fun invoke(error: Exception) {
        emitter.onError(error)
    }
}
