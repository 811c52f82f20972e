/*
 * Turns a broadcast carrying a hunting ground as JSON into a high-priority notification announcing
 * that the ground was entered. Tapping it opens MainActivity in a new task with the same ground
 * JSON attached under the same extra key, and the notification is then removed.
 */
package de.melledor.spo.hunting.shared.services

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.R

class LocationUpdateBackgroundReceiver : BroadcastReceiver() {

	override fun onReceive(context: Context?, intent: Intent?) {
		intent?.let {
			val geofenceIntentData = it.getStringExtra("geofencing_hunting_ground")

			// Missing or malformed JSON gives null, and then nothing is posted.
			val huntingGround: HuntingGroundModel? =
				try {
					GsonFactory.gson.fromJson(geofenceIntentData, HuntingGroundModel::class.java)
				} catch (exc: Exception) {
					//ignore
					null
				}

			huntingGround?.let {
				val appContext = context?.applicationContext

				appContext?.let {
					val contentIntent = Intent(appContext, MainActivity::class.java)
					contentIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

					val hgJson = GsonFactory.gson.toJson(huntingGround, HuntingGroundModel::class.java)

					contentIntent.putExtra("geofencing_hunting_ground", hgJson)

					// The ground id serves as request code, so each ground gets its own
					// PendingIntent, and FLAG_UPDATE_CURRENT replaces the extras of an existing
					// one.
					val notificationPendingIntent = PendingIntent.getActivity(
						appContext,
						huntingGround.id.toInt(),
						contentIntent,
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
							// Android 12 and later require an explicit mutability flag.
							PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
						} else {
							PendingIntent.FLAG_UPDATE_CURRENT
						}
					)

					val notification = NotificationCompat.Builder(appContext, "MELLEDOR_GEOFENCING_GROUNDS__NOTIFICATIONS")
					notification.setSmallIcon(R.drawable.ic_notification_geofencing)
					notification.setColor(ContextCompat.getColor(appContext, R.color.notification_color))
					notification.setContentTitle(appContext.getString(R.string.hunting_ground_location_message))

					val message = appContext.getString(R.string.hunting_ground_entered_format, huntingGround.name)
					notification.setContentText(message)
					notification.priority = NotificationCompat.PRIORITY_HIGH
					notification.setContentIntent(notificationPendingIntent)
					notification.setAutoCancel(true)

					// Reusing the ground id as notification id makes a repeat entry for the same
					// ground replace its earlier notification.
					NotificationManagerCompat.from(appContext).notify(huntingGround.id.toInt(), notification.build())
				}
			}
		}
		// Called on every delivery, ending an ordered broadcast here.
		abortBroadcast()
	}
}
