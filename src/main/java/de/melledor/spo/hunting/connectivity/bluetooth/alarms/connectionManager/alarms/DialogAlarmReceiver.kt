/*
 * Handles the one-shot dialog alarm. It arms the disconnect alarm and announces that the
 * connection has lasted too long. It registers the disconnect receiver, schedules an exact wakeup
 * 300000 ms (5 min) ahead, then posts CPBluetoothConnectionTooLongEvent on the default EventBus.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager.alarms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager.events.CPBluetoothConnectionTooLongEvent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class DialogAlarmReceiver(private val disconnectAlarm: LegacyDisconnectAlarm) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("DialogAlarm: onReceived")

        // Schedule the disconnect alarm
        Timber.d("DisconnectAlarm: start")
        // It registers on disconnectAlarm.context rather than the broadcast's context, so
        // LegacyDisconnectAlarm.stop() unregisters from the same context.
        disconnectAlarm.context.registerReceiver(disconnectAlarm.receiver, IntentFilter(LegacyDisconnectAlarm.action), Context.RECEIVER_NOT_EXPORTED
        )

        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }

        // Request code 686 must equal the one in LegacyDisconnectAlarm.stop() for that stop to
        // cancel this alarm.
        val pi = PendingIntent.getBroadcast(
            disconnectAlarm.context,
            686,
            Intent(LegacyDisconnectAlarm.action),
            flags,
        )
        pi?.let {
            disconnectAlarm.alarmManager?.setExact(
                AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + LegacyDisconnectAlarm.delayMillis, pi,
            )
        }

        EventBus.getDefault().post(CPBluetoothConnectionTooLongEvent())
    }
}
