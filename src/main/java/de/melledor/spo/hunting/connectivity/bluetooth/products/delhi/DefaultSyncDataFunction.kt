/*
 * Builds the starting sync data from a recording mode. Each settings model is created for the same
 * profile id, and the profile list is filled with default entries. Later setting functions then
 * read and replace entries of that list by 1-based profile id.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDisplaySettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiGeneralSettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiProductSettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiRecordingMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

internal class DefaultSyncDataFunction(private val profileId: Int) : (DelhiRecordingMode) -> DelhiSyncData {
    /**
     * The recording mode goes only to the general settings; product and display settings are built
     * from the profile id alone.
     */
    override fun invoke(mode: DelhiRecordingMode): DelhiSyncData =
        DelhiSyncData(
            delhiGeneralSettingsModel = DelhiGeneralSettingsModel(profileId, mode),
            delhiProductSettingsModel = DelhiProductSettingsModel(profileId),
            delhiDisplaySettingsModel = DelhiDisplaySettingsModel(profileId),
            // One default entry per profile slot
            delhiProfileSettingsModel = arrayListOf(
                DelhiSettingsData(),
                DelhiSettingsData(),
                DelhiSettingsData(),
                DelhiSettingsData(),
                DelhiSettingsData()
            )
        )
}
