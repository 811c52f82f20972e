package de.melledor.spo.hunting.command.shared.extensions

import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.observable.ObservableHide
import org.jdeferred.Promise
import timber.log.Timber

/**
 * Each item reaches block on the main thread; errors are only logged, so block never sees them.
 */
fun <T> ObservableHide<T>.handleCommandResponse(disposable: CompositeDisposable, block: (Any?) -> Unit) {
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
