/*
 * Missing-confirmation callback for the firmware-only chain: reports MissingConfirmation for step
 * 1, after which the installUpdate subscriber completes without MidError.
 */
package de.melledor.spo.hunting.connectivity.providers

import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater.FirmwareUpdateStates
import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater.FirmwareUpdateStep
import io.reactivex.ObservableEmitter

internal class MissingConfirmationStep1Emitter(private val emitter: ObservableEmitter<FirmwareUpdateStates>): () -> Unit {
override fun invoke() {
            emitter.onNext(FirmwareUpdateStates.MissingConfirmation(FirmwareUpdateStep.STEP_1))
          }
}
