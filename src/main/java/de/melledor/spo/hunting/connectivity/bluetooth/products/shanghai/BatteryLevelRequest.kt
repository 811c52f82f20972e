package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.ble.utils.bleExceptions.BleDisconnectedException

/**
 * Fails fast with BleDisconnectedException instead of queueing a command that cannot be sent.
 */
class BatteryLevelRequest(private val controller: ShanghaiBleController) : (Boolean) -> Any {

    override fun invoke(connection: Boolean): Any {
        if (!connection)
            throw BleDisconnectedException()

        // No minimum response length is given here, so the reader alone must cope with short
        // replies.
        return controller.sendCommand(request = controller.builder.build(CPShanghaiCommand.DeviceInfo.BatteryLevel(), null), priority = 5, minimumResponseLength = null)
    }
}
