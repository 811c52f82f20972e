/*
 * Binding adapters that shorten a TextView's text with an ellipsis and show a tracking duration
 * split into hours, minutes and seconds.
 */
package de.melledor.spo.hunting.shared.binding.adapters

import android.widget.TextView
import androidx.databinding.BindingAdapter
import de.melledor.spo.hunting.R
import java.util.concurrent.TimeUnit

@BindingAdapter("maxLength")
fun TextView.ellipsizeText(maxLength: Int) {
    if (text.length > maxLength) {
        // For example, "Hello world" with maxLength 6 keeps "Hello ", trims it to "Hello" and
        // shows "Hello…".
        text = buildString {
            text.subSequence(0, maxLength)
                    .toString()
                    .trimEnd()
                    .let(::append)
            append(Typography.ellipsis)
        }
    }
}

@BindingAdapter("durationTracking")
fun TextView.setDurationText(totalSeconds: Long) {
    // 3725 seconds give 1 hour, 62 - 60 = 2 minutes and 3725 - 3600 - 120 = 5 seconds.
    val hours = TimeUnit.SECONDS.toHours(totalSeconds)
    // minutes within the current hour
    val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) - TimeUnit.HOURS.toMinutes(hours)
    val seconds = totalSeconds - TimeUnit.HOURS.toSeconds(hours) -
            TimeUnit.MINUTES.toSeconds(minutes)

    text = context
            .getString(R.string.tracking_duration_template, hours, minutes, seconds)
}
