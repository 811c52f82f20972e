package de.melledor.spo.hunting.command.deferred

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.command.shared.models.CommandStateType
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.jdeferred.Promise

/**
 * A command whose work returns a jdeferred promise. Each execute raises stateChanged(Executing),
 * then on success finished and success (success only for a non-null result), on failure failed,
 * and at last stateChanged(Finished) before isExecuting turns false. The events are raised on the
 * thread that settles the promise.
 */
open class Command<TParam, TResult>(private val action: CommandAction<TParam, TResult>) {

    @JvmField
    val isExecuting = ObservableBoolean(false)

    @JvmField
    val stateChanged = Event<CommandStateType>()

    @JvmField
    val finished = Event<TResult>()

    @JvmField
    val failed = Event<Throwable>()

    private val successSubject = PublishSubject.create<TResult>()

    /** Emits each non-null result. */
    val success: Observable<TResult> = successSubject.hide()

    fun execute(param: TParam): Promise<TResult, Throwable, Int> {
        isExecuting.set(true)
        stateChanged(CommandStateType.Executing)
        return action.run(param)
            .done { result ->
                finished(result)
                if (result != null) successSubject.onNext(result)
            }
            .fail { throwable -> onError(throwable) }
            .always { _, _, _ ->
                stateChanged(CommandStateType.Finished)
                isExecuting.set(false)
            }
    }

    operator fun invoke(param: TParam): Promise<TResult, Throwable, Int> = execute(param)

    /** Reports a failure to the failed handler. */
    fun onError(throwable: Throwable) {
        failed(throwable)
    }
}
