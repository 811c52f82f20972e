/*
 * Error handler that clears the controller's disposables and then disconnects its BLE link,
 * whatever the Throwable.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal class DelhiBleControllerDisconnectOnError(
    val controller: DelhiBleController
) : (Throwable) -> Unit {

    override fun invoke(exception: Throwable) {
        controller.disposables.clear()
        controller.bleController.disconnect()
    }
}
