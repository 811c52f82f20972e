/*
 * Builds a Completable that finishes on the first item from one of the updater's subjects: the
 * confirmation or manual-reconnect subject in mode 0, the cancel subject in any other mode.
 */
package de.melledor.spo.hunting.connectivity.providers

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.disposables.CompositeDisposable

class ManualReconnectWaiter(
    private val updater: CPDti4FirmwareUpdater,
    private val mode: Int
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        when(mode) {
            0 -> {
                // Both subscriptions sit in one composite set as the emitter's disposable, so
                // disposing the Completable cancels both; whichever subject fires first completes
                // it, and a later completion is ignored by the emitter.
                val disposables = CompositeDisposable()
                emitter.setDisposable(disposables)
                disposables.add(updater.confirmSubject.firstOrError()
                    .subscribe { _ -> emitter.onComplete() })
                disposables.add(updater.manualReconnectSubject.firstOrError()
                    .subscribe { _ -> emitter.onComplete() })
            }
            else -> {
                updater.cancelSubject.firstOrError()
                    .subscribe { _ -> emitter.onComplete() }
            }
        }
    }
}
