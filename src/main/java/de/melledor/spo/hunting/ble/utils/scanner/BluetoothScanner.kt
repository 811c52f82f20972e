/*
 * Scans for Bluetooth LE devices in low-latency mode, reporting every match, and passes on only
 * the devices whose advertised name fits the given prefix. The returned Observable scans while it
 * is subscribed. Each scan result is reduced to its device before the name filter runs.
 */
package de.melledor.spo.hunting.ble.utils.scanner

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanSettings

import io.reactivex.Observable

import javax.inject.Inject

class BluetoothScanner @Inject constructor(private val client: RxBleClient) : IBluetoothScanner {

    companion object {
        const val counter = 0
    }

    override fun startScan(devicePrefix: String): Observable<RxBleDevice> {
        val settings: ScanSettings = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build()

        // DTI6 devices are matched by name prefix, all others by a name containing the prefix
        val useExactName = (devicePrefix != "MELLEDOR_DTI6")

        return client.scanBleDevices(settings)
                .map { it.bleDevice }
                .filter {
                    // Devices without a name are always dropped. For example, with the prefix
                    // MELLEDOR_DTI6, the name melledor_dti6_01 passes because case is ignored, but
                    // x_MELLEDOR_DTI6 fails the startsWith test.
                    it.name?.let {
                        if (useExactName) {
                            it.contains(devicePrefix, ignoreCase = true)
                        } else {
                            it.startsWith(devicePrefix, ignoreCase = true)
                        }

                    } ?: false
                }
    }


}
