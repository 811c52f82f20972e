/*
 * Maps a failed remote save into a local one: it marks the settings item offline, stores a
 * timestamped copy in the matching cache of the datasource manager and returns what that cache
 * then holds for the product. Type 0 handles settings; any other type handles a zeroing profile
 * row.
 */
package de.melledor.spo.hunting.connectivity.managers

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shared.CPSettings

import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

/**
 * On a failed remote call, marks the item offline, stores it locally with the current
 * timestamp and returns the locally cached entry.
 */
class OfflineFallbackFunction(val item: CPSettings, val datasourceManager: CPShanghaiDatasourceManager, val type: Int) : Function<Any, Any?> {

    /**
     * The item must match the type (ShanghaiSettingsDataModel for 0,
     * ZeroingProfileRowItemDataModel otherwise), or the cast throws ClassCastException; the error
     * itself is ignored.
     */
    override fun apply(throwable: Any): Any? {
        // Sets the flag on the shared item itself, before any copy is made.
        item.offline = true
        when (this.type) {
            0 -> {
                // The timestamp is in whole seconds, e.g. 5500 ms becomes 5.
                val settings : ShanghaiSettingsDataModel = (this.item as ShanghaiSettingsDataModel).copy(
                    modified = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                )
                this.datasourceManager.settingsCache.saveSettings(settings)
                // Returns the cache's entry for the product as read back after saving, not the
                // copy built here.
                return datasourceManager.settingsCache.getSettings(this.item.connectedProductId)
            }
            else -> {
                // Profile rows get the current time in created rather than modified.
                val row : ZeroingProfileRowItemDataModel = (this.item as ZeroingProfileRowItemDataModel).copy(
                    created = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                )
                this.datasourceManager.zeroingCache.saveProfileName(row)
                // Looked up by the row's product id once the row has been stored.
                return this.datasourceManager.zeroingCache.getProfileName(row.connectedProductId)
            }
        }
    }
}
