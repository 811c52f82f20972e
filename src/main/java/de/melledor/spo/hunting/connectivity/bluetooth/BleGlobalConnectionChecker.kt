/*
 * Reports whether any Bluetooth link is up. It checks both the newer controller and the legacy
 * connector.
 */
package de.melledor.spo.hunting.connectivity.bluetooth

import de.melledor.spo.hunting.ble.utils.controller.IBluetoothController
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothStatus
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import javax.inject.Inject

class BleGlobalConnectionChecker @Inject constructor(
    val bleController: IBluetoothController,
    val legacyBleController: ILegacyBluetoothConnector
) {

    fun isConnected(): Boolean {
        // The result is true when the newer controller returns a connection object or the legacy
        // status equals Connected. The legacy status is read only when the first check finds no
        // connection.
        return bleController.getConnection() != null ||
                legacyBleController.getBluetoothStatus().get() == BluetoothStatus.Connected
    }
}
