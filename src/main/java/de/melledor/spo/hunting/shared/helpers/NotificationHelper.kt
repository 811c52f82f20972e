/*
 * Registers the app's four notification channels on Android O and later, and does nothing on older
 * versions. The general channel has default importance. The geofencing, hunting-ground and
 * movement alert channels have high importance. Notifications must be posted with one of the
 * companion IDs to land in these channels. Android keeps a channel's importance once it is
 * created, so changing an importance here does not affect installs that already have the channel.
 * Calling the method again with the same IDs does not add duplicate channels.
 */
package de.melledor.spo.hunting.shared.helpers

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import de.melledor.spo.hunting.R

@TargetApi(Build.VERSION_CODES.KITKAT)
class NotificationHelper(private val context:Context) {

    /**
     * The IDs are the string values, not the constant names; for example,
     * MELLEDOR_GEOFENCING_ALERT_NOTIFICATIONS is "MELLEDOR_GEOFENCING_NOTIFICATIONS". Changing a
     * value creates a new channel and leaves the old one on the device.
     */
    companion object {
        const val MELLEDOR_NOTIFICATIONS = "MELLEDOR_NOTIFICATIONS"
        const val MELLEDOR_GEOFENCING_ALERT_NOTIFICATIONS = "MELLEDOR_GEOFENCING_NOTIFICATIONS"
        const val MELLEDOR_GEOFENCING_GROUNDS_ALERT_NOTIFICATIONS = "MELLEDOR_GEOFENCING_GROUNDS__NOTIFICATIONS"
        const val MOVEMENT_ALERT_NOTIFICATIONS = "MOVEMENT_ALERT_NOTIFICATIONS"
    }

    @TargetApi(Build.VERSION_CODES.O)
    fun createNotificationChannels() {
        // NotificationChannel exists only from API 26, so this check is what prevents a crash on
        // older devices; the annotation alone only affects lint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            val channel1 = NotificationChannel(
                MELLEDOR_NOTIFICATIONS,
                context.getString(R.string.notification_channel_general),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel1)
            val channel2 = NotificationChannel(
                MELLEDOR_GEOFENCING_ALERT_NOTIFICATIONS,
                context.getString(R.string.notification_channel_geofencing),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel2)
            val channel3 = NotificationChannel(
                MELLEDOR_GEOFENCING_GROUNDS_ALERT_NOTIFICATIONS,
                context.getString(R.string.hunting_ground_notification_channel),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel3)
            val channel4 = NotificationChannel(
                MOVEMENT_ALERT_NOTIFICATIONS,
                context.getString(R.string.notification_channel_movement_alert),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel4)
        }


    }
}
