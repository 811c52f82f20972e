/*
 * Passes whatever Throwable it is invoked with to the wrapped Boolean SingleEmitter as its error.
 */
package de.melledor.spo.hunting.shared.api.tcp

import io.reactivex.SingleEmitter

internal class RainbowSwitchErrorConsumer(private val emitter: SingleEmitter<Boolean>) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        emitter.onError(error)
    }
}
