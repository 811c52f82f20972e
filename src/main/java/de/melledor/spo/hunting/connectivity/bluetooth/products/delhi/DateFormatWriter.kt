/*
 * Writes the date format through the controller, reading it from the product settings model inside
 * the sync data rather than from DelhiSettingsData. The incoming Int is ignored, and the result is
 * the written DelhiDateFormat.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDateFormat
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
internal class DateFormatWriter(
    private val controller: DelhiBleController,
    private val syncData: DelhiSyncData,
    private val isProfile: Boolean
) : (Int) -> Single<DelhiDateFormat> {
    override operator fun invoke(i: Int) = controller.writeDateFormat(
        syncData.delhiProductSettingsModel.dateFormat,
        isProfile
    )
}
