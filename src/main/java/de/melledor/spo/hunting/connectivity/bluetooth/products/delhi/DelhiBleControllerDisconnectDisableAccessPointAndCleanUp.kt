/*
 * Builds the disconnect-time Completable from whether the access point is on. If it is on, the
 * controller first asks for it to be disabled, and cleanup runs only after the device confirms
 * DISABLED. Otherwise cleanup runs directly.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.IDelhiBluetoothController.AccessPointStatus

import io.reactivex.Completable

internal class DelhiBleControllerDisconnectDisableAccessPointAndCleanUp(
    private val controller: DelhiBleController
) : (Boolean) -> Completable {

    override fun invoke(isEnabled: Boolean): Completable {
        return if (isEnabled) {
            controller.setAccessPointStatus(AccessPointStatus.DISABLED)
                .flatMapCompletable(
                    DelhiBleControllerDisableAccessPointCleanUpIfDisabled(controller),
                )
        } else {
            val controllerCleanUpAction = ControllerCleanupAction(controller)
            Completable.fromAction(controllerCleanUpAction)
        }
    }
}
