/*
 * Gives the screens many names for subscribing to Observable, Single, Maybe and Completable
 * sources, and nearly all of them forward straight to a subscribeSafe overload. Forms with a
 * handler pass it on as the item or result consumer. Forms without one start the work and drop its
 * outcome: Observables through an empty lambda, and Singles and Completables through the
 * no-argument overload. Source-first forms take the source as a parameter instead of a receiver.
 * withDefaultSchedulers adds io and main-thread scheduling before subscribing, while withHandler
 * and mapResponse only build a new Single and subscribe to nothing.
 */
package de.melledor.spo.hunting.shared.extensions

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.jdeferred.Promise

// The names under which the screens subscribe to Rx sources. Each one subscribes through
// subscribeSafe, so an error is logged instead of reaching the global Rx error handler.

// With a handler for every item or for the result.

fun <T : Any> Observable<T>.subscribeTo(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

/**
 * Single forms share names with the Observable forms and are told apart by receiver type; here the
 * handler gets the one result.
 */
fun <T : Any> Single<T>.subscribeTo(onSuccess: (T) -> Unit): Disposable = subscribeSafe(onSuccess)

fun <T : Any> Observable<T>.subscribeOnNext(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Observable<T>.subscribeNext(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Observable<T>.subscribeWith(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Observable<T>.subscribeWithNext(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Observable<T>.subscribeWithCallback(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Observable<T>.subscribeWithLambda(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Observable<T>.subscribeLambda(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Observable<T>.subscribeWithConsumer(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Single<T>.subscribeWithConsumer(onSuccess: (T) -> Unit): Disposable = subscribeSafe(onSuccess)

fun <T : Any> Observable<T>.subscribeBy(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Observable<T>.subscribeAndHandle(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Observable<T>.subscribeToObservable(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Observable<T>.subscribeConnectionState(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Observable<T>.subscribeObservable(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Observable<T>.observeWith(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Observable<T>.observeAndRun(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Observable<T>.bindImageGallery(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Observable<T>.subscribeSafely(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Single<T>.subscribeSafely(onSuccess: (T) -> Unit): Disposable = subscribeSafe(onSuccess)

fun <T : Any> Observable<T>.subscribeWithHandler(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Single<T>.subscribeWithHandler(onSuccess: (T) -> Unit): Disposable = subscribeSafe(onSuccess)

fun <T : Any> Observable<T>.subscribeOnResult(onNext: (T) -> Unit): Disposable = subscribeSafe(onNext)

fun <T : Any> Single<T>.subscribeOnResult(onSuccess: (T) -> Unit): Disposable = subscribeSafe(onSuccess)

fun <T : Any> Single<T>.subscribeOnSuccess(onSuccess: (T) -> Unit): Disposable = subscribeSafe(onSuccess)

fun <T : Any> Single<T>.subscribeWithSuccess(onSuccess: (T) -> Unit): Disposable = subscribeSafe(onSuccess)

fun <T : Any> Single<T>.subscribeSingleWith(onSuccess: (T) -> Unit): Disposable = subscribeSafe(onSuccess)

fun <T : Any> Single<T>.subscribeWithResult(onSuccess: (T) -> Unit): Disposable = subscribeSafe(onSuccess)

fun <T : Any> Single<T>.subscribeResult(onSuccess: (T) -> Unit): Disposable = subscribeSafe(onSuccess)

fun <T : Any> Single<T>.subscribeWithAction(onSuccess: (T) -> Unit): Disposable = subscribeSafe(onSuccess)

/**
 * mapSingle subscribes at once and returns the Disposable, so nothing is mapped and no Single
 * comes back; mapResponse is the form that maps.
 */
fun <T : Any> Single<T>.mapSingle(onSuccess: (T) -> Unit): Disposable = subscribeSafe(onSuccess)

fun <T : Any> Maybe<T>.subscribeSuccess(onSuccess: (T) -> Unit): Disposable = subscribeSafe(onSuccess)

fun <T : Any> Maybe<T>.subscribeMaybe(onSuccess: (T) -> Unit): Disposable = subscribeSafe(onSuccess)

// With the source as the first argument.

@JvmName("subscribeObservableSource")
fun <T : Any> subscribeObservable(source: Observable<T>, onNext: (T) -> Unit): Disposable = source.subscribeSafe(onNext)

/**
 * This form needs no JvmName, because the no-handler extension subscribeSingle() on Single
 * compiles to subscribeSingle(Single), which has one parameter fewer.
 */
fun <T : Any> subscribeSingle(source: Single<T>, onSuccess: (T) -> Unit): Disposable = source.subscribeSafe(onSuccess)

/**
 * The extension Single.subscribeSafely(onSuccess) also compiles to a static
 * subscribeSafely(Single, Function1) in this file's class, so this top-level form needs its own
 * JVM name to avoid a clash. subscribeObservable above is renamed for the same reason.
 */
@JvmName("subscribeSafelySource")
fun <T : Any> subscribeSafely(source: Single<T>, onSuccess: (T) -> Unit): Disposable = source.subscribeSafe(onSuccess)

/**
 * These run the Completable, or the Single with its value dropped, with no handler.
 */
fun subscribeCompletable(source: Completable): Disposable = source.subscribeSafe()

fun <T : Any> subscribeAndIgnore(source: Single<T>): Disposable = source.subscribeSafe()

// Without a handler: the work is started and its result dropped.

fun <T : Any> Single<T>.subscribeAndForget(): Disposable = subscribeSafe()

fun Completable.subscribeAndForget(): Disposable = subscribeSafe()

fun <T : Any> Single<T>.fireAndForget(): Disposable = subscribeSafe()

/**
 * toAsync sets no scheduler of its own, so any threading comes from the source chain or from
 * subscribeSafe.
 */
fun <T : Any> Single<T>.toAsync(): Disposable = subscribeSafe()

fun <T : Any> Single<T>.subscribeSingle(): Disposable = subscribeSafe()

fun <T : Any> Single<T>.subscribeToSingle(): Disposable = subscribeSafe()

fun <T : Any> Single<T>.subscribeDefault(): Disposable = subscribeSafe()

fun Completable.subscribeDefault(): Disposable = subscribeSafe()

fun <T : Any> Single<T>.subscribeIgnoringResult(): Disposable = subscribeSafe()

fun Completable.subscribeIgnoringResult(): Disposable = subscribeSafe()

fun <T : Any> Single<T>.subscribeSilently(): Disposable = subscribeSafe()

fun Completable.subscribeSilently(): Disposable = subscribeSafe()

fun <T : Any> Single<T>.subscribeQuietly(): Disposable = subscribeSafe()

/**
 * An Observable has no no-argument path here, so an empty lambda takes every item and drops it.
 */
fun <T : Any> Observable<T>.subscribeQuietly(): Disposable = subscribeSafe {}

fun <T : Any> Single<T>.subscribeIgnore(): Disposable = subscribeSafe()

fun <T : Any> Single<T>.subscribeIgnoreResult(): Disposable = subscribeSafe()

fun <T : Any> Single<T>.subscribeIgnored(): Disposable = subscribeSafe()

fun <T : Any> Single<T>.subscribeSafely(): Disposable = subscribeSafe()

fun Completable.subscribeSafely(): Disposable = subscribeSafe()

fun <T : Any> Observable<T>.subscribeSafely(): Disposable = subscribeSafe {}

fun <T : Any> Single<T>.subscribeToDisposable(): Disposable = subscribeSafe()

fun <T : Any> Single<T>.toDisposable(): Disposable = subscribeSafe()

fun Completable.toDisposable(): Disposable = subscribeSafe()

fun <T : Any> Single<T>.asDisposable(): Disposable = subscribeSafe()

fun Completable.asDisposable(): Disposable = subscribeSafe()

fun <T : Any> Single<T>.withDefaultErrorHandling(): Disposable = subscribeSafe()

fun Completable.withDefaultErrorHandling(): Disposable = subscribeSafe()

/**
 * Like toAsync, observeSync only subscribes; it adds no blocking and no choice of thread.
 */
fun <T : Any> Single<T>.observeSync(): Disposable = subscribeSafe()

/**
 * Both toSingle forms subscribe at once and return the Disposable, not a Single. The function-type
 * toSingle(scheduler) below is the one that builds a Single.
 */
fun <T : Any> Single<T>.toSingle(): Disposable = subscribeSafe()

fun Completable.toSingle(): Disposable = subscribeSafe()

/**
 * Runs the work on the io scheduler and hands the result to the main thread.
 */
fun <T : Any> Single<T>.withDefaultSchedulers(): Disposable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeSafe()

/**
 * A Single of the promise this function creates, observed on [scheduler].
 */
fun <T : Any> (() -> Promise<T, Throwable, Int>).toSingle(scheduler: Scheduler?): Single<T> =
    promiseToSingle(scheduler)

fun <T : Any> Single<T>.ignore(): Disposable = subscribeSafe()

/**
 * This overloads subscribeWithNext(onNext) by arity; without a handler, items go to an empty
 * lambda.
 */
fun <T : Any> Observable<T>.subscribeWithNext(): Disposable = subscribeSafe {}

/**
 * Runs [handler] with the result before it is passed on.
 */
fun <T : Any> Single<T>.withHandler(handler: (T) -> Unit): Single<T> = doOnSuccess(handler)

/**
 * Maps the result of a device call.
 */
fun <T : Any, R : Any> Single<T>.mapResponse(mapper: (T) -> R): Single<R> = map(mapper)
