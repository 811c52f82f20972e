/*
 * Exposes the notification settings as a Single that is built from a ServiceCallbackDispatcher and
 * cast to NotificationsSettingsModel.
 */
package de.melledor.spo.hunting.shared.providers

import de.melledor.spo.hunting.settings.models.NotificationsSettingsModel
import de.melledor.spo.hunting.shared.api.services.ServiceCallbackDispatcher
import de.melledor.spo.hunting.shared.providers.interfaces.INotificationSettingsProvider
import io.reactivex.Single

class NotificationSettingsProvider : INotificationSettingsProvider {
    override val notificationSettings: Single<NotificationsSettingsModel>
        get() = Single.create(ServiceCallbackDispatcher(7)).cast(NotificationsSettingsModel::class.java)
}
