/*
 * Data binding adapters that turn raw bound values into text, visibility and icons on TextViews,
 * ImageViews and a ConstraintLayout. They cover distances in metres or yards, prefixed sums,
 * slash-joined result shortcuts, connection icons, timestamps, relative last-update text and a
 * ring offset line. The binding framework calls each adapter on its own whenever one of its
 * attributes changes, and the adapters share no state. formatDuration is a plain helper rather
 * than an adapter, and it splits a minute count into hours and minutes.
 */
package de.melledor.spo.hunting.connectivity.binding

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import at.melledor.ballistik_czso.consts.UnitSystem

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState
import de.melledor.spo.hunting.connectivity.models.shared.presentation.IGalleryCheckableItem
import de.melledor.spo.hunting.connectivity.models.victory.enums.VictoryDisplayResult
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.common.units.UnitDistance

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt
import kotlin.math.roundToLong

import ui.DialogActionClickListener

/**
 * The bound value is in whole metres. Under the imperial system it is converted to yards before
 * rounding, so the number shown depends on the unit system.
 */
@BindingAdapter("measurementSystem", "distanceText", "withSymbol")
fun setDistanceText(view: TextView, measurementSystem: MeasurementSystem, value: Int, withSymbol: Boolean) {
    val meter = Measurement(value, UnitDistance.Meter)
    val distance =
        if (measurementSystem.unitSystem == UnitSystem.Imperial) {
            meter.convertTo(UnitDistance.Yard)
        } else {
            meter
        }

    // roundToLong rounds to the nearest whole number with halves going up, so 12.5 shows as 13 and
    // 12.4 shows as 12.
    var result = distance.value.roundToLong().toString()

    // The symbol is appended after a single space. Only Metric picks the metre symbol, and every
    // other system gets the yard symbol.
    if (withSymbol) {
        result = StringBuilder(result).append(
            if (measurementSystem.unitSystem == UnitSystem.Metric)
                " ${view.context.getString(UnitDistance.Meter.symbol)}"
            else " ${view.context.getString(UnitDistance.Yard.symbol)}"
        ).toString()
    }

    view.text = result
}

/**
 * The prefix is followed by the sum of both numbers, and a missing number counts as 0. For
 * example, prefix "Shots: " with 3 and 2 gives "Shots: 5". A null prefix blanks the text whatever
 * the numbers are.
 */
@BindingAdapter(value = ["prefixText", "numberValue", "additionalNumberValue"])
fun setNumberSuffixText(view: TextView, prefix: String?, number: Int?, additionalNumber: Int?) {
    view.text = when {
        prefix == null -> ""

        number == null -> StringBuilder(prefix).append(0 + (additionalNumber ?: 0)).toString()

        else -> StringBuilder(prefix).append(number + (additionalNumber ?: 0)).toString()
    }
}

@BindingAdapter(
    value = ["finalVisResult", "finalDSResult", "finalSRResult"],
    requireAll = false
)
fun setVictoryResultText(
    view: TextView,
    finalVisResult: VictoryDisplayResult?,
    finalDSResult: VictoryDisplayResult?,
    finalSRResult: VictoryDisplayResult?
) {
    // The first result is written without a separator and each later one is prefixed with " / ".
    // If only later results are present, the text therefore starts with " / ".
    var result = ""

    finalVisResult?.let {
        result += "${view.context.getString(it.stringResourcesShortcut)}"
    }
    finalDSResult?.let {
        // The distance-related result is left out when it is None or Range, while the last one is
        // dropped only for None.
        if (it != VictoryDisplayResult.None && it != VictoryDisplayResult.Range) {
            result += " / ${view.context.getString(it.stringResourcesShortcut)}"
        }
    }
    finalSRResult?.let {
        if (it != VictoryDisplayResult.None) {
            result += " / ${view.context.getString(it.stringResourcesShortcut)}"
        }
    }

    view.text = result
}

