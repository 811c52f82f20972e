package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.settings.models.SettingsModel
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap

interface ISettingsService {
    /**
     * Typed as the concrete SingleFlatMap operator, so an implementation must return exactly that
     * class and not any Single.
     */
    fun getSettingsFlow(): SingleFlatMap<*, SettingsModel>
    fun loadSettings(staleKey: String): Single<SettingsModel>
    fun saveSettings(settings: SettingsModel) : Single<Unit>
    fun observeSettings() : SingleFlatMap<*, SettingsModel>
    /** Registers the device's push token on the server. */
    fun registerToNotifications(): Single<Unit>
    /** Removes the push registration on the server and the local push token. */
    fun unregisterFromNotifications(): Single<Unit>
}
