/*
 * Notification settings in API form, where both platform and identifier may be null.
 */
package de.melledor.spo.hunting.settings.models

data class NotificationsSettingsApiModel(
        val platform: Platform?,
        val identifier: String?
)
