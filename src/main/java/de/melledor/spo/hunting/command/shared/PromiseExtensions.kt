/*
 * Kotlin helpers that link jdeferred promises, RxJava Singles and the project's command classes.
 * Most are thin adapters that turn a Kotlin lambda into a DoneCallback, DoneFilter or DonePipe and
 * pass it to then, so chains can be written with lambdas. Several functions are aliases of the
 * same call under another name. The conversions to a Deferred settle it at once for a plain value,
 * or later when a Single emits.
 */
package de.melledor.spo.hunting.command.shared

import de.melledor.spo.hunting.command.deferred.Command
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.deferred.UiThreadDoneCallback
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand

import io.reactivex.Single

import org.jdeferred.DoneCallback
import org.jdeferred.DoneFilter
import org.jdeferred.DonePipe
import org.jdeferred.FailFilter
import org.jdeferred.ProgressFilter
import org.jdeferred.Promise
import org.jdeferred.multiple.MasterProgress
import org.jdeferred.multiple.MultipleResults
import org.jdeferred.multiple.OneReject

// Merges the list results of all promises into one list
fun <D> Promise<MultipleResults, OneReject, MasterProgress>.thenMergeFilter(): Promise<List<D>, Throwable, Int> {
    // Each result is kept only if it is a List and is otherwise replaced by an empty list; all
    // lists are then flattened in promise order. For example, the results listOf(1, 2), a string
    // and listOf(3) give [1, 2, 3]. A rejection that is not a Throwable becomes a bare Exception,
    // and progress is the master progress's done count.
    return then(
            DoneFilter<MultipleResults, List<D>> { results ->
                results
                        .map { result -> result.result as? List<D> ?: listOf() }
                        .flatten()
            },
            FailFilter<OneReject, Throwable> { result -> result.reject as? Throwable ?: Exception() },
            ProgressFilter<MasterProgress, Int> { status -> status.done }
    )

}

/**
 * Lets a PromiseCommand with no parameter run without naming Unit.
 */
fun <T> PromiseCommand<Unit,T>.executeCommand(): Promise<T, Throwable, Int> = this.execute(Unit)

/** command.execute(Unit). */
@JvmName("executeUnitCommand")
fun <T> executeCommand(command: Command<Unit, T>): Promise<T, Throwable, Int> = command.execute(Unit)

/**
 * A null receiver gives a deferred that is already rejected with a NullPointerException. Otherwise
 * the deferred is returned unsettled and is resolved or rejected when the Single emits its value
 * or its error.
 */
fun <T> Single<T>?.asPromise(): Deferred<T> {
    val deferred = Deferred<T>()
    if (this != null) {
        this.subscribe(
                {
                    @Suppress("DEPRECATION")
                    deferred.resolve(it)
                }, {throwable -> deferred.reject(throwable)})

    } else {
        deferred.reject(NullPointerException("Can't use null"))
    }

    return deferred
}

/**
 * The deferred is settled before it is returned: resolved with a non-null receiver, or rejected
 * with a NullPointerException when the receiver is null.
 */
fun <T> T?.toDeferred(): org.jdeferred.Deferred<T, Throwable, Int> {
    val deferred = this?.let {
        Deferred<T>().resolve(it)
    } ?: Deferred<T>().reject(NullPointerException("Can't use null"))

    return deferred
}

/** The value as a settled deferred, as value.toDeferred(). */
@JvmName("toDeferredOf")
fun <T> toDeferred(value: T?): org.jdeferred.Deferred<T, Throwable, Int> = value.toDeferred()

fun <D> Promise<D, Throwable, Int>.onFail(action: (Throwable) -> Unit): Promise<D, Throwable, Int> = fail { throwable -> action(throwable) }

fun <D, F, P> Promise<D, F, P>.onDone(action: (D) -> Unit): Promise<D, F, P> = then(DoneCallback<D> { action(it) })

/**
 * The DoneFilter maps only the done value, so the fail and progress types carry through unchanged.
 */
fun <D, F, P, R> Promise<D, F, P>.thenMap(action: (D) -> R): Promise<R, F, P> = then(DoneFilter<D, R> { action(it) })

/**
 * The promise that action returns takes the place of the value in the chain, so its result or
 * failure is what later callbacks see.
 */
fun <D, F, P, R> Promise<D, F, P>.thenPipe(action: (D) -> Promise<R, F, P>?): Promise<R, F, P> = then(DonePipe<D, R, F, P> { action(it) })

/** The names under which the view models pipe a promise into the next one, as thenPipe. */
fun <D, F, P, R> Promise<D, F, P>.pipeThen(action: (D) -> Promise<R, F, P>?): Promise<R, F, P> = thenPipe(action)

/**
 * Another alias of thenPipe, like pipeThen.
 */
fun <D, F, P, R> Promise<D, F, P>.thenPromise(action: (D) -> Promise<R, F, P>?): Promise<R, F, P> = thenPipe(action)

/** The Single as a promise, as asPromise. */
fun <T> Single<T>.toPromise(): Promise<T, Throwable, Int> = asPromise()

/** Runs a command that takes no parameter, as executeCommand. */
fun <T> Command<Unit, T>.fire(): Promise<T, Throwable, Int> = execute(Unit)

fun <T> Command<Unit, T>.trigger(): Promise<T, Throwable, Int> = execute(Unit)

fun RxCommand<Unit, *>.trigger() = execute(Unit)

/**
 * action is called from handleDone of an anonymous UiThreadDoneCallback that is registered with
 * then.
 */
fun <D, F, P> Promise<D, F, P>.onDoneOnUiThread(action: (D) -> Unit): Promise<D, F, P> = then(object : UiThreadDoneCallback<D>() {
    override fun handleDone(result: D) {
        action(result)
    }
})
