/*
 * Holds a device's display settings, with defaults taken from the current clock and the default
 * Joda zone. getZonedDate swaps the selected date's hour and minute for UTC now shifted by the
 * stored zone's hours and minutes.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

import de.melledor.spo.hunting.shared.extensions.toDelhiTimeZone
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class DelhiProductSettingsModel(
    val id: Int = 0,
    val dateFormat: DelhiDateFormat = DelhiDateFormat.YYYY_MM_DD,
    val timeFormat: DelhiTimeFormat = DelhiTimeFormat.HH_MM_SS,
    val selectedDate: DateTime = DateTime.now().withSecondOfMinute(5),
    val language: DelhiLanguage = DelhiLanguage.ENGLISH,
    val lens: DelhiLens = DelhiLens.LARGE,
    val timeZone: DelhiTimeZone = DateTimeZone.getDefault().toDelhiTimeZone(),
) {

    fun dateTimeFormat(split: String): String =
        "${dateFormat.format}$split${timeFormat.format}"

    // Selected date combined with the current time of day in the device's time zone offset
    fun getZonedDate(): DateTime {
        // Example: at 22:30 UTC with hours 5 and minutes 30, this gives 04:00. Only hour and
        // minute are copied, so selectedDate's day and seconds stay unchanged.
        val utcZonedTime =
            OffsetDateTime.now(ZoneOffset.UTC).plusHours(timeZone.hours.toLong())
                .plusMinutes(timeZone.minutes.toLong())
        return selectedDate
            .withHourOfDay(utcZonedTime.hour)
            .withMinuteOfHour(utcZonedTime.minute)
    }
}
