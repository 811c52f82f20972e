/*
 * Passes the exception from a remote-control command unchanged to the Boolean Single as its error.
 */
package de.melledor.spo.hunting.shared.api.tokio

import io.reactivex.SingleEmitter

internal class RemoteControlCommandErrorHandler(
    private val emitter: SingleEmitter<Boolean>
) : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
