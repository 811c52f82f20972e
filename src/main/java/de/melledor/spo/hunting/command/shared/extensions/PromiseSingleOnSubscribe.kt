package de.melledor.spo.hunting.command.shared.extensions

import de.melledor.spo.hunting.api.services.MultiFailCallback
import de.melledor.spo.hunting.ballistic.fragments.details.TaggedDoneCallback
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import org.jdeferred.Promise

/**
 * Adapts a promise to RxJava sources. With a null promise neither subscribe emits, so the stream
 * never terminates.
 */
class PromiseSingleOnSubscribe<T>(
    private val promise: Promise<T, Throwable, Int>? = null): SingleOnSubscribe<T>, CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        promise?.fail(MultiFailCallback(5, emitter))?.then(TaggedDoneCallback(11, emitter))
    }

    override fun subscribe(emitter: SingleEmitter<T>) {
        // The fail outcome goes to onError and the done value goes to onSuccess on the same
        // emitter.
        promise?.fail(EmitterFailCallback<T>(emitter))?.then(EmitterDoneCallback<T>(emitter))
    }
}
