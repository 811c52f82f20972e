/*
 * Runs a repeating wakeup alarm that makes LegacyConnectionAlarmReceiver poll the connector.
 * start() registers the receiver for a private action and sets an inexact repeating alarm. stop()
 * cancels that alarm and unregisters the receiver. Both methods build the PendingIntent from the
 * same action and request code 685. That is the only link between them, so the two must change
 * together.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager.alarms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import timber.log.Timber

@Deprecated(
    message = "Replaced by the functionalityBle module.",
)
class LegacyConnectionAlarm(private val context: Context, btC: ILegacyBluetoothConnector) {
    companion object {
        /**
         * Five minutes, used both as the first delay and as the repeat period.
         */
        const val intervalMillis = 300_000L
        private val action = "${getClassName()}.ConnectionAlarmReceiver"
    }

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    private val receiver = LegacyConnectionAlarmReceiver(btC)

    fun start() {
        Timber.d("ConnectionAlarm: start")
        context.registerReceiver(receiver, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED
        )

        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }

        val pi = PendingIntent.getBroadcast(
            context,
            685,
            Intent(action),
            flags,
        )
        pi?.let {
            // Inexact means the system may batch or shift deliveries. Example: start() at T fires
            // first near T + 300000 ms, then about every 300000 ms. Setting an alarm with an equal
            // PendingIntent replaces any alarm already scheduled for it.
            alarmManager?.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + intervalMillis, intervalMillis,
                pi,
            )
        }
    }

    fun stop() {
        Timber.d("ConnectionAlarm: stop")
        val intent = Intent(action)

        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }

        val pi = PendingIntent.getBroadcast(
            context,
            685,
            intent,
            flags,
        )
        pi?.let { alarmManager?.cancel(pi) }

        // The catch lets stop() run before start(), as LegacyBluetoothConnectionManager.start()
        // does.
        try {
            context.unregisterReceiver(receiver)
        } catch (e: java.lang.IllegalArgumentException) {
            // Receiver not registered
        }
    }
}
