/*
 * Reacts to a broadcast carrying a hunting ground as JSON by showing a confirmation dialog that
 * announces the ground was entered. Dagger injection must run before locationProvider is touched,
 * so it happens first in onReceive. Confirming removes the ground's geofence, toggles the app's
 * location service and posts an event with the ground id.
 */
package de.melledor.spo.hunting.shared.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.view.isVisible

import dagger.android.AndroidInjection

import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaGeofencingProvider
import de.melledor.spo.hunting.shared.dialogs.ConfirmationLargeTitleDialog
import de.melledor.spo.hunting.shared.events.GroundGeofencingTurnedOffEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class LocationUpdateForegroundReceiver : BroadcastReceiver() {

	@Inject
	lateinit var locationProvider: ISelteRiaGeofencingProvider

	override fun onReceive(context: Context?, intent: Intent?) {
		if (context != null) {
			AndroidInjection.inject(this, context)

			intent?.let {
				val geofenceIntentData = it.getStringExtra("geofencing_hunting_ground")

				// A missing extra or malformed JSON yields null, and then no dialog is shown.
				val huntingGround: HuntingGroundModel? =
					try {
						GsonFactory.gson.fromJson(
							geofenceIntentData,
							HuntingGroundModel::class.java
						)
					} catch (exc: Exception) {
						//ignore
						null
					}

				huntingGround?.let {
					val dialog = ConfirmationLargeTitleDialog(context, true, true)

					val message = context.getString(R.string.hunting_ground_entered_format, huntingGround.name)
					dialog.binding.messageText.text = message

					dialog.setMessage(R.string.hunting_ground_location_message)
					dialog.setIcon(R.drawable.ic_dialog_location)

					dialog.binding.subtitleText.isVisible = true
					dialog.binding.subtitleText.setText(R.string.hunting_ground_location_subtitle)

					// Only the confirm result acts; cancel and dismiss leave the geofence in
					// place.
					dialog.setButtons(R.string.ok, R.string.hunting_ground_location_settings, object : ConfirmationLargeTitleDialog.OnResultListener {
						override fun onConfirm() {
							locationProvider.removeGeofence(huntingGround.id)
							GlobalApplication.toggleLocationService()
							EventBus.getDefault().post(GroundGeofencingTurnedOffEvent(huntingGround.id))
						}

						override fun onCancel() {
						}

						override fun onDismiss() {
						}

					})
					dialog.show()
				}
			}
		}

		// Runs on every delivery, even when context is null, and stops an ordered broadcast from
		// reaching lower-priority receivers.
		abortBroadcast()
	}
}
