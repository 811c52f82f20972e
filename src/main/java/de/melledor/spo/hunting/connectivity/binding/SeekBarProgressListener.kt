/*
 * Turns user drags on a SeekBar into a value of offset plus progress times scale, capped at
 * maxValue. The value is shown in an optional label while dragging and written to the bindable
 * number only when the touch ends. Between start and stop of a touch the tracking flag stays true.
 */
package de.melledor.spo.hunting.connectivity.binding

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric

import android.widget.SeekBar
import android.widget.TextView

import kotlin.jvm.internal.Ref

class SeekBarProgressListener(
    private val currentValue: Ref.DoubleRef,
    private val offset: Double,
    private val scale: Double,
    private val maxValue: Double,
    private val labelId: Int?,
    private val seekBar: SeekBar,
    private val trackingFlag: ObservableField<Boolean>?,
    private val bindableNumeric: BindableNumeric?
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Programmatic progress changes are ignored, so currentValue keeps the value set by the
        // adapter.
        if (fromUser) {
            // With an offset of 10, a scale of 1.0 and progress 45 this gives 55. A maxValue of 50
            // would cap it at 50, and only the upper bound is checked.
            currentValue.element =
                    this.offset + seekBar.progress * this.scale
            if (currentValue.element > maxValue) {
                currentValue.element = maxValue
            }

            labelId?.let {
                (this.seekBar.context as AppCompatActivity).findViewById<TextView>(it)
                    ?.setText(this.seekBar.context.getString(R.string.hit_display_range) + "(${currentValue.element.toInt()})")
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        trackingFlag?.set(true)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // The value is stored before the flag is cleared, so the bound number changes once per
        // drag instead of on every step.
        bindableNumeric?.setValue(currentValue.element)
        trackingFlag?.set(false)
    }
}
