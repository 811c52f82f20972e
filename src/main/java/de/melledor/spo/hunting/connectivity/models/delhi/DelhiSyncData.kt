package de.melledor.spo.hunting.connectivity.models.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

/**
 * Delhi settings sync data class. Contains different Delhi models containing the settings.
 */

data class DelhiSyncData(
    val delhiGeneralSettingsModel: DelhiGeneralSettingsModel,
    val delhiProductSettingsModel: DelhiProductSettingsModel,
    val delhiDisplaySettingsModel: DelhiDisplaySettingsModel,
    val delhiProfileSettingsModel: ArrayList<DelhiSettingsData>
)
