package de.melledor.spo.hunting.shared.providers.interfaces

import io.reactivex.internal.operators.single.SingleCreate

interface INotificationSettingsProvider {
	/**
	 * Cold Single: each subscriber triggers its own create block and gets one Boolean.
	 */
	val notificationSettings: SingleCreate<Boolean>
}
