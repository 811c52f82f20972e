/*
 * Writes a local date-time record to the LOCAL_DATE_TIME characteristic through the controller's
 * bleController and maps the reply with ValueMapFunction, while the Float input is ignored.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

internal class DelhiBleControllerSyncDateTimeWriteLocalDateTime(private val controller: DelhiBleController, private val time: DateTime, private val zone: DelhiTimeZone): (Float) -> Any?
{
    override fun invoke(it: Float): Any?
    {
        // The time of day comes from the UTC clock when invoke runs, and only the date comes from
        // time. For example, UTC 23:30 with a one-hour offset gives 00:30 on the following day.
        val localTime = DateTime.now(DateTimeZone.UTC).withDate(time.toLocalDate()).plusHours(zone.hours).plusMinutes(zone.minutes)

        val characteristic = DelhiCharacteristics.Product.LOCAL_DATE_TIME.uuid
        // Year as two bytes (low byte first), then month, day, hour, minute, second and three zero bytes
        val synchronizeDateBytes = byteArrayOf(
            (localTime.year and 0xff).toByte(),
            (localTime.year shr 8).toByte(),
            localTime.monthOfYear.toByte(),
            localTime.dayOfMonth.toByte(),
            localTime.hourOfDay.toByte(),
            localTime.minuteOfHour.toByte(),
            localTime.secondOfMinute.toByte(),
            0,
            0,
            0
        )

        return controller.bleController.writeCharacteristic(characteristic, synchronizeDateBytes).map(ValueMapFunction(6, DelhiBleControllerWriteLocalDateTime1(controller)))
    }
}
