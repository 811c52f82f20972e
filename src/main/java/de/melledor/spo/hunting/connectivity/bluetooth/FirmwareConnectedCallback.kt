/*
 * When invoked, sets the controller's observable Bluetooth status to Connected and ignores the
 * value it receives, so it can be passed wherever a one-argument callback is expected.
 */
package de.melledor.spo.hunting.connectivity.bluetooth

import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothStatus
import de.melledor.spo.hunting.core.extensions.setFieldValue

@Deprecated("Replaced by the functionalityBle module.")
internal class FirmwareConnectedCallback(private val controller: LegacyBluetoothController) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        controller.getBluetoothStatus().setFieldValue(BluetoothStatus.Connected)
    }
}
