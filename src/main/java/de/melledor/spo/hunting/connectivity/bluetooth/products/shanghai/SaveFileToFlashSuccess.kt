/*
 * Side-effecting map step that publishes Success on the controller's firmware update subject and
 * then returns the received bytes unchanged, so the chain keeps its value.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.bluetooth.products.ShanghaiFirmwareUpdateState

internal class SaveFileToFlashSuccess(private val controller: ShanghaiBleController) : (ByteArray) -> ByteArray {

    override fun invoke(data: ByteArray): ByteArray {
        controller.firmwareUpdateSubject.onNext(ShanghaiFirmwareUpdateState.Success)
        return data
    }
}
