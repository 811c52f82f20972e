/*
 * Builds a Completable that finishes once the Singapur updater signals through one of its
 * subjects. Type 0 completes on the first item from manualReconnectSubject or confirmationSubject,
 * whichever arrives first. Other types complete on the first item from cancelSubject.
 */
package de.melledor.spo.hunting.connectivity.providers

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.disposables.CompositeDisposable

class SingapurManualReconnectWaiter(
    val updater: CPSingapurFirmwareUpdater,
    val type: Int
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        when (type) {
            0 -> {
                // wait on the manual reconnect decision
                val disposables = CompositeDisposable()
                // Because the composite is set on the emitter, disposing the Completable also
                // disposes both inner subscriptions.
                emitter.setDisposable(disposables)
                disposables.add(updater.manualReconnectSubject.firstOrError().subscribe { _ -> emitter.onComplete() })

                disposables.add(updater.confirmationSubject.firstOrError().subscribe { _ -> emitter.onComplete() })
            }

            else -> {
                // wait for the manual reconnect
                updater.cancelSubject.firstOrError().subscribe { _ -> emitter.onComplete() }
            }
        }
    }
}
