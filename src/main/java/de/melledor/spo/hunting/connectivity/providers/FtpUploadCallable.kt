/*
 * Wraps a firmware file upload in a Callable, so the upload runs only when call() is invoked. A
 * type of 0 takes the Dti4 path, and any other value takes the Singapur path.
 */
package de.melledor.spo.hunting.connectivity.providers

import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel
import de.melledor.spo.hunting.shared.data.database.providers.Dti4FirmwareProvider
import de.melledor.spo.hunting.shared.data.database.providers.SingapurFirmwareProvider
import java.util.concurrent.Callable

class FtpUploadCallable(
    val updater: Any,
    val model: Any,
    val path: TCPResponseModel.FirmwareUpdatePath,
    val update: Any,
    val type: Int
) : Callable<Any?> {
    /**
     * Returns whatever the chosen service's uploadFile returns, typed as Any?. The updater, model
     * and update fields must match the branch, or the casts throw.
     */
    override fun call() =
        when (type) {
            0 -> {
                val updater = updater as CPDti4FirmwareUpdater
                val model = model as Dti4Model
                val update = update as Dti4FirmwareProvider.FileUpdate

                // Passes the file, the model's product number and the path's value, in that order.
                updater.connectedProductService.uploadFile(update.file, model.productNumber, path.value)
            }

            else -> {
                val updater = updater as CPSingapurFirmwareUpdater
                val model = model as SingapurModel
                val update = update as SingapurFirmwareProvider.FileUpdate

                updater.service.uploadFile(update.file, model.productNumber, path.value)
            }
        }
}
