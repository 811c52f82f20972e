/*
 * Ignores the DelhiLens passed in, so it can follow the lens type writer, and writes the product
 * settings' date format, emitting a DelhiDateFormat for the time format writer.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDateFormat
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLens
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteDateFormat(
        private val controller: DelhiBleController,
        private val syncData: DelhiSyncData
) : Function1<DelhiLens, Single<DelhiDateFormat>> {
    override fun invoke(it: DelhiLens): Single<DelhiDateFormat> {
        return controller.writeDateFormat(syncData.delhiProductSettingsModel.dateFormat, true)
    }
}
