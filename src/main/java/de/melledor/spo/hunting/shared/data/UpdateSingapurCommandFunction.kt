/*
 * Starts a Singapur firmware download for a SyncCPFirmwareApiModel and attaches completion and
 * progress callbacks, choosing the request and install flow by isNewUpdateFlow. Any other model,
 * or null, yields a promise already resolved with false.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.dashboard.models.SyncApiModel
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import org.jdeferred.Promise

internal class UpdateSingapurCommandFunction(
    private val receiver: AssetsUpdater
) : (SyncApiModel?) -> Promise<Boolean, Throwable, Int> {

    override fun invoke(model: SyncApiModel?): Promise<Boolean, Throwable, Int> {
        return if (model !is SyncCPFirmwareApiModel) {
            Deferred<Boolean>().resolve(false)
        } else {
            // A null isNewUpdateFlow counts as the older flow. Kind 3 installs the new-flow zip
            // and kind 4 the older one, so each callback kind must match its request.
            if (model.isNewUpdateFlow == true) {
                receiver.apiConnService.checkCameraAccess(
                    receiver.context,
                    model.uri
                ).then(FirmwareDoneCallback(receiver, model, 3),
                    null, AssetsProgressCallback(receiver, model, 3)
                )
            } else {
                receiver.apiConnService.checkPermission(
                    receiver.context,
                    model.uri
                ).then(FirmwareDoneCallback(receiver, model, 4),
                    null, AssetsProgressCallback(receiver, model, 4)
                )
            }
        }
    }
}
