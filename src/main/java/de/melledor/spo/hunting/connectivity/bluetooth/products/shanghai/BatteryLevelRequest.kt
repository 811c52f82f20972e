/*
 * Sends the battery-level command frame with no payload through the controller and returns its
 * reply as a Single.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.ble.utils.bleExceptions.BleDisconnectedException
import io.reactivex.Single

class BatteryLevelRequest(private val controller: ShanghaiBleController) : (Boolean) -> Single<ByteArray> {

    override fun invoke(connection: Boolean): Single<ByteArray> {
        // Throws at invocation when not connected, before any frame is built.
        if (!connection)
            throw BleDisconnectedException()

        // Unlike the zeroing request, this call passes a null response length.
        return controller.getCommandResult(controller.commandBuilder.buildFrame(CPShanghaiCommand.DeviceInfo.BatteryLevel(), null), 5L, null)
    }
}
