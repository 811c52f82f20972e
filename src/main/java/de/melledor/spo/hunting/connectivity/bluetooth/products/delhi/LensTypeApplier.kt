/*
 * Turns a lens type read from the device into updated sync data, replacing only the lens field in
 * the product settings model and keeping every other field.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLens
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class LensTypeApplier(private val syncData: DelhiSyncData) :
    (DelhiLens) -> DelhiSyncData
{
    override fun invoke(lens: DelhiLens): DelhiSyncData
    {
        return syncData.copy(
            delhiProductSettingsModel = syncData.delhiProductSettingsModel.copy(
                lens = lens
            )
        )
    }
}
