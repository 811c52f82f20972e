package de.melledor.spo.hunting.shared.providers

import de.melledor.spo.hunting.shared.api.services.ServiceCallbackDispatcher
import de.melledor.spo.hunting.shared.providers.interfaces.INotificationSettingsProvider
import io.reactivex.Single

class NotificationSettingsProvider : INotificationSettingsProvider {
    override fun getNotificationSettings(): Single<Any?> {
        // Single.create runs this dispatcher again for each subscriber.
        return Single.create(ServiceCallbackDispatcher(7))
    }
}
