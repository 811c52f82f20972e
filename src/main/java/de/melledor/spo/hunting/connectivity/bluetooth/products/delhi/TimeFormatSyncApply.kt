/*
 * Returns a copy of the captured DelhiSyncData whose product settings carry the given
 * DelhiTimeFormat; general settings and the other product settings fields are unchanged.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeFormat

internal class TimeFormatSyncApply(
    private val syncData: DelhiSyncData
) : (DelhiTimeFormat) -> DelhiSyncData {

    override fun invoke(value: DelhiTimeFormat): DelhiSyncData = syncData.copy(
            delhiProductSettingsModel = syncData.delhiProductSettingsModel.copy(
                    timeFormat = value
            )
    )

}
