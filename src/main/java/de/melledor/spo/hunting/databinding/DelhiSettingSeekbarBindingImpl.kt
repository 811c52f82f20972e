/*
 * Binds a seek bar row with three text views to a set of nullable inputs. Each setter stores its
 * value, ORs its own bit into dirtyFlags under the lock, notifies the property id and requests a
 * rebind. executeBindings later takes and clears those bits, derives the seek bar's max, progress
 * and enabled state and the three texts, and writes only the views whose bits are set.
 * invalidateAll sets 0x400, which every mask in executeBindings contains, so a full bind refreshes
 * every view.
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

open class DelhiSettingSeekbarBindingImpl : DelhiSettingSeekbarBinding {

    /**
     * Pending-change bits: 0x1 setMaxValue, 0x2 setEnabled, 0x8 stop listener, 0x10
     * setProgressValue, 0x20 setMinValue, 0x40 extendedRange, 0x80 setStepValue, 0x100 setText,
     * 0x200 progress listener, 0x400 full bind. The constructor's invalidateAll replaces the
     * initial -1.
     */
    @JvmField
    var dirtyFlags: Long = -1L
    /**
     * Held only in this class, not in the base class; a null value counts as false in
     * executeBindings.
     */
    private var extendedRange: Boolean? = null
    /**
     * When non-null, shown as text in valueText in place of "1".
     */
    private var stepSize: Int? = null

    /**
     * mapBindings is asked for five views, with no included layouts and no id-only views.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null))

    private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(
        bindingComponent,
        view,
        bindings[0] as ConstraintLayout?,
        bindings[3] as SeekBar?,
        bindings[4] as TextView?,
        bindings[2] as TextView?,
        bindings[1] as TextView?
    ) {
        // The tags are cleared once mapBindings has found the views through them.
        rootLayout.tag = null
        seekBar.tag = null
        titleText.tag = null
        valueText.tag = null
        unitText.tag = null

        // Registers this binding on the root view under a fixed tag key, then schedules the first
        // full bind.
        view.setTag(2131427809, this)
        invalidateAll()
    }

    /**
     * Dispatches a variable id to its setter and returns true; unknown ids return false, so the
     * caller can tell the variable was not handled.
     */
    final override fun setVariable(variableId: Int, value: Any?): Boolean {
        when {
            28 == variableId -> {
                setMaxValue(value as Int?)
            }
            70 == variableId -> {
                setEnabled(value as Boolean?)
            }
            138 == variableId -> {
                value as Float?
            }
            108 == variableId -> {
                setStopTrackingListener(value as SeekBarBindingAdapter.OnStopTrackingTouch?)
            }
            95 == variableId -> {
                setProgressValue(value as Int?)
            }
            22 == variableId -> {
                setMinValue(value as Int?)
            }
            73 == variableId -> {
                // Follows the same pattern as the setters: store the value, mark 0x40, notify and
                // rebind.
                extendedRange = value as Boolean?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                notifyPropertyChanged(73)
                requestRebind()
            }
            29 == variableId -> {
                setStepValue(value as Int?)
            }
            144 == variableId -> {
                setText(value as String?)
            }
            107 == variableId -> {
                setProgressChangedListener(value as SeekBarBindingAdapter.OnProgressChanged?)
            }
            else -> return false
        }
        return true
    }

    final override fun setMinValue(minValue: Int?) {
        this.mMinValue = minValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(22)
        requestRebind()
    }

    /**
     * The value is stored in mStepValue, which executeBindings uses as the title text when it is
     * non-null.
     */
    final override fun setMaxValue(maxValue: Int?) {
        this.mStepValue = maxValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(28)
        requestRebind()
    }

    final override fun setStepValue(stepValue: Int?) {
        stepSize = stepValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        notifyPropertyChanged(29)
        requestRebind()
    }

    final override fun setEnabled(enabled: Boolean?) {
        this.mEnabled = enabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(70)
        requestRebind()
    }

    /**
     * The value is stored in mMaxValue, which sets the seek bar's max and is the fallback title
     * text.
     */
    final override fun setProgressValue(progressValue: Int?) {
        this.mMaxValue = progressValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(95)
        requestRebind()
    }

    final override fun setProgressChangedListener(progressChangedListener: SeekBarBindingAdapter.OnProgressChanged?) {
        this.mProgressChangedListener = progressChangedListener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        notifyPropertyChanged(107)
        requestRebind()
    }

    final override fun setStopTrackingListener(stopTrackingListener: SeekBarBindingAdapter.OnStopTrackingTouch?) {
        this.mStopTrackingListener = stopTrackingListener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(108)
        requestRebind()
    }

    final override fun setText(text: String?) {
        this.mText = text
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        notifyPropertyChanged(144)
        requestRebind()
    }

    /**
     * True while any bit set by a setter or by invalidateAll has not yet been taken by
     * executeBindings.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x400L
        }
        requestRebind()
    }

    /**
     * No observable field is tracked, so a field change never causes a rebind.
     */
    final override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean {
        return false
    }

    final override fun executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during the bind
        // marks a fresh bit and gets its own later rebind.
        var dirtyVal = 0L
        synchronized(this) {
            dirtyVal = dirtyFlags
            dirtyFlags = 0L
        }

        val stepValueLocal = mStepValue
        val enabledLocal = mEnabled
        val stopListener = mStopTrackingListener
        val maxValueLocal = mMaxValue
        val minValueLocal = mMinValue
        val extendedRangeLocal = extendedRange
        val stepSizeLocal = stepSize
        val textLocal = mText
        val progressListener = mProgressChangedListener

        // Bits 0x10000/0x8000 choose between the step value and the max value as label text
        val maxLabelDirty = dirtyVal and 0x411L
        var hasStepValue = false
        if (maxLabelDirty != 0L) {
            hasStepValue = stepValueLocal != null
            dirtyVal = dirtyVal or if (hasStepValue) 0x10000L else 0x8000L
        }
        // A null enabled value unboxes to false.
        val seekBarEnabled = if ((dirtyVal and 0x402L) != 0L) safeUnbox(enabledLocal) else false
        // Progress is zero-based while the shown values start at one
        val progress = if ((dirtyVal and 0x420L) != 0L) safeUnbox(safeUnbox(minValueLocal) - 1) else 0
        // The range depends on setProgressValue, extendedRange or a full bind; 0x4000 marks the
        // extended case and 0x2000 the normal one.
        val rangeDirty = dirtyVal and 0x450L
        var extended = false
        if (rangeDirty != 0L) {
            extended = safeUnbox(extendedRangeLocal)
            dirtyVal = dirtyVal or if (extended) 0x4000L else 0x2000L
        }
        val minLabelDirty = dirtyVal and 0x480L
        var hasStepSize = false
        if (minLabelDirty != 0L) {
            hasStepSize = stepSizeLocal != null
            dirtyVal = dirtyVal or if (hasStepSize) 0x1000L else 0x800L
        }
        val textDirty = dirtyVal and 0x500L
        var maxLabelText: String? = if ((dirtyVal and 0x10000L) != 0L) safeUnbox(stepValueLocal).toString() else null
        var maxValueText: String? = null
        var reducedMax = 0
        // With mMaxValue 10 and extendedRange false, 0x2000 is set and reducedMax becomes 9, so
        // the seek bar max is 9. With extendedRange true, reducedMax is unused and the max is 10.
        // maxValueText is built only when no step value exists.
        if ((dirtyVal and 0xe000L) != 0L && (dirtyVal and 0xa000L) != 0L) {
            reducedMax = safeUnbox(maxValueLocal)
            maxValueText = if ((dirtyVal and 0x8000L) != 0L) reducedMax.toString() else null
            if ((dirtyVal and 0x2000L) != 0L) {
                reducedMax--
            } else {
                reducedMax = 0
            }
        }
        var minLabelText: String? = if ((dirtyVal and 0x1000L) != 0L) safeUnbox(stepSizeLocal).toString() else null
        // valueText shows stepSize as text, or "1" when stepSize is null; for example, stepSize 5
        // gives "5".
        if (minLabelDirty != 0L) {
            if (!hasStepSize) {
                minLabelText = "1"
            }
        } else {
            minLabelText = null
        }
        // In extended mode maxValue is used unchanged; a null maxValue counts as 0.
        val seekBarMax = if (rangeDirty != 0L) safeUnbox(if (extended) maxValueLocal else reducedMax) else 0
        // The title falls back to mMaxValue as text when mStepValue is null; a null mMaxValue
        // gives "0".
        if (maxLabelDirty != 0L) {
            if (!hasStepValue) {
                maxLabelText = maxValueText
            }
        } else {
            maxLabelText = null
        }

        if (rangeDirty != 0L) {
            seekBar.max = seekBarMax
        }
        if ((dirtyVal and 0x402L) != 0L) {
            seekBar.isEnabled = seekBarEnabled
        }
        // The progress is written only when it differs from the seek bar's current progress.
        if ((dirtyVal and 0x420L) != 0L && progress != seekBar.progress) {
            seekBar.progress = progress
        }
        // Both listeners are set together whenever either one changes; the start-tracking and
        // attribute-change callbacks are passed as null.
        if ((dirtyVal and 0x608L) != 0L) {
            SeekBarBindingAdapter.setOnSeekBarChangeListener(seekBar, null, stopListener, progressListener, null)
        }
        if (maxLabelDirty != 0L) {
            TextViewBindingAdapter.setText(titleText, maxLabelText)
        }
        if (minLabelDirty != 0L) {
            TextViewBindingAdapter.setText(valueText, minLabelText)
        }
        // Each of the three texts is written only when its own mask is dirty.
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(unitText, textLocal)
        }
    }

}
