/*
 * Binds a number picker dialog that includes a dotted separator layout. The min, max and value
 * setters and setViewModel each mark a bit and request a rebind. executeBindings copies the dirty
 * inputs onto the NumberPicker and then binds the separator. The picker's change listener is
 * attached only on a full bind, and its callback writes the picked number back into the view
 * model's settings.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.generated.callback.OnValueChangeListener

/**
 * Binds the number picker dialog. Picker changes reach onValueSelected through valueChangeListener.
 */
open class DialogDelhiNumberPickerBindingImpl : DialogDelhiNumberPickerBinding, OnValueChangeListener.Listener {

    /**
     * Bits: 0x1 max, 0x2 min, 0x4 value, 0x8 view model, 0x10 full bind.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * The binding of the included layout, taken from slot 2 of the mapped bindings as declared in
     * includedLayouts.
     */
    @JvmField
    val separatorDotted: SeparatorDottedBinding?
    @JvmField
    val valueChangeListener: OnValueChangeListener?

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(
        bindingComponent,
        view,
        bindings[3] as TextView?,
        bindings[4] as TextView?,
        bindings[1] as NumberPicker?
    ) {
        (bindings[0] as LinearLayout).setTag(null)
        // setContainedBinding marks this binding as the separator's container.
        separatorDotted = bindings[2] as SeparatorDottedBinding?
        if (separatorDotted != null)
            setContainedBinding(separatorDotted)
        numberPicker!!.tag = null

        view.setTag(2131427809, this)
        // Created before invalidateAll, so the first full bind has a listener to attach.
        valueChangeListener = OnValueChangeListener(this)
        invalidateAll()
    }

    /**
     * Copies the settings with the standby time replaced by the picked value. If settings is null,
     * the copy is null and that null is still passed on.
     */
    final override fun onValueSelected(newValue: Int) {
        // Nothing happens while no view model is set.
        val currentViewModel = viewModel
        if (currentViewModel != null) {
            val settingsModel = currentViewModel.settings.getFieldValue()
            // Only touchlessStandbyState.time changes; for example, picking 5 gives a copy whose
            // standby time is 5 and whose other fields match the current settings.
            val updatedModel = settingsModel?.copy(touchlessStandbyState = settingsModel.touchlessStandbyState.copy(time = newValue))

            currentViewModel.updateModel2(updatedModel)
        }
    }

    /**
     * Returns false for any id other than the four handled here.
     */
    final override fun setVariable(variableId: Int, value: Any?): Boolean {
        when {
            94 == variableId -> {
                setMaxValue(value as Int?)
            }
            100 == variableId -> {
                setMinValue(value as Int?)
            }
            115 == variableId -> {
                setValue(value as Int?)
            }
            153 == variableId -> {
                setViewModel(value as CPDelhiGeneralSettingsViewModel?)
            }
            else -> return false
        }
        return true
    }

    final override fun setMaxValue(maxValue: Int?) {
        this.mMaxValue = maxValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(94)
        requestRebind()
    }

    final override fun setMinValue(minValue: Int?) {
        this.mMinValue = minValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(100)
        requestRebind()
    }

    final override fun setValue(value: Int?) {
        this.mValue = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(115)
        requestRebind()
    }

    final override fun setViewModel(viewModel: CPDelhiGeneralSettingsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(153)
        requestRebind()
    }

    /**
     * Pending while either this binding or the included separator has unbound changes.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return if (separatorDotted!!.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Invalidating also invalidates the separator, so both rebind fully.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        separatorDotted!!.invalidateAll()
        requestRebind()
    }

    /**
     * No observable fields are tracked, so this always returns false.
     */
    final override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean {
        return false
    }

    final override fun executeBindings() {
        var dirtyVal = 0L

        synchronized(this) {
            dirtyVal = dirtyFlags
            dirtyFlags = 0L
        }

        val maxLong: Int
        val valueMax = maxValue
        val longMin: Int
        val valueMin = minValue
        val longVal: Int
        val int4 = value
        // Each input is unboxed only when its own bit or the full-bind bit is set; null becomes 0.
        if (dirtyVal and 0x11L != 0L)
            maxLong = safeUnbox(valueMax)
        else maxLong = 0
        if (dirtyVal and 0x12L != 0L)
            longMin = safeUnbox(valueMin)
        else longMin = 0
        if (dirtyVal and 0x14L != 0L)
            longVal = safeUnbox(int4)
        else longVal = 0
        // Min and max are written before value, so the value is applied against the updated range.
        if (0.toLong() != dirtyVal and 0x12L && 11 <= android.os.Build.VERSION.SDK_INT)
            numberPicker!!.minValue = longMin
        if (0.toLong() != dirtyVal and 0x11L && 11 <= android.os.Build.VERSION.SDK_INT)
            numberPicker!!.maxValue = maxLong
        if (0.toLong() != dirtyVal and 0x14L && 11 <= android.os.Build.VERSION.SDK_INT)
            numberPicker!!.value = longVal
        // The listener is attached only on a full bind; updates to min, max or value do not
        // reattach it.
        if (0.toLong() != dirtyVal and 0x10L)
            numberPicker!!.setOnValueChangedListener(valueChangeListener)

        // The separator is bound after the picker on every pass.
        executeBindingsOn(separatorDotted!!)
    }

    companion object {
        private val includedLayouts: ViewDataBinding.IncludedLayouts?
        @JvmField
        val viewsWithIds: SparseIntArray?

        init {
            // The root at slot 0 includes the separator_dotted layout, whose binding goes to slot
            // 2.
            includedLayouts = ViewDataBinding.IncludedLayouts(5)
            includedLayouts.setIncludes(0, arrayOf("separator_dotted"), intArrayOf(2), intArrayOf(2131624579))
            // Two views found by id rather than by tag go to slots 3 and 4, the two TextViews
            // passed to the base class.
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(2131427551, 3)
            viewsWithIds.put(2131427593, 4)
        }
    }
}
