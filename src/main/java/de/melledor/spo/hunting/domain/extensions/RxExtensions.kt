package de.melledor.spo.hunting.domain.extensions

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.internal.disposables.DisposableContainer

fun <T> T?.createSingle(): Single<T> = this.createSingleWithSchedulers(null, null)

/** The value as a Single on the given schedulers, as createSingleWithSchedulers. */
fun <T> T?.createSingle(scheduleSubscribe: Scheduler?, scheduleObserve: Scheduler?): Single<T> =
    this.createSingleWithSchedulers(scheduleSubscribe, scheduleObserve)

/** The value as a Single on the given schedulers, as value.createSingleWithSchedulers. */
@JvmName("createSingleOf")
fun <T> createSingle(value: T?, scheduleSubscribe: Scheduler?, scheduleObserve: Scheduler?): Single<T> =
    value.createSingleWithSchedulers(scheduleSubscribe, scheduleObserve)

/** The value as a Single, as value.createSingle(). */
fun <T> asSingle(value: T?): Single<T> = value.createSingle()

/** The value as a Single, as value.createSingle(). */
fun <T> checkSingleValue(value: T?): Single<T> = value.createSingle()

fun <T> T?.createSingleWithSchedulers(scheduleSubscribe: Scheduler? = null, scheduleObserve: Scheduler? = null): Single<T> {
    // A null receiver gives a Single that fails with NullPointerException on subscribe rather than
    // throwing here.
    var single: Single<T> = this?.let { value -> Single.create<T> { it.onSuccess(value) } }
        ?: Single.create { it.onError(NullPointerException("Can't use null")) }
    // Null schedulers are skipped, and subscribeOn is applied before observeOn.
    scheduleSubscribe?.let { single = single.subscribeOn(it) }
    scheduleObserve?.let { single = single.observeOn(it) }

    return single
}

inline fun Disposable.addToDisposeBag(disposeBag: DisposableContainer) {
    disposeBag.add(this)
}

/** A view model that is itself disposable goes into the bag like any other disposable. */
fun Disposable.addViewModelToDisposeBag(disposeBag: DisposableContainer) {
    disposeBag.add(this)
}

/** Adds the receiver to the bag, to be disposed with it, and returns the receiver. */
fun <T : Disposable> T.disposeWith(disposeBag: DisposableContainer): T {
    disposeBag.add(this)
    return this
}

/** Puts the receiver into the serial disposable, which disposes the one held before. */
fun <T : Disposable> T.disposeWith(serialDisposable: SerialDisposable): T {
    serialDisposable.set(this)
    return this
}
