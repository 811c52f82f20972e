/*
 * Ends the legacy Bluetooth connection when the disconnect alarm broadcast arrives, then announces
 * it on the default EventBus.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager.alarms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import de.melledor.spo.hunting.connectivity.bluetooth.LegacyBluetoothController
import de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager.events.CPBluetoothDeviceDisconnectedEvent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Fires LegacyDisconnectAlarm.delayMillis after the too-long dialog: the connection is ended and
 * CPBluetoothDeviceDisconnectedEvent is posted.
 */
class DisconnectAlarmReceiver(private val bluetoothController: LegacyBluetoothController) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("DisconnectAlarm: onReceive")
        // The Intent is not inspected. disconnect is called before the event is posted, and a new
        // event object is created for each broadcast.
        bluetoothController.disconnect()
        EventBus.getDefault().post(CPBluetoothDeviceDisconnectedEvent())
    }
}
