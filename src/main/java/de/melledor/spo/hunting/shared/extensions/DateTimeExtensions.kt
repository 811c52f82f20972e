/*
 * Joda-Time helpers: epoch seconds and milliseconds, a same-calendar-day check, and conversion of
 * a zone's current offset into a DelhiTimeZone. Every function after toDelhiTimeZone is an alias
 * returning epoch seconds, the same-day check or raw milliseconds.
 */
package de.melledor.spo.hunting.shared.extensions

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeZone
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

fun DateTime.toEpochSeconds() : Long {
    // Integer division truncates toward zero, so -1500 ms gives -1, not -2.
    return millis / 1000
}

fun DateTime.isSameDayAsNow(): Boolean {
    // The current time is moved into this value's zone, so both dates are compared in the same
    // calendar.
    val currentDateTime = DateTime.now().withZone(this.zone)
    return this.year() == currentDateTime.year() && this.monthOfYear == currentDateTime.monthOfYear && this.dayOfYear == currentDateTime.dayOfYear
}

fun DateTimeZone.toDelhiTimeZone(): DelhiTimeZone {
    val now = DateTime.now()
    // The offset is taken at the current instant, so it reflects daylight saving in effect now.
    val offsetMillis = this.getOffset(now.millis).toLong()
    val hours = TimeUnit.MILLISECONDS.toHours(offsetMillis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(offsetMillis - (hours * 60 * 60 * 1000))
    // Minutes go after the decimal point as hundredths: +5:30 gives 5 + 30/100 = 5.3, and -3:30
    // gives -3 + (-30/100) = -3.3.
    return DelhiTimeZone.getInstance(hours.toFloat() + (minutes.toFloat() / 100))
}

fun DateTime.toTimestamp(): Long = toEpochSeconds()

fun DateTime.isToday(): Boolean = isSameDayAsNow()

// Milliseconds since the epoch; negated, they serve as ids for entries created on the device.
fun DateTime.toEpochMillis(): Long = millis

@JvmName("epochMillisOf")
fun toEpochMillis(dateTime: DateTime): Long = dateTime.millis

fun dateTimeKey(dateTime: DateTime): Long = dateTime.millis

fun DateTime.millisSince(): Long = millis

fun DateTime.timestampOf(): Long = millis

val DateTime.millisOfEpochTime: Long
    get() = millis
