package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.settings.models.SettingsModel
import io.reactivex.Single

interface ISettingsService {
    fun loadSettings(staleKey: String): Single<SettingsModel>
    fun saveSettings(settings: SettingsModel) : Single<Unit>
    /** Registers the device's push token on the server. */
    fun registerToNotifications(): Single<Unit>
    /** Removes the push registration on the server and the local push token. */
    fun unregisterFromNotifications(): Single<Unit>
}
