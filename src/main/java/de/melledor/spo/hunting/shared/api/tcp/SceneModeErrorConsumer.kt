/*
 * Passes the received Throwable unchanged as the error of the Int SingleEmitter.
 */
package de.melledor.spo.hunting.shared.api.tcp

import io.reactivex.SingleEmitter

internal class SceneModeErrorConsumer(private val emitter: SingleEmitter<Int>) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        emitter.onError(error)
    }
}
