/*
 * Forwards a failed restart to the emitter, so the retries see it.
 */
package de.melledor.spo.hunting.shared.hub

import io.reactivex.CompletableEmitter

class ReconnectErrorHandler(private val emitter: CompletableEmitter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        emitter.onError(e)
    }
}
