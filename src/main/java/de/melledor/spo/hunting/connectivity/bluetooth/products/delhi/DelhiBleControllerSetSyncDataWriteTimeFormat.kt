/*
 * Writes the product settings' time format, ignoring the DelhiDateFormat input so it can follow
 * the date format writer; its DelhiTimeFormat result is the language writer's input type.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDateFormat
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeFormat
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteTimeFormat(
    private val controller: DelhiBleController,
    private val syncData: DelhiSyncData,
) : Function1<DelhiDateFormat, Single<DelhiTimeFormat>> {
    override fun invoke(it: DelhiDateFormat): Single<DelhiTimeFormat> {
        return controller.writeTimeFormat(syncData.delhiProductSettingsModel.timeFormat, true)
    }
}
