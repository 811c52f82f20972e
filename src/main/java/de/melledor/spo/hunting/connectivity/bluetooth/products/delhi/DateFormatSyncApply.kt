/*
 * Returns a copy of the captured DelhiSyncData whose product settings carry the given
 * DelhiDateFormat; general settings and the other product settings fields are unchanged.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDateFormat
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class DateFormatSyncApply(
    private val syncData: DelhiSyncData
) : (DelhiDateFormat) -> DelhiSyncData {

    override fun invoke(value: DelhiDateFormat): DelhiSyncData = syncData.copy(
        delhiProductSettingsModel = syncData.delhiProductSettingsModel.copy(
            dateFormat = value
        )
    )

}
