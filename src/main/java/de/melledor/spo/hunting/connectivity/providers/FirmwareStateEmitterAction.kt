/*
 * Reports a Dti4 firmware step on mainEmitter when run as an Rx Action. Mode 0 emits Reconnecting,
 * and any other mode emits FinalSuccess and completes the stream.
 */
package de.melledor.spo.hunting.connectivity.providers

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Action

class FirmwareStateEmitterAction(val updater: CPDti4FirmwareUpdater, val mainEmitter: ObservableEmitter<CPDti4FirmwareUpdater.FirmwareUpdateStates>, val mode: Int) : Action {
    override fun run() {
        when (mode) {
            0 -> {
                mainEmitter.onNext(CPDti4FirmwareUpdater.FirmwareUpdateStates.Reconnecting)
            }
            else -> {
                mainEmitter.onNext(CPDti4FirmwareUpdater.FirmwareUpdateStates.FinalSuccess)
                mainEmitter.onComplete()
            }
        }
    }
}
