/*
 * Handles an error from the firmware install in installUpdate's two-file chain. A
 * TimeOutFirmwareConfirmationError becomes MissingConfirmation for step 1 and leaves the stream
 * open; any other error emits MidError and completes it.
 */
package de.melledor.spo.hunting.connectivity.providers

import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater.FirmwareUpdateStates
import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater.FirmwareUpdateStep
import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater.TimeOutFirmwareConfirmationError
import io.reactivex.ObservableEmitter

internal class ConfirmationErrorConsumer(private val emitter: ObservableEmitter<FirmwareUpdateStates>): (Throwable) -> Unit {
override fun invoke(throwable: Throwable) {
              if (throwable is TimeOutFirmwareConfirmationError) {
                emitter.onNext(FirmwareUpdateStates.MissingConfirmation(FirmwareUpdateStep.STEP_1))
              } else {
                emitter.onNext(FirmwareUpdateStates.MidError)
                emitter.onComplete()
              }
            }
}
