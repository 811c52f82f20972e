/*
 * Binds a numeric input row to a BindableMeasurement<UnitDistance> in both directions, plus min,
 * max, step and text values. The row is an EditText between two labels in a ConstraintLayout.
 * Unlike the other setters, setMeasurement also registers the measurement as an observed object,
 * so changes it reports arrive through onFieldChange and set dirty bits the way a setter would.
 * executeBindings writes the measurement text into the input and rebuilds the digit filter and
 * text watcher from min and max. On a full rebind it attaches valueListener, which copies each
 * edit back into measurement.text.
 */
package de.melledor.spo.hunting.databinding

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.R
import de.melledor.spo.hunting.shared.binding.adapters.DecimalDigitsTextWatcher
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.inputfilteres.DecimalDigitsInputFilter
import java.util.regex.PatternSyntaxException

class WidgetZeroingProfileNumericalBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : WidgetZeroingProfileNumericalBinding(
    component, view, os[2] as EditText, os[0] as ConstraintLayout, os[1] as TextView, os[3] as TextView
) {

    /**
     * Attached to valueInput only on full rebinds. While no measurement is set, typed text stays
     * in the view and is stored nowhere.
     */
    val valueListener: InverseBindingListener

    /**
     * Holds the current watcher so it can be removed before a replacement is added. Without it,
     * every min or max change would stack another watcher on the input.
     */
    private var decimalDigitsWatcher: DecimalDigitsTextWatcher? = null

    /**
     * Bits: 0x1 measurement replaced or all its properties changed, 0x2 step, 0x4 max, 0x8 min,
     * 0x10 text, 0x20 the measurement's property 121, 0x40 full rebind.
     */
    var dirtyFlags: Long = -1

    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(
        component, view,
        ViewDataBinding.mapBindings(component, view, 4 /*bindingCount*/, null, null)
    )

    init {
        // Writes the text typed into the input back to the measurement
        valueListener = InverseBindingListener {
            val value = TextViewBindingAdapter.getTextString(valueInput)
            val measurement = measurement
            if (measurement != null) {
                measurement.text = value
            }
        }
        valueInput.tag = null
        rootLayout.tag = null
        firstLabel.tag = null
        secondLabel.tag = null

        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Rebinds the variables with new values.
     */
    protected override fun executeBindings() {

        // Takes and clears the bits in one locked step, so changes arriving during the pass are
        // kept for the next one.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val stepValue = stepValue
        val minValue = minValue
        val maxValue = maxValue
        val textValue = text
        val measurementValue = measurement

        var stepTextRes = 0
        var minValueInt = 0
        var maxValueInt = 0
        if (dirtyFlags and 0x42L != 0L) {
            stepTextRes = ViewDataBinding.safeUnbox(stepValue)
        }
        // Min and max are read together because the filter and the watcher below need both. Either
        // setter or a full rebind rebuilds them, and a null value unboxes to 0.
        if (dirtyFlags and 0x4cL != 0L) {
            minValueInt = ViewDataBinding.safeUnbox(minValue)
            maxValueInt = ViewDataBinding.safeUnbox(maxValue)
        }
        // Null when no measurement is set, which empties the input. TextViewBindingAdapter.setText
        // skips text equal to what the view already shows, so echoing typed text back through id
        // 121 does not reset the cursor.
        val measurementText = if (dirtyFlags and 0x61L != 0L && measurementValue != null) measurementValue.text else null
        if (dirtyFlags and 0x61L != 0L) {
            // On the first rebind this write runs before the filter, the digits watcher and
            // valueListener are attached below, so the initial text passes through none of them.
            TextViewBindingAdapter.setText(valueInput, measurementText)
        }
        if (dirtyFlags and 0x4cL != 0L) {
            decimalDigitsWatcher?.let { valueInput.removeTextChangedListener(it) }
            val watcher = DecimalDigitsTextWatcher(valueInput, maxValueInt)
            decimalDigitsWatcher = watcher
            valueInput.addTextChangedListener(watcher)
            try {
                // Assigning filters replaces every earlier filter on the input, including any from
                // the layout.
                valueInput.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(
                    minValueInt,
                    maxValueInt
                ))
            } catch (e: PatternSyntaxException) {
                // If building the filter throws PatternSyntaxException, the input is disabled and
                // shows the exception message as its hint.
                valueInput.isEnabled = false
                valueInput.setHint(e.message)
            }
        }
        if (dirtyFlags and 0x40L != 0L) {
            // Runs only on a full rebind. The adapter then calls valueListener on each text
            // change, programmatic writes included.
            TextViewBindingAdapter.setTextWatcher(valueInput, null, null, null, valueListener)
        }
        if (dirtyFlags and 0x50L != 0L) {
            TextViewBindingAdapter.setText(firstLabel, textValue)
        }
        if (dirtyFlags and 0x42L != 0L) {
            // The step value is a string resource id
            secondLabel.setText(stepTextRes)
        }
    }

    /**
     * Local field 0 is the measurement registered in setMeasurement. Returning true tells the
     * binding that a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, variableChangedFieldId: Int): Boolean {
        when (localFieldId) {
            LOCAL_FIELD_ID_AFFECTS_00 -> {
                return onChangeMeasurement(variable as BindableMeasurement<UnitDistance>?, variableChangedFieldId)
            }
        }
        return false
    }

    /**
     * Id 0 means every property changed and id 121 one property. Both end up rerunning only the
     * input text write, since that is the measurement's only use here. Any other id returns false
     * and causes no rebind.
     */
    private fun onChangeMeasurement(measurement: BindableMeasurement<UnitDistance>?, variableChangedFieldId: Int): Boolean {
        if (variableChangedFieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else if (variableChangedFieldId == 121) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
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

    /**
     * Dispatches by variable id to the matching setter and returns false for ids this layout does
     * not declare.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (147 == variableId) {
            setStepValue(variable as Int?)
        } else if (57 == variableId) {
            setMaxValue(variable as Int?)
        } else if (40 == variableId) {
            setMinValue(variable as Int?)
        } else if (144 == variableId) {
            setText(variable as String?)
        } else if (141 == variableId) {
            setMeasurement(variable as BindableMeasurement<UnitDistance>?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setMinValue(MinValue: Int?) {
        this.mMinValue = MinValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(40)
        super.requestRebind()
    }

    override fun setMaxValue(MaxValue: Int?) {
        this.mMaxValue = MaxValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(57)
        super.requestRebind()
    }

    override fun setMeasurement(Measurement: BindableMeasurement<UnitDistance>?) {
        // updateRegistration stops observing the previous measurement and starts observing this
        // one before it is stored; a null value only stops observing.
        this.updateRegistration(LOCAL_FIELD_ID_AFFECTS_00, Measurement)
        this.mMeasurement = Measurement
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(141)
        super.requestRebind()
    }

    override fun setText(Text: String?) {
        this.mText = Text
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(144)
        super.requestRebind()
    }

    override fun setStepValue(StepValue: Int?) {
        this.mStepValue = StepValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(147)
        super.requestRebind()
    }

    companion object {
        /**
         * Slot shared by updateRegistration and onFieldChange; both must use the same value for
         * changes to be routed.
         */
        private val LOCAL_FIELD_ID_AFFECTS_00 = 0
    }

}
