/*
 * Holds the comparison used for Delhi diffing. It rebuilds settings from the last sync data and
 * returns true when the profiles, product settings or display settings differ from the given
 * settings. The connected product id is copied but not compared.
 */
package de.melledor.spo.hunting.shared.tools

import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSyncDataModel

internal val DelhiSyncChangeCheck: (DelhiSyncDataModel, DelhiSettingsDataModel) -> Boolean = { lastSyncData, settings ->
    val current = DelhiSettingsDataModel(
        lastSyncData.connectedProductId,
        lastSyncData.profilesData,
        lastSyncData.productSettingsModel,
        lastSyncData.displaySettingsModel
    )
    current.profilesData.profiles != settings.profilesData.profiles ||
        current.productSettingsModel != settings.productSettingsModel ||
        current.displaySettingsModel != settings.displaySettingsModel
}
