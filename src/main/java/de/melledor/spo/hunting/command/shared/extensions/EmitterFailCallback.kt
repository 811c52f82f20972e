/*
 * Passes a jdeferred promise failure to an RxJava SingleEmitter as an error, unless that emitter
 * is already disposed.
 */
package de.melledor.spo.hunting.command.shared.extensions

import io.reactivex.SingleEmitter
import org.jdeferred.FailCallback

class EmitterFailCallback<T>(private val emitter: SingleEmitter<T>): FailCallback<Throwable> {
    override fun onFail(result: Throwable) {
        if (emitter.isDisposed == false)
            emitter.onError(result)
    }
}
