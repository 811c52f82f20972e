package de.melledor.spo.hunting.connectivity.providers

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Mode 0 completes on a confirm or manual-reconnect signal, whichever comes first. Other modes
 * wait for cancel. Later signals are ignored by the emitter.
 */
class ManualReconnectWaiter(
    private val updater: CPDti4FirmwareUpdater,
    private val mode: Int
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        when(mode) {
            0 -> {
                updater.confirmSubject.t()
                    .E(CallbackAdapter(10) { _: Any? -> emitter.onComplete() })
                updater.manualReconnectSubject.t()
                    .E(CallbackAdapter(11) { _: Any? -> emitter.onComplete() })
            }
            else -> {
                updater.cancelSubject.t()
                    .E(CallbackAdapter(8) { _: Any? -> emitter.onComplete() })
            }
        }
    }
}
