/*
 * Holds the pieces of the one-shot 15-minute dialog alarm.
 * LegacyBluetoothConnectionManager.start() schedules it through the public context, alarmManager
 * and receiver. stop() cancels it with the same action and request code 432 and unregisters the
 * receiver. The receiver holds the disconnect alarm, so firing this alarm leads to scheduling that
 * one.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager.alarms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import de.melledor.spo.hunting.core.extensions.getClassName
import timber.log.Timber

@Deprecated(
    message = "Replaced by the functionalityBle module.",
)
class LegacyDialogAlarm(context: Context, disconnectAlarm: LegacyDisconnectAlarm) {
    companion object {
        /**
         * 900000 ms is 15 minutes.
         */
        const val delayMillis = 900_000L
        val action: String = "${getClassName()}.MainAlarmReceiver"
    }

    val context = context
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    val receiver = DialogAlarmReceiver(disconnectAlarm)

    fun stop() {
        Timber.d("DialogAlarm: stop")
        val intent = Intent(action)

        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }

        val pi = PendingIntent.getBroadcast(
            context,
            432,
            intent,
            flags,
        )
        pi?.let { alarmManager?.cancel(pi) }

        // The catch covers calls made while the receiver is not registered, for example before any
        // start.
        try {
            context.unregisterReceiver(receiver)
        } catch (e: java.lang.IllegalArgumentException) {
            // Receiver not registered
        }
    }
}
