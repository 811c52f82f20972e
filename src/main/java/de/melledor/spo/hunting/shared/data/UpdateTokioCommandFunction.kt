/*
 * Starts a Tokio firmware download for a SyncCPFirmwareApiModel when there is enough storage, with
 * kind 0 callbacks that unpack, verify and record it. Any other model, or null, or too little
 * space, yields a promise already resolved with false.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.dashboard.models.SyncApiModel
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import org.jdeferred.Promise
import java.io.File

internal class UpdateTokioCommandFunction(
    private val receiver: AssetsUpdater
) : (SyncApiModel?) -> Promise<Boolean, Throwable, Int> {

    override fun invoke(model: SyncApiModel?): Promise<Boolean, Throwable, Int> {
        return if (model !is SyncCPFirmwareApiModel) {
            Deferred<Boolean>().resolve(false)
        } else {
            val fileLength = model.length
            // Only download when the free space exceeds the firmware size
            if (File(receiver.context.filesDir.absoluteFile.toString()).freeSpace > fileLength)
                receiver.apiConnService.checkWritePermission(
                    receiver.context,
                    model.uri
                ).then(
                    FirmwareDoneCallback(receiver, model, 0),
                    null,
                    AssetsProgressCallback(receiver, model, 0)
                )
            else
                Deferred<Boolean>().resolve(false)
        }
    }
}
