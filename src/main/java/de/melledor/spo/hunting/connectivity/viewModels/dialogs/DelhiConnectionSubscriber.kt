/*
 * Runs the Bluetooth and WLAN steps of a CPDelhiConnectingViewModel connection as RxJava sources.
 * The Completable form connects to the serial number and completes when a notification arrives.
 * The Single form either scans SSIDs for the serial number (step 0) or wraps the Completable form
 * in a 60 second timeout and hands completion to ActionDispatcher. Every inner subscription goes
 * into the view model's dispose bag, so disposing it stops pending work.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiConnectionResult
import de.melledor.spo.hunting.connectivity.providers.ActionDispatcher
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Observable
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class DelhiConnectionSubscriber(val viewModel: CPDelhiConnectingViewModel, val serialNumber: String, val step: Int) : SingleOnSubscribe<DelhiConnectionResult>, CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val subscriber: io.reactivex.disposables.Disposable = viewModel.bluetoothController.observeNotifications()
            .doOnSubscribe { viewModel.bluetoothController.establishConnection(serialNumber) }
            .timeout(60L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NonNullFunction1Consumer(3) {
                emitter.onComplete()
            }, NonNullFunction1Consumer(4) { error ->
                emitter.tryOnError(error as Throwable)
            })
        subscriber.addToDisposeBag(viewModel.disposables)
    }

    override fun subscribe(emitter: SingleEmitter<DelhiConnectionResult>) {
        when (step) {
            0 -> {
                // The timer switches state to SEARCHING on its own, independent of the scan
                // result.
                val subscriber: io.reactivex.disposables.Disposable = viewModel.connectionTimeoutTimer.subscribe(Function1Consumer(27) { viewModel.changeState(CPDelhiConnectingViewModelState.SEARCHING) })
                subscriber.addToDisposeBag(viewModel.disposables)

                // After 2 seconds, scan once and emit true if any SSID contains the serial number
                // ignoring case; for example, serial AB12 matches SSID dev-ab12.
                val intervalSub: io.reactivex.disposables.Disposable = Observable.timer(2L, TimeUnit.SECONDS)
                    .flatMap(Function1Mapper(0) {
                        viewModel.wlanManager.scanSSIDs().any { it.contains(serialNumber, true) }
                            .toObservable()
                    })
                    .subscribe(Function1Consumer(28) { emitter.onSuccess(DelhiConnectionResult(DelhiModel(), it as Boolean)) }, Function1Consumer(29) { emitter.tryOnError(it as Throwable) })
                intervalSub.addToDisposeBag(viewModel.disposables)
            }
            else -> {
                val subscriber: io.reactivex.disposables.Disposable = Completable.create(DelhiConnectionSubscriber(viewModel, serialNumber, 2))
                    .timeout(60L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ActionDispatcher(2, viewModel, emitter), NonNullFunction1Consumer(0) { failure ->
                        emitter.tryOnError(failure as Throwable)
                    })
                subscriber.addToDisposeBag(viewModel.disposables)
            }
        }
    }
}
