/*
 * Sets up a SeekBar from bindable numbers each time any bound attribute changes. Progress 0 stands
 * for the offset and each step is one unit of value. The bound "progressScaleFactor" serves as the
 * end of the range. A fresh SeekBarProgressListener is installed on every call and shares the
 * start value through a Ref. The listener writes the chosen value back to progressValue when the
 * drag ends.
 */
package de.melledor.spo.hunting.connectivity.binding

import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

@BindingAdapter(value = ["progressValue", "progressOffset", "progressScaleFactor", "maxProgress", "enabled", "isTracking", "labelTextId"], requireAll = false)
fun setOnStartTrackingTouchListenerUpdateProgressAfterActionUp(
    seekBar: SeekBar,
    progressValue: BindableNumeric?,
    progressOffset: BindableNumeric?,
    scaleFactor: BindableNumeric?,
    maxProgress: BindableNumeric?,
    enabled: ObservableBoolean,
    isTracking: ObservableField<Boolean>?,
    labelTextId: Int?
) {

    fun getOffset(): Double = progressOffset?.getValue() ?: 0.0

    fun getScaleFactor(): Double = scaleFactor?.getValue() ?: 0.0

    val value = progressValue?.getValue() ?: 0.0
    val startValue = getOffset()
    val endValue = getScaleFactor()
    val calculatedMaxProgress = (maxProgress?.getValue() ?: 0.0)

    val diff = endValue - startValue
    // Adding 0.5 and then truncating rounds the span to whole steps, so an offset of 10 and an end
    // of 200 give a max of 190.
    seekBar.max = (diff / 1.0 + 0.5).toInt()

    val progress = (value - startValue) / 1.0
    // Progress uses the same rounding, so a value of 55.6 with an offset of 10 gives progress 46.
    seekBar.progress = (progress + 0.5).toInt()

    val currentLabelTextId = labelTextId ?: 0
    // A null or 0 id skips the label. Otherwise the SeekBar's context must be an
    // AppCompatActivity, or the cast throws.
    if (currentLabelTextId != 0) {
        (seekBar.context as AppCompatActivity).findViewById<TextView>(currentLabelTextId)?.apply {
            text = seekBar.context.getString(R.string.hit_display_range) + "(${value.roundToInt()})"
        }
    }

    // A scale of 1.0 matches the one-unit steps set above. maxProgress becomes the listener's
    // upper limit in value units rather than in steps.
    seekBar.setOnSeekBarChangeListener(
        SeekBarProgressListener(
            currentValue = Ref.DoubleRef().apply {
                element = value
            },
            offset = startValue,
            scale = 1.0,
            maxValue = calculatedMaxProgress,
            labelId = labelTextId,
            seekBar = seekBar,
            trackingFlag = isTracking,
            bindableNumeric = progressValue
        )
    )

    // enabled is read only once, so later changes apply only when the adapter runs again.
    seekBar.isEnabled = enabled.get()
}
