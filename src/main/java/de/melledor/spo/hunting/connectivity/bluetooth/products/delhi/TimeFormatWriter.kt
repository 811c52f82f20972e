/*
 * Writes the time format from the sync data's product settings model through the controller. Its
 * input type matches DateFormatWriter's output, but the DelhiDateFormat passed in is ignored; only
 * the stored time format and isProfile are used.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDateFormat
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeFormat

import io.reactivex.Single

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
internal class TimeFormatWriter(
    private val controller: DelhiBleController,
    private val syncData: DelhiSyncData,
    private val isProfile: Boolean
) : (DelhiDateFormat) -> Single<DelhiTimeFormat> {
    override operator fun invoke(i: DelhiDateFormat): Single<DelhiTimeFormat> = controller.writeTimeFormat(
        syncData.delhiProductSettingsModel.timeFormat,
        isProfile
    )
}
