package de.melledor.spo.hunting.command.shared.extensions

import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import org.jdeferred.Promise
import timber.log.Timber

/**
 * Each item reaches block on the main thread; errors are only logged, so block never sees them.
 */
fun <T> Observable<T>.handleCommandResponse(disposable: CompositeDisposable, block: (T) -> Unit) {
    val subscription = observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { block(it) },
            { error -> Timber.e("Observable error: $error") })

    // Kept in the bag so clearing or disposing it stops further calls to block.
    subscription.addToDisposeBag(disposable)
}

fun <T> Promise<T, Throwable, Int>?.promiseToSingle(subscribeScheduler: Scheduler? = null, observeScheduler: Scheduler? = null): Single<T> {
    // Each scheduler is applied only when given. With a null receiver the Single never emits.
    var single = Single.create(PromiseSingleOnSubscribe(this))

    if (subscribeScheduler != null) {
        single = single.subscribeOn(subscribeScheduler)
    }

    if (observeScheduler != null) {
        single = single.observeOn(observeScheduler)
    }

    return single
}

/** promise.promiseToSingle(subscribeScheduler, observeScheduler). */
@JvmName("promiseToSingleOf")
fun <T> promiseToSingle(promise: Promise<T, Throwable, Int>?, subscribeScheduler: Scheduler? = null, observeScheduler: Scheduler? = null): Single<T> =
    promise.promiseToSingle(subscribeScheduler, observeScheduler)

/** The promise as a Single, without schedulers. */
fun <T> Promise<T, Throwable, Int>?.toSingle(): Single<T> = promiseToSingle()

/** The promise as a Single, without schedulers. */
fun <T> Promise<T, Throwable, Int>?.createSingle(): Single<T> = promiseToSingle()

/** Like the value form in domain.extensions: each scheduler is applied only when given. */
fun <T> Promise<T, Throwable, Int>?.createSingleWithSchedulers(scheduleSubscribe: Scheduler? = null, scheduleObserve: Scheduler? = null): Single<T> =
    promiseToSingle(scheduleSubscribe, scheduleObserve)

/** The promise as a Single subscribed on io and observed on the main thread. */
fun <T> Promise<T, Throwable, Int>?.applySchedulers(): Single<T> =
    promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())

/** The promise as a Single subscribed on io and observed on the main thread. */
fun <T> Promise<T, Throwable, Int>?.promiseToSingleDefault(): Single<T> = applySchedulers()

fun <T> Single<T>.applySchedulers(subscribeScheduler: Scheduler, observeScheduler: Scheduler): Single<T> =
    subscribeOn(subscribeScheduler).observeOn(observeScheduler)
