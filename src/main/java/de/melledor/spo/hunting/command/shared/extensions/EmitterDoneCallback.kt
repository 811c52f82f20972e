/*
 * Forwards a jdeferred promise's done value to an RxJava SingleEmitter as its success signal.
 */
package de.melledor.spo.hunting.command.shared.extensions

import io.reactivex.SingleEmitter
import org.jdeferred.DoneCallback

class EmitterDoneCallback<T>(private val emitter: SingleEmitter<T>): DoneCallback<T> {
    override fun onDone(result: T) {
        emitter.onSuccess(result as (T & Any))
    }
}
