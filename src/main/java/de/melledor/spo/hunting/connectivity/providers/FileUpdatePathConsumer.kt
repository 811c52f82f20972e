/*
 * Runs the rest of installUpdateNewFlow once the device has replied with an upload path. It
 * uploads the firmware file through the connected product service. Only an UploadNewFileSuccess
 * status leads on: it emits FirmwareUpdate, asks the device over TCP to start the update from the
 * uploaded file, and on success emits FinalSuccess and completes. Any other status emits MidError
 * and completes.
 */
package de.melledor.spo.hunting.connectivity.providers

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow
import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel
import de.melledor.spo.hunting.shared.data.database.providers.SingapurFirmwareProvider
import de.melledor.spo.hunting.shared.extensions.subscribeOnSuccess
import de.melledor.spo.hunting.shared.helpers.ftp.FTPUploadStatus
import io.reactivex.ObservableEmitter
import io.reactivex.Single

internal class FileUpdatePathConsumer(private val updater: CPSingapurFirmwareUpdater, private val singapurModel: SingapurModel, private val firmwareFile: SingapurFirmwareProvider.FileUpdate, private val emitter: ObservableEmitter<FirmwareUpdateStatesNewFlow>): (TCPResponseModel.FirmwareUpdatePath) -> Unit {
override fun invoke(path: TCPResponseModel.FirmwareUpdatePath) {
          // fromCallable defers the upload until subscription, so it does not run while this
          // consumer is being invoked.
          Single.fromCallable { updater.service.uploadFile(firmwareFile.file, singapurModel.productNumber, path.value) }
              .subscribeOnSuccess { status ->
                when (status) {
                  FTPUploadStatus.UploadNewFileSuccess -> {
                    emitter.onNext(FirmwareUpdateStatesNewFlow.FirmwareUpdate)
                    // Names the file by joining path and file name; for example, path /fw and file
                    // a.bin give /fw/a.bin.
                    updater.singapurTCPService.requestFirmwareUpdateStart(
                         "${path.value}/${firmwareFile.file.name}"
                      )
                      .subscribeOnSuccess {
                        emitter.onNext(FirmwareUpdateStatesNewFlow.FinalSuccess)
                        emitter.onComplete()
                      }
                  }

                  else -> {
                    emitter.onNext(FirmwareUpdateStatesNewFlow.MidError)
                    emitter.onComplete()
                  }
                }
              }
        }
}
