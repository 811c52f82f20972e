/*
 * Runs on each connection alarm. It reads a characteristic only while the connector reports
 * BluetoothStatus.Connected. It passes the device name, or an empty string when getFieldValue
 * yields null. In any other status the broadcast is ignored.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager.alarms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothStatus
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import timber.log.Timber

class LegacyConnectionAlarmReceiver(private val btC: ILegacyBluetoothConnector) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("ConnectionAlarm: onReceive")
        val bluetoothStatus = btC.getBluetoothStatus()
        if (bluetoothStatus.getFieldValue() == BluetoothStatus.Connected) {
            btC.readCharacteristic(btC.getDeviceName().getFieldValue() ?: "")
        }
    }
}
