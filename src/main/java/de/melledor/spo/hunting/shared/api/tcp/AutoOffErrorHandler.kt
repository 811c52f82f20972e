/*
 * Fails the pending Int single with the given error, substituting a NullPointerException when the
 * callback passes null.
 */
package de.melledor.spo.hunting.shared.api.tcp

import io.reactivex.SingleEmitter

private class AutoOffErrorHandler(private val emitter: SingleEmitter<Int>): (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        emitter.onError(e ?: NullPointerException("onError called with null"))
    }
}
