/*
 * Computes the selected date-time and time zone to store in the product settings, combining the
 * settings cached for settingsId with the current UTC clock: the cached date gives the day, the
 * clock gives the time of day, and the zone's offset is added.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

internal class TimeSyncApply(
    private val controller: DelhiBleController,
    private val settingsId: Int,
    private val syncData: DelhiSyncData
) : (DateTime) -> DelhiSyncData {

    override fun invoke(now: DateTime): DelhiSyncData {
        // Falls back to the current date and DelhiTimeZone.UTC0200 when nothing is cached
        val date = controller.settingsCache.getSettings(settingsId)?.productSettingsModel?.selectedDate ?: DateTime.now()
        // The cache is queried a second time here, so the date and the zone are looked up
        // independently.
        val timeZone = controller.settingsCache.getSettings(settingsId)?.productSettingsModel?.timeZone
            ?: DelhiTimeZone.UTC0200
        // Example: at 10:30:45.123 UTC with a zone of 2 hours 0 minutes, this gives 12:30:00.000
        // on the cached day; at 23:10 UTC the same offset rolls over to 01:10 on the following
        // day.
        val dateTime = DateTime.now(DateTimeZone.UTC)
            .withDate(date.toLocalDate())
            .plusHours(timeZone.hours)
            .plusMinutes(timeZone.minutes)
            .withSecondOfMinute(0)
            .withMillisOfSecond(0)
        return syncData.copy(
            delhiProductSettingsModel = syncData.delhiProductSettingsModel.copy(
                selectedDate = dateTime,
                timeZone = timeZone
            )
        )
    }
}
