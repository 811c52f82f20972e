/*
 * Forwards any Throwable it is invoked with as the error of the Boolean SingleEmitter.
 */
package de.melledor.spo.hunting.shared.api.tcp

import io.reactivex.SingleEmitter

internal class StandbySwitchErrorConsumer(private val emitter: SingleEmitter<Boolean>) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        emitter.onError(error)
    }
}