@BindingAdapter(value = ["connectionState"])
fun setConnectionStateIcon(view: ImageView, connectionState: CPConnectionState?) {
    // A null state shows the disconnected icon. States not listed here leave the current drawable
    // untouched, so a reused view keeps its previous icon.
    when (connectionState) {
        null -> {
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.ic_cp_disconnected
                )
            )
        }
        CPConnectionState.Connected -> view.setImageDrawable(
            ContextCompat.getDrawable(
                view.context,
                R.drawable.ic_cp_connected
            )
        )
        CPConnectionState.Disconnected -> view.setImageDrawable(
            ContextCompat.getDrawable(
                view.context,
                R.drawable.ic_cp_disconnected
            )
        )
        CPConnectionState.ConnectingError -> view.setImageDrawable(
            ContextCompat.getDrawable(
                view.context,
                R.drawable.ic_info_center_time
            )
        )
        else -> {
            // no action for other connection states
        }
    }
}

@BindingAdapter(value = ["timestamp"])
fun TextView.setTimestampText(timestamp: Long) {
    val locale = Locale.getDefault()
    // The timestamp is taken as seconds since the epoch and converted to milliseconds for Date.
    val date = Date(TimeUnit.SECONDS.toMillis(timestamp))

    val dfmDate: DateFormat = SimpleDateFormat("dd.MM.yyyy", locale)
    val dfmTime: DateFormat = SimpleDateFormat("HH:mm", locale)

    // The date and the 24-hour time are formatted in the default time zone and joined by " / ".
    text = "${dfmDate.format(date)} / ${dfmTime.format(date)}"
}

@BindingAdapter(value = ["galleryItemClickListener"])
fun setGalleryItemClick(view: ConstraintLayout, model: IGalleryCheckableItem<*, *>) {
    // in edit mode a tap ticks the item, otherwise it opens the item
    view.setOnClickListener(DialogActionClickListener(1, model))
}

@BindingAdapter(
    value = ["lastUpdate", "productType"],
    requireAll = false
)
fun setLastUpdateText(view: TextView, lastUpdate: Long?, productType: ConnectedProductType?) {

    // For the listed product types the view is hidden, and INVISIBLE keeps its space in the
    // layout. A null product type is not in the list, so the text is still shown.
    if (arrayOf(
            ConnectedProductType.Singapur, ConnectedProductType.Dti4, ConnectedProductType.Shanghai,
            ConnectedProductType.Sentosa, ConnectedProductType.Tokio
    ).contains(productType)) {

        view.visibility = View.INVISIBLE

        return
    }

    // Visibility is reset here because the same view may have been hidden by an earlier binding.
    view.visibility = View.VISIBLE

    view.text = when {

        // Null and 0 both mean no update has happened yet.
        lastUpdate == null || lastUpdate == 0L -> view.context.getString(R.string.message_last_update_never)

        else -> {
            // Unlike the timestamp adapter, lastUpdate is compared with currentTimeMillis, so it
            // must be in milliseconds. A resolution of 1 ms allows spans as short as seconds.
            val relativeTime = DateUtils.getRelativeTimeSpanString(
                lastUpdate,
                System.currentTimeMillis(),
                1L
            )

            String.format(view.context.getString(R.string.conn_last_update_sync), relativeTime.toString())
        }
    }
}

@BindingAdapter("convertedRingOffset")
fun TextView.setRingText(ring: BindableMeasurement<UnitDistance>) {
    val symbol = resources.getString(ring.unit.symbol)
    val unit = resources.getString(R.string.cp_zeroing_profile_unit)
    // The value is rounded to a whole number, giving text such as "1 <unit> = 4 <symbol>".
    val text = ring.floatValue.roundToInt().toString()

    this.text = "1 $unit = $text $symbol"
}

fun formatDuration(context: Context, duration: Long?): String {
    // A null duration counts as 0. The duration is read as minutes, so 135 gives 2 hours and 15
    // minutes.
    val usedDuration = duration ?: 0L
    val hours = usedDuration / 60
    val minutes = usedDuration % 60

    return context.getString(R.string.duration_hours_minutes_format, hours, minutes)
}
