/*
 * Declares remote calls that read, update and clear user settings. Only fetchSettings resolves to
 * data, while the other calls resolve to Unit. Notification settings are updated through their own
 * model.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.settings.models.NotificationsSettingsApiModel
import de.melledor.spo.hunting.settings.models.SettingsApiModel
import org.jdeferred.Promise

interface IApiSettingsService {
    fun clearSettings(): Promise<Unit, Throwable, Int>
    fun fetchSettings(id: String): Promise<SettingsApiModel, Throwable, Int>
    fun updateSettings(settings: SettingsApiModel): Promise<Unit, Throwable, Int>
    fun updateNotificationSettings(settings: NotificationsSettingsApiModel): Promise<Unit, Throwable, Int>
}
