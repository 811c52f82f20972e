/*
 * Receives each result of a legacy BLE scan and completes the controller's pending device search.
 * It reads and updates shared controller state: the target serial, the scan deferred, the
 * find-device alarm and the adapter. Only devices whose name starts with the controller's name
 * filter are considered.
 */
package de.melledor.spo.hunting.connectivity.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothScanInfo

class LegacyBluetoothScanCallback(private val controller: LegacyBluetoothController)
    : BluetoothAdapter.LeScanCallback {

    override fun onLeScan(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray) {
        val info = BluetoothScanInfo(device, rssi, scanRecord)

        info.device?.name?.let {
            if (it.startsWith(LegacyBluetoothController.deviceNameFilter)) {
                val targetSerial = controller.targetSerial
                val scanTimer = controller.findDeviceAlarm

                // With no target serial, the first name-matching device wins. Otherwise, the
                // name's space-separated words must include the serial; for example, serial "123"
                // matches a name whose words include "123".
                if (targetSerial == null) {
                    controller.adapter?.stopLeScan(controller.scanCallback)

                    if (controller.scanDeferred?.isPending == true) {
                        scanTimer.cancel()
                        controller.scanDeferred?.resolve(info)
                    }
                } else if (info.device?.name?.split(" ")?.contains(targetSerial) == true) {
                    // The scan is stopped and the alarm cancelled before resolving, and only while
                    // the deferred is pending, so later results cannot resolve it twice.
                    controller.adapter?.stopLeScan(controller.scanCallback)

                    if (controller.scanDeferred?.isPending == true) {
                        scanTimer.cancel()
                        controller.scanDeferred?.resolve(info)
                    }

                    // Clears the target so that the next search starts without a serial filter.
                    controller.targetSerial = null
                }
            }
        }

    }

}
