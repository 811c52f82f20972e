/*
 * Holds an alarm manager and a receiver for a device-search alarm, and cancels that alarm. Nothing
 * in this file schedules the alarm or registers the receiver. cancel() only takes effect if
 * another caller scheduled a broadcast with this action and request code 690, and registered this
 * same receiver instance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.alarms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector

@Deprecated(
    message = "Replaced by the functionalityBle module.",
)
class FindDeviceAlarm(val context: Context, btManager: ILegacyBluetoothConnector) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    val receiver = FindDeviceAlarmReceiver(btManager)

    companion object {
        // Thirty seconds.
        const val timeoutMillis = 30000L
        internal val action = "${getClassName()}.FindDeviceAlarmReceiver"
    }

    /**
     * Cancels the alarm if it runs and unregisters its receiver
     */
    fun cancel() {
        val intent = Intent(action)

        // From Android 12 on, every PendingIntent must state its mutability. Older versions get no
        // flag.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }

        // Alarm cancellation matches on the intent's action and the request code, not on the
        // flags. The code 690 must therefore equal the one used when scheduling.
        val pi = PendingIntent.getBroadcast(
            context,
            690,
            intent,
            flags,
        )
        pi?.let { alarmManager?.cancel(pi) }

        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so cancel() can be called at any time.
        try {
            context.unregisterReceiver(receiver)
        } catch (e: java.lang.IllegalArgumentException) {
            // Receiver not registered
        }
    }
}
