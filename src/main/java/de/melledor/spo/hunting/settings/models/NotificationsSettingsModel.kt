/*
 * Notification settings with a required identifier, and the platform defaults to android.
 */
package de.melledor.spo.hunting.settings.models

data class NotificationsSettingsModel(
        val platform: Platform = Platform.android,
        val identifier: String
)
