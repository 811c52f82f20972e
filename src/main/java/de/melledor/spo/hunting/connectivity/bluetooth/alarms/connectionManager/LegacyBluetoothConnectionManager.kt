/*
 * Drives three chained alarms for a legacy Bluetooth connection. start() first clears any earlier
 * run, then schedules a one-shot dialog alarm for 15 minutes later and starts a repeating
 * connection alarm every 5 minutes. When the dialog alarm fires, its receiver schedules the
 * disconnect alarm 5 minutes later. The same disconnectAlarm instance is handed to dialogAlarm, so
 * the receiver and stop() share one receiver object and one request code.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import de.melledor.spo.hunting.connectivity.bluetooth.LegacyBluetoothController
import de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager.alarms.LegacyConnectionAlarm
import de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager.alarms.LegacyDialogAlarm
import de.melledor.spo.hunting.connectivity.bluetooth.alarms.connectionManager.alarms.LegacyDisconnectAlarm
import timber.log.Timber

@Deprecated(
    message = "Replaced by the functionalityBle module.",
)
class LegacyBluetoothConnectionManager(context: Context, bluetoothController: LegacyBluetoothController) :
    ILegacyBluetoothConnectionManager {
    val connectionAlarm = LegacyConnectionAlarm(context, bluetoothController)
    val disconnectAlarm = LegacyDisconnectAlarm(context, bluetoothController)
    val dialogAlarm = LegacyDialogAlarm(context, disconnectAlarm)

    /**
     * Stops all alarms, then schedules the dialog alarm and starts the connection alarm.
     */
    fun start() {
        connectionAlarm.stop()
        disconnectAlarm.stop()
        dialogAlarm.stop()

        Timber.d("DialogAlarm: start")
        // The receiver is registered before the alarm is set, so a listener exists when the
        // broadcast arrives.
        dialogAlarm.context.registerReceiver(dialogAlarm.receiver, IntentFilter(LegacyDialogAlarm.action), Context.RECEIVER_NOT_EXPORTED
        )

        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }

        // Request code 432 matches LegacyDialogAlarm.stop(), which is what lets stop() cancel this
        // alarm. Example: start() at time T fires the dialog alarm at T + 900000 ms, that is T +
        // 15 min.
        val pi = PendingIntent.getBroadcast(
            dialogAlarm.context,
            432,
            Intent(LegacyDialogAlarm.action),
            flags,
        )
        pi?.let {
            dialogAlarm.alarmManager?.setExact(
                AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + LegacyDialogAlarm.delayMillis, pi,
            )
        }

        connectionAlarm.start()
    }
}
