/*
 * When run, pushes a firmware update state into the stored emitter. Type 0 sends Reconnecting and
 * keeps the stream open, while other types send FinalSuccess and then complete it.
 */
package de.melledor.spo.hunting.connectivity.providers

import io.reactivex.Emitter
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Action

class ReconnectingEmitterAction(
    val updater: CPSingapurFirmwareUpdater,
    emitter: ObservableEmitter<Any>,
    val type: Int
) : Action {
    val emitter: Emitter<Any> = emitter

    override fun run() {
        when (type) {
            0 -> {
                emitter.onNext(CPSingapurFirmwareUpdater.FirmwareUpdateStates.Reconnecting)
            }

            else -> {
                emitter.onNext(CPSingapurFirmwareUpdater.FirmwareUpdateStates.FinalSuccess)
                // After onComplete, RxJava ignores any later onNext on this emitter.
                emitter.onComplete()
            }
        }
    }
}
