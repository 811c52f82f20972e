/*
 * Binds a seek bar row, a ConstraintLayout holding a SeekBar and three text views, to max,
 * progress, enabled, label and a stop-tracking callback. Each setter stores a value, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the views each bit affects. The bar runs from 0 to max-1 while titleView shows max
 * and valueView shows a fixed "1". Changes made by the user reach the caller only through the
 * stop-tracking callback.
 */
package de.melledor.spo.hunting.databinding

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.SeekBarBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.R

class WidgetSettingSeekbarBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : WidgetSettingSeekbarBinding(
    component, view, os[0] as ConstraintLayout, os[3] as SeekBar, os[4] as TextView, os[2] as TextView, os[1] as TextView
) {

    /**
     * Bits: 0x2 stop-tracking callback, 0x4 max, 0x8 progress, 0x10 enabled, 0x20 label, 0x40 full
     * rebind. The initial -1 is replaced with 0x40 by invalidateAll in init.
     */
    var dirtyFlags: Long = -1

    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(
        component, view,
        ViewDataBinding.mapBindings(component, view, 5 /*bindingCount*/, null, null)
    )

    init {
        container.tag = null
        seekBar.tag = null
        titleView.tag = null
        valueView.tag = null
        hintView.tag = null

        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Rebinds the variables with new values.
     */
    protected override fun executeBindings() {

        // Takes and clears the bits in one locked step, so a setter running during the pass keeps
        // its bit for the next one.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val onStopTrackingTouch = mOnStopTracking
        val max = max
        val progress = progress

        val enabled = enabled
        var maxText: String? = null
        var seekBarMax = 0
        var seekBarProgress = 0
        val label = label
        var containerAlpha = 0.0f
        var containerIsEnabledViewContainer = false
        // Runs on a max change or a full rebind. Example: max 10 puts "10" in titleView and 9 into
        // seekBar.max, so progress spans 0 to 9. A null max unboxes to 0.
        if (dirtyFlags and 0x44L != 0L) {
            val maxInt = ViewDataBinding.safeUnbox(max)
            maxText = maxInt.toString()
            // The seek bar starts at 0, so its maximum is one below the shown maximum
            seekBarMax = ViewDataBinding.safeUnbox(maxInt - 1)
        }
        // A null progress unboxes to 0.
        if (dirtyFlags and 0x48L != 0L) {
            seekBarProgress = ViewDataBinding.safeUnbox(progress)
        }
        // Runs on an enabled change or a full rebind. A null enabled counts as false, which dims
        // the row to 0.5 and disables the bar; true gives alpha 1.0 and an enabled bar.
        if (dirtyFlags and 0x50L != 0L) {
            containerIsEnabledViewContainer = ViewDataBinding.safeUnbox(enabled)
            if (dirtyFlags and 0x50L != 0L) {
                dirtyFlags = if (containerIsEnabledViewContainer) dirtyFlags or 0x100L else dirtyFlags or 0x80L
            }
            containerAlpha = if (containerIsEnabledViewContainer) 1.0f else 0.5f
        }
        if (dirtyFlags and 0x50L != 0L) {
            container.alpha = containerAlpha
            seekBar.isEnabled = containerIsEnabledViewContainer
        }
        if (dirtyFlags and 0x44L != 0L) {
            seekBar.max = seekBarMax
            TextViewBindingAdapter.setText(titleView, maxText)
        }
        if (dirtyFlags and 0x48L != 0L) {
            // Skips the write when the bar already holds the value, for example after the user
            // dragged it there.
            if (seekBarProgress != seekBar.progress) {
                seekBar.progress = seekBarProgress
            }
        }
        if (dirtyFlags and 0x42L != 0L) {
            // Only the stop-tracking slot is filled, so the caller is notified when the thumb is
            // released, not on each move during a drag. The listener is rebuilt when the callback
            // changes or on a full rebind.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(seekBar, null, onStopTrackingTouch, null, null)
        }
        if (dirtyFlags and 0x40L != 0L) {
            // Written only on a full rebind; no variable changes it.
            TextViewBindingAdapter.setText(valueView, "1")
        }
        // Runs on a label change (bit 0x20) or a full rebind and affects only hintView.
        if (dirtyFlags and 0x60L != 0L) {
            TextViewBindingAdapter.setText(hintView, label)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, variable: Any?, variableChangedFieldId: Int): Boolean {
        return false
    }

    /**
     * Dispatches by variable id to the setter and returns false for ids this layout does not
     * declare.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (138 == variableId) {
            variable as Float?
        } else if (108 == variableId) {
            setOnStopTracking(variable as SeekBarBindingAdapter.OnStopTrackingTouch?)
        } else if (95 == variableId) {
            setMax(variable as Int?)
        } else if (22 == variableId) {
            setProgress(variable as Int?)
        } else if (58 == variableId) {
            setEnabled(variable as Boolean?)
        } else if (144 == variableId) {
            setLabel(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x8 reruns only the progress write.
     */
    override fun setProgress(Progress: Int?) {
        this.mProgress = Progress
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    override fun setEnabled(Enabled: Boolean?) {
        this.mEnabled = Enabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(58)
        super.requestRebind()
    }

    /**
     * Bit 0x4 rewrites both the bar maximum and titleView.
     */
    override fun setMax(Max: Int?) {
        this.mMax = Max
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(95)
        super.requestRebind()
    }

    override fun setOnStopTracking(OnStopTracking: SeekBarBindingAdapter.OnStopTrackingTouch?) {
        this.mOnStopTracking = OnStopTracking
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(108)
        super.requestRebind()
    }

    override fun setLabel(Label: String?) {
        this.mLabel = Label
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(144)
        super.requestRebind()
    }
}
