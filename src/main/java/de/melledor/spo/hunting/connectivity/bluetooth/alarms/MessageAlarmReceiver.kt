package de.melledor.spo.hunting.connectivity.bluetooth.alarms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import timber.log.Timber

/**
 * Fires when the message at the head of the queue got no answer within
 * LegacyMessageAlarm.intervalMillis.
 */
class MessageAlarmReceiver(private val btC: ILegacyBluetoothConnector) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("MessageAlarm: onReceive")
        btC.onMessageTimeout()
    }
}
