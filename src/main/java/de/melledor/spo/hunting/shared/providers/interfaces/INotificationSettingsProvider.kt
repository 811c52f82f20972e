package de.melledor.spo.hunting.shared.providers.interfaces

import de.melledor.spo.hunting.settings.models.NotificationsSettingsModel
import io.reactivex.Single

interface INotificationSettingsProvider {
	/**
	 * Cold Single: each subscriber triggers its own create block and gets the device's push
	 * settings once.
	 */
	val notificationSettings: Single<NotificationsSettingsModel>
}
