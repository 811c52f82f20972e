/*
 * Turns a command's executing, error and success streams into one observable progress state for
 * data binding. The init block subscribes once to each stream, and each subscription writes the
 * matching state and notifies observers. All subscriptions share one dispose bag, so disposing
 * this object stops every update.
 */
package de.melledor.spo.hunting.corecommand.rx

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.ActionState
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Progress state indication for a RxCommand */
class RxCommandProgress constructor(rxCommand: RxCommand<*, *>) : Disposable {

    val disposables = CompositeDisposable()

    @JvmField
    val progressState: ObservableField<ProgressState> = ObservableField()


    init {
        // Only the Executing transition shows progress; other ActionState values emitted here are
        // ignored.
        rxCommand.executing
            .filter { it == ActionState.Executing }
            .subscribe {
                // Clearing to null before setting Progress, then calling notifyChange, makes
                // observers hear the change even when the state was already Progress.
                progressState.setFieldValue(null)
                progressState.setFieldValue(ProgressState.Progress)
                progressState.notifyChange()
            }.addToDisposeBag(disposables)

        rxCommand.error.subscribe {
            progressState.setFieldValue(ProgressState.Error)
            progressState.notifyChange()
        }.addToDisposeBag(disposables)
        rxCommand.success.subscribe {
            progressState.setFieldValue(ProgressState.Content)
            progressState.notifyChange()
        }.addToDisposeBag(disposables)
    }

    fun addTo(disposeBag: CompositeDisposable) {
        disposeBag.add(this)
    }

    /** Disposes the progress indicator, so it stops listening and has not effect on the view. */
    override fun dispose() {
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposables.isDisposed
}
