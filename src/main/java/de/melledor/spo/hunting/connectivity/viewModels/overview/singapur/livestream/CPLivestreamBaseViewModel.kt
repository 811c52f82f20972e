/*
 * Base for livestream view models. It holds bindable flags for stream visibility, readiness and
 * live state, a help bottom-sheet state switched by a command, and an elapsed-seconds counter. A
 * callback on isLiveActive drives the counter: true starts a one-second ticker into
 * elapsedSeconds, and false stops it and resets it to 0. Subclasses supply the stream URL, the
 * label and optional snapshot and record commands.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong


import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Observable as RxObservable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

abstract class CPLivestreamBaseViewModel(
    settings: IStreamingSettings,
) : BaseViewModel() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var streaming = false
    /**
     * Holds the current ticker subscription, so it can be disposed before a new one starts or when
     * live ends.
     */
    var timerDisposable: Disposable? = null

    val isStreamVisible = ObservableBoolean()
    val isStreamReady = ObservableBoolean()
    val isLiveActive = ObservableBoolean()
    val elapsedSeconds = ObservableLong()

    /**
     * Starts Hidden, so the first toggle shows the sheet.
     */
    val menuState = ObservableField<BottomSheetMenuState>(BottomSheetMenuState.Hidden)

    abstract val streamUrl: String

    val isBusy = ObservableBoolean(false)
    val isInteractive = ObservableBoolean(false)

    abstract val streamLabel: String?

    /** The same command as rxToggleHelpBottomSheetState, under the name the livestream screens use. */
    val playCommand: RxCommand<Unit, Unit> get() = rxToggleHelpBottomSheetState

    /** Shows the help bottom sheet when it is hidden and hides it when it is shown. */
    val rxToggleHelpBottomSheetState = RxCommand<Unit, Unit> {
        // Any state other than Shown becomes Shown, and Shown becomes Hidden.
        menuState.set(if (menuState.get() == BottomSheetMenuState.Shown) BottomSheetMenuState.Hidden else BottomSheetMenuState.Shown)
        io.reactivex.Single.just(Unit)
    }.also { disposables.add(it) }

    /**
     * Nullable, so a subclass can return null when it offers no snapshot or record action.
     */
    abstract val snapshotCommand: RxCommand<String, String>?
    abstract val recordCommand: RxCommand<String, String>?

    // Emits once per second while the live view is active
    val tickerInterval = RxObservable.interval(
        0L,
        1L,
        TimeUnit.SECONDS,
        Schedulers.computation()
    )

    init {
        // ObservableBoolean notifies only when its value actually changes, so setting true twice
        // does not restart the count.
        isLiveActive.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (isLiveActive.get()) {
                    // Disposing first keeps a single ticker writing elapsedSeconds.
                    timerDisposable?.dispose()
                    // Each subscription starts a fresh count from 0 with no initial delay, so
                    // elapsedSeconds reads 0 at once and 3 after three seconds; values are set
                    // from the computation thread.
                    timerDisposable = tickerInterval.subscribe {
                        elapsedSeconds.set(it)
                    }.also { it.addToDisposeBag(disposables) }
                } else {
                    timerDisposable?.dispose()
                    // Resets the displayed time when live ends.
                    elapsedSeconds.set(0)
                }
            }
        })
    }

}
