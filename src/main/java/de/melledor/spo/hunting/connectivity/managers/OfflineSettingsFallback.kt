/*
 * Acts as an RxJava error handler that replaces a failed settings request with a local copy marked
 * offline. It casts the given settings to DelhiSettingsDataModel and fills product and display
 * settings from settingsData, or from defaults. It then saves the copy to the manager's settings
 * cache and returns the cached entry for the same product.
 */
package de.melledor.spo.hunting.connectivity.managers

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDisplaySettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiProductSettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import io.reactivex.functions.Function

class OfflineSettingsFallback(private val settings: CPSettings, private val settingsData: DelhiSettingsDataModel?, private val manager: CPDelhiDatasourceManager) : Function<Throwable, Any?> {
    /**
     * The throwable is not inspected, so every error leads to the same fallback.
     */
    override fun apply(throwable: Throwable): Any? {
        // The cast throws ClassCastException if settings is any other CPSettings type.
        val newSettings = settings as DelhiSettingsDataModel
        val newSetBuilder = newSettings.copy(productSettingsModel = settingsData?.productSettingsModel ?: DelhiProductSettingsModel(), displaySettingsModel = settingsData?.displaySettingsModel
                ?: DelhiDisplaySettingsModel())
        newSetBuilder.offline = true
        manager.settingsCache.saveSettings(newSetBuilder)
        return manager.settingsCache.getSettings(newSetBuilder.connectedProductId)
    }
}
