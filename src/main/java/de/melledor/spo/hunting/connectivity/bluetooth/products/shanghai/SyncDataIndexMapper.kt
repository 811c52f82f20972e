/*
 * Builds a ShanghaiSyncData from an index, the id of the settings given at construction, and those
 * same settings, so each instance binds one settings model.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData

class SyncDataIndexMapper(private val settings: ShanghaiSettingsDataModel) : (Int) -> ShanghaiSyncData {
    override fun invoke(index: Int): ShanghaiSyncData {
        return ShanghaiSyncData(
            settings.id,
            index,
            settings
        )
    }
}
