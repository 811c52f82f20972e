/*
 * Hands the find-device alarm broadcast to the legacy Bluetooth connector, which handles the
 * search timeout.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.alarms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import timber.log.Timber

/**
 * Fires when the device searched for was not found within FindDeviceAlarm.timeoutMillis.
 */
class FindDeviceAlarmReceiver(private val btManager: ILegacyBluetoothConnector) : BroadcastReceiver() {
    /**
     * The Context and Intent are never read, so any broadcast delivered here counts as that
     * timeout.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("FindDeviceAlarm: onReceive")
        btManager.onFindDeviceTimeout()
    }
}
