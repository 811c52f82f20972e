/*
 * Holds the pieces of the one-shot disconnect alarm. DialogAlarmReceiver schedules it through the
 * public context, alarmManager and receiver, with request code 686 and a 5-minute delay. stop()
 * rebuilds the matching PendingIntent to cancel it and unregisters the receiver. The receiver gets
 * the Bluetooth controller this alarm was built with.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager.alarms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import de.melledor.spo.hunting.connectivity.bluetooth.LegacyBluetoothController
import de.melledor.spo.hunting.core.extensions.getClassName
import timber.log.Timber

@Deprecated(
    message = "Replaced by the functionalityBle module.",
)
class LegacyDisconnectAlarm(context: Context, bluetoothController: LegacyBluetoothController) {
    companion object {
        /**
         * 300000 ms is 5 minutes after the dialog alarm fires, so 20 minutes after start() if
         * nothing stops the chain.
         */
        const val delayMillis = 300_000L
        val action: String = "${getClassName()}.DisconnectAlarmReceiver"
    }

    val context = context
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    val receiver = DisconnectAlarmReceiver(bluetoothController)

    fun stop() {
        Timber.d("DisconnectAlarm: stop")
        val intent = Intent(action)

        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }

        // Request code 686 and the action must match DialogAlarmReceiver's scheduling, or the
        // cancel finds no alarm.
        val pi = PendingIntent.getBroadcast(
            context,
            686,
            intent,
            flags,
        )
        pi?.let { alarmManager?.cancel(pi) }

        // The catch covers the case where the dialog alarm never fired, so this receiver was never
        // registered.
        try {
            context.unregisterReceiver(receiver)
        } catch (e: java.lang.IllegalArgumentException) {
            // Receiver not registered
        }
    }
}
