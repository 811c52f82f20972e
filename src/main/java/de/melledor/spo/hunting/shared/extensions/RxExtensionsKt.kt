/*
 * Adds RxJava helpers that subscribe with errors logged through Timber as text only, without a
 * stack trace, and that turn jdeferred promises into Singles. A promise failure reaches
 * subscribers wrapped in a new Exception whose cause is the original Throwable.
 */
package de.melledor.spo.hunting.shared.extensions

import de.melledor.spo.hunting.command.rx.RxCommand
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.jdeferred.Promise
import timber.log.Timber

// The subscribeSafe variants log errors instead of leaving them unhandled.
fun <T : Any> Single<T>.subscribeSafe(
    onSuccess: ((T) -> Unit)
): Disposable {
    return subscribe(onSuccess, { Timber.e("Single error: $it") })
}

fun <T : Any> Single<T>.subscribeSafe(): Disposable {
    return subscribe({}, { Timber.e("Single error: $it") })
}

/**
 * An empty Maybe completes without calling onSuccess and without logging anything.
 */
fun <T : Any> Maybe<T>.subscribeSafe(
    onSuccess: ((T) -> Unit)
): Disposable {
    return subscribe(onSuccess, { Timber.e("Maybe error: $it") })
}

fun <T : Any> Observable<T>.subscribeSafe(
    onSuccess: ((T) -> Unit)
): Disposable {
    return subscribe(onSuccess, { Timber.e("Observable error: $it") })
}

// Wraps the promise created by this function in a Single.
fun <T : Any> (() -> Promise<T, Throwable, Int>).promiseToSingle(subscribeScheduler: Scheduler?): Single<T> {
    // The receiver function runs inside create, so each subscription calls it anew on the
    // subscribing thread. The scheduler only moves where results are delivered.
    return Single.create<T> { emitter ->
        try {
            this().done {
                emitter.onSuccess(it)
            }.fail {
                // tryOnError drops a failure that arrives after disposal instead of reporting it
                // as undeliverable.
                emitter.tryOnError(Exception(it))
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }.let { if (subscribeScheduler != null) it.observeOn(subscribeScheduler) else it }
}

fun Promise<Unit, Throwable, Int>?.promiseToUnitSingle(subscribeScheduler: Scheduler?, observeScheduler: Scheduler?): Single<Unit> {
    var single = Single.create<Unit> { emitter ->
        if (this == null) {
            emitter.onError(IllegalStateException("Promise is null"))
        }
        this?.done {
            emitter.onSuccess(it)
        }?.fail {
            emitter.tryOnError(Exception(it))
        }
    }
    // subscribeOn is applied before observeOn; either scheduler may be null and is then left out.
    if (subscribeScheduler != null) {
        single = single.subscribeOn(subscribeScheduler)
    }
    return if (observeScheduler != null) single.observeOn(observeScheduler) else single
}

fun <T : Any> RxCommand<Unit, T>.executeCommand() {
    execute(Unit)
}

fun Completable.subscribeSafe(): Disposable {
    return subscribeSafe({})
}

fun Completable.subscribeSafe(onComplete: () -> Unit): Disposable {
    return subscribe(onComplete, { Timber.e("Single error: $it") })
}
