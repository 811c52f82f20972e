package de.melledor.spo.hunting.command.rx

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableObserver
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.jdeferred.Promise
import org.reactivestreams.Publisher

/**
 * Runs an action on each execute and publishes what it yields. The action may return an
 * Observable, Single, Maybe, Completable (which yields Unit), Flowable, a jdeferred Promise or a
 * plain value; null yields nothing. An exception thrown by the action is published as an error.
 *
 * Every execution goes Executing, then its results or its error, then Finished. Disposing the
 * command cancels the running executions, which then end in Finished without results.
 * No scheduler is applied: the action chooses its own.
 */
class RxCommand<TParam, TResult>(private val action: (TParam) -> Any?) : Disposable {

    constructor(action: Function<in TParam, *>) : this({ param: TParam -> action.apply(param as (TParam & Any)) })

    /** True while at least one execution is running. */
    @JvmField
    val isExecuting = ObservableBoolean(false)

    /** Replays the last state to new subscribers. */
    val stateSubject: BehaviorSubject<ActionState> = BehaviorSubject.create()

    private val resultSubject = PublishSubject.create<TResult>()
    private val errorSubject = PublishSubject.create<Throwable>()
    private val running = CompositeDisposable()
    private var runningCount = 0

    val results: Observable<TResult> = resultSubject.hide()
    val success: Observable<TResult> = results
    val errors: Observable<Throwable> = errorSubject.hide()
    val error: Observable<Throwable> = errors
    val states: Observable<ActionState> = stateSubject.hide()
    val executing: Observable<ActionState> = states

    fun execute(param: TParam) {
        val source = try {
            asObservable(action(param))
        } catch (e: Exception) {
            Observable.error<Any>(e)
        }

        synchronized(this) { runningCount++ }
        isExecuting.set(true)
        stateSubject.onNext(ActionState.Executing)

        val observer = object : DisposableObserver<Any>() {
            @Suppress("UNCHECKED_CAST")
            override fun onNext(t: Any) = resultSubject.onNext(t as (TResult & Any))
            override fun onError(e: Throwable) = errorSubject.onNext(e)
            override fun onComplete() {}
        }
        running.add(observer)
        // doFinally runs after onError/onComplete have reached the observer, or on dispose.
        source.doFinally {
            running.delete(observer)
            finish()
        }.subscribe(observer)
    }

    operator fun invoke(param: TParam) = execute(param)

    /** Cancels the running executions; the command can be executed again. */
    fun cancel() = running.clear()

    private fun finish() {
        val idle = synchronized(this) { --runningCount == 0 }
        stateSubject.onNext(ActionState.Finished)
        if (idle) isExecuting.set(false)
    }

    override fun dispose() = running.dispose()

    override fun isDisposed(): Boolean = running.isDisposed

    @Suppress("UNCHECKED_CAST")
    private fun asObservable(result: Any?): Observable<Any> = when (result) {
        null -> Observable.empty()
        is ObservableSource<*> -> Observable.wrap(result as ObservableSource<Any>)
        is SingleSource<*> -> Single.wrap(result as SingleSource<Any>).toObservable()
        is MaybeSource<*> -> Maybe.wrap(result as MaybeSource<Any>).toObservable()
        is CompletableSource -> Completable.wrap(result).andThen(Observable.just<Any>(Unit))
        is Publisher<*> -> Flowable.fromPublisher(result as Publisher<Any>).toObservable()
        is Promise<*, *, *> -> (result as Promise<Any, Throwable, Int>).promiseToSingle().toObservable()
        else -> Observable.just(result)
    }
}
