/*
 * Runs step 2 of the two-file chain after a second confirmation check. It emits FileUpdateStep2 or
 * FileUpdateLoaderStep2(false), then installs the GUI file through installSingleUpdate. It uses
 * the check result passed in rather than a shared flag, so its callbacks capture that value.
 */
package de.melledor.spo.hunting.connectivity.providers

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater.FirmwareUpdateStates
import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater.FirmwareUpdateStep
import io.reactivex.Completable
import io.reactivex.ObservableEmitter
import java.io.File

internal class FileUploadStep2Consumer(private val updater: CPSingapurFirmwareUpdater, private val emitter: ObservableEmitter<FirmwareUpdateStates>, private val guiFile: File, private val singapurModel: SingapurModel): (Boolean) -> Completable {
override fun invoke(isFileUpdatePhase: Boolean): Completable {
            emitter.onNext(
              if (isFileUpdatePhase) FirmwareUpdateStates.FileUpdateStep2
              else FirmwareUpdateStates.FileUpdateLoaderStep2(isFileUpdatePhase)
            )

            return updater.installSingleUpdate(
              guiFile.path,
              emitter,
              singapurModel,
              {
                // The loader state is sent only when the check returned true; with false,
                // FileUpdateLoaderStep2(false) was already emitted above.
                if (isFileUpdatePhase) {
                  emitter.onNext(
                    FirmwareUpdateStates.FileUpdateLoaderStep2(isFileUpdatePhase)
                  )
                }
              },
              {
                // installSingleUpdate still passes the timeout error on, so the installUpdate
                // subscriber then completes without MidError.
                emitter.onNext(
                  FirmwareUpdateStates.MissingConfirmation(FirmwareUpdateStep.STEP_2)
                )
              }
            )
          }
}
