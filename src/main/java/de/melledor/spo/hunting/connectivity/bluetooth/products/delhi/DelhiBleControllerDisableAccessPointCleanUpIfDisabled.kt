/*
 * Checks the status reported after a disable request: DISABLED leads to controller cleanup, and
 * any other status leads to an error.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.IDelhiBluetoothController.AccessPointStatus
import de.melledor.spo.hunting.connectivity.exceptions.AccessPointChangeStatusException
import de.melledor.spo.hunting.connectivity.exceptions.AccessPointOperation

import io.reactivex.Completable

internal class DelhiBleControllerDisableAccessPointCleanUpIfDisabled(
    private val controller: DelhiBleController
) : (AccessPointStatus) -> Completable {

    override fun invoke(enableAccessPoint: AccessPointStatus): Completable {
        return if (enableAccessPoint == AccessPointStatus.DISABLED) {
            // fromAction holds back the cleanup until the Completable is subscribed.
            val controllerCleanUpAction = ControllerCleanupAction(controller)
            Completable.fromAction(controllerCleanUpAction)
        } else {
            // Any other status fails with AccessPointChangeStatusException for DISABLING, and no
            // cleanup runs.
            Completable.error(AccessPointChangeStatusException(AccessPointOperation.DISABLING))
        }
    }
}
