/*
 * Fails the pending Boolean single with the given error, or with a NullPointerException when the
 * callback passes null.
 */
package de.melledor.spo.hunting.shared.api.tcp

import io.reactivex.SingleEmitter

private class BlackHotSwitchErrorHandler(private val emitter: SingleEmitter<Boolean>): (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        emitter.onError(e ?: NullPointerException("onError called with null"))
    }
}
