/*
 * Holds an alarm manager and a message receiver built from the given connector, with a ten-second
 * interval constant. Nothing in this class schedules, registers or cancels anything.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.alarms

import android.app.AlarmManager
import android.content.Context
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector

@Deprecated(
    message = "Replaced by the functionalityBle module.",
)
class LegacyMessageAlarm(val context: Context, btC: ILegacyBluetoothConnector) {
    companion object {
        const val intervalMillis = 10000L
        internal val action = "${getClassName()}.ConnectionAlarmReceiver"
    }

    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    val receiver = MessageAlarmReceiver(btC)
}
