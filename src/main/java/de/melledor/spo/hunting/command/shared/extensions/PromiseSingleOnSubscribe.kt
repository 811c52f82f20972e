/*
 * Adapts a jdeferred promise to RxJava sources: a Single subscription receives the done value or
 * the failure through the emitter callback classes, while a Completable subscription receives only
 * completion or failure. A null promise registers no callbacks, so the emitter never signals.
 */
package de.melledor.spo.hunting.command.shared.extensions

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import org.jdeferred.Promise

class PromiseSingleOnSubscribe<T>(
    private val promise: Promise<T, Throwable, Int>? = null): SingleOnSubscribe<T>, CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // A disposed emitter drops the failure; the done value is not passed on.
        promise?.fail(FailCallback { result -> if (!emitter.isDisposed) emitter.onError(result) })
            ?.then(DoneCallback { emitter.onComplete() })
    }

    override fun subscribe(emitter: SingleEmitter<T>) {
        promise?.fail(EmitterFailCallback<T>(emitter))?.then(EmitterDoneCallback<T>(emitter))
    }
}
