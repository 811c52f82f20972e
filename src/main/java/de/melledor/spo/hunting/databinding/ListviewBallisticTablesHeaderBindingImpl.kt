/*
 * Binds the ballistic tables header layout to a BallisticCalculationTablesViewModel, a
 * BallisticDetailsStartMode and a BallisticsHandler. The setters and onFieldChange only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock, reads the view model's observables, re-registers them in slots 0 to 5 and updates only
 * the views whose mask matches. The slot numbers passed to updateRegistration must match the
 * indices handled in onFieldChange, and each bit must match the masks tested in executeBindings.
 */
package de.melledor.spo.hunting.databinding

import android.view.View
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.interfaces.handlers.BallisticsHandler
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode
import de.melledor.spo.hunting.ballistic.models.constants.CalculationTablesUnit
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticCalculationTablesViewModel
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter
import de.melledor.spo.hunting.shared.binding.adapters.BindableMeasurementAdapter
import de.melledor.spo.hunting.shared.binding.adapters.BindableNumericAdapter
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import java.util.EnumSet

/**
 * Views come from an 18-slot array filled by mapBindings. Slots 3, 5 and 9 are edit texts and
 * slots 13, 14 and 15 are check boxes, all handed to the base class; the remaining slots, except
 * the root at 0, are kept in the mboundView fields below.
 */
class ListviewBallisticTablesHeaderBindingImpl private constructor(view: View, component: DataBindingComponent?, component1: Array<Any?>): ListviewBallisticTablesHeaderBinding(component, view, component1[13] as CheckBox, component1[3] as EditText, component1[9] as EditText, component1[5] as EditText, component1[15] as CheckBox, component1[14] as CheckBox) {
    /**
     * Created on the first bind that has a non-null handler and reused afterwards; only their
     * handler reference changes.
     */
    var mHandlerOnBallisticsAddedListener: OnClickListenerImpl? = null
    var mHandlerOnBallisticsRemovedListener: OnClickListenerImpl1? = null
    /**
     * Bit map: 0x1 interval, 0x2 validation errors, 0x4 units, 0x8 max distance, 0x10 shared, 0x20
     * terrain angle, 0x40 view model, 0x80 start mode, 0x100 handler, 0x200 full invalidation. It
     * starts with every bit set, and init then replaces it through invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val mboundView1: ImageView
    val mboundView10: TextView
    val mboundView11: LinearLayout
    val mboundView12: TextView
    val mboundView16: FloatingActionButton
    val mboundView17: FloatingActionButton
    val mboundView2: ImageView
    val mboundView4: LinearLayout
    val mboundView6: TextView
    val mboundView7: LinearLayout
    val mboundView8: TextView

    constructor(view: View, component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 18, null, null))

    /**
     * Clears the layout tag on each bound view, then tags the root with this binding so it can be
     * looked up from the view, and schedules a first full bind.
     */
    init{
        firstCheckBox.setTag(null)
        firstEditText.setTag(null)
        secondEditText.setTag(null)
        thirdEditText.setTag(null)
        (component1[0] as CoordinatorLayout).setTag(null)
        this.mboundView1 = component1[1] as ImageView
        this.mboundView1.setTag(null)
        this.mboundView10 = component1[10] as TextView
        this.mboundView10.setTag(null)
        this.mboundView11 = component1[11] as LinearLayout
        this.mboundView11.setTag(null)
        this.mboundView12 = component1[12] as TextView
        this.mboundView12.setTag(null)
        this.mboundView16 = component1[16] as FloatingActionButton
        this.mboundView16.setTag(null)
        this.mboundView17 = component1[17] as FloatingActionButton
        this.mboundView17.setTag(null)
        this.mboundView2 = component1[2] as ImageView
        this.mboundView2.setTag(null)
        this.mboundView4 = component1[4] as LinearLayout
        this.mboundView4.setTag(null)
        this.mboundView6 = component1[6] as TextView
        this.mboundView6.setTag(null)
        this.mboundView7 = component1[7] as LinearLayout
        this.mboundView7.setTag(null)
        this.mboundView8 = component1[8] as TextView
        this.mboundView8.setTag(null)
        secondCheckBox.setTag(null)
        thirdCheckBox.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    // A property id of 0 means that all properties of the observed object changed.
    override fun onFieldChange(index:Int, value:Any?, property:Int):Boolean = when(index) {
        // Slot 0 is the interval measurement. It is handled inline and marks bit 0x1; any other
        // property id is ignored and reports no change.
        0 -> {
            value as BindableMeasurement<*>?
            var changed = false
            if (property == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x1L
                    changed = true
                }
            }
            changed
        }
        1 -> {
            value as ObservableField<*>?
            onChangeViewModelValidationErrors(property)
        }
        2 -> {
            value as BindableObject<*>?
            onChangeViewModelUnits(property)
        }
        3 -> {
            value as BindableMeasurement<*>?
            onChangeViewModelMaxDistance(property)
        }
        4 -> {
            value as ObservableBoolean?
            onChangeViewModelShared(property)
        }
        5 -> {
            value as BindableNumeric?
            onChangeViewModelTerrainAngle(property)
        }
        else -> false
    }
    /**
     * Each onChangeViewModel method marks its own bit only when the whole object changed (property
     * 0) and returns true so that a rebind is scheduled. For any other property id it leaves the
     * flags untouched and returns false.
     */
    fun onChangeViewModelUnits(property:Int):Boolean {
        if (property == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }
    /**
     * Bit 0x10 drives only the visibility of mboundView1.
     */
    fun onChangeViewModelShared(property:Int):Boolean {
        if (property == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }
    /**
     * Bit 0x2 refreshes the three error rows.
     */
    fun onChangeViewModelValidationErrors(property:Int):Boolean {
        if (property == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }
    /**
     * Bit 0x20 rebinds the terrain angle edit text.
     */
    fun onChangeViewModelTerrainAngle(property:Int):Boolean {
        if (property == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }
    /**
     * Bit 0x8 rebinds the max distance text, its symbol and its range label.
     */
    fun onChangeViewModelMaxDistance(property:Int):Boolean {
        if (property == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    /**
     * Maps variable ids 101, 137 and 42 to the view model, start mode and handler setters. Any
     * other id is rejected by returning false, and no state changes.
     */
    override fun setVariable(variableId:Int, value:Any?):Boolean {
        var valid:Boolean = true
        if (101 == variableId) {
            setViewModel(value as BallisticCalculationTablesViewModel?)
        }
        else if (137 == variableId) {
            setStartMode(value as BallisticDetailsStartMode?)
        }
        else if (42 == variableId) {
            setHandler(value as BallisticsHandler?)
        }
        else {
            valid = false
        }
        return valid
    }

    /**
     * Each setter stores the value, marks its bit under the lock, notifies observers of this
     * binding with the same id and asks for a rebind. The views themselves change only later, in
     * executeBindings.
     */
    override fun setHandler (value: BallisticsHandler?) {
        this.mHandler = value
        synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(42)
        super.requestRebind()
    }

    override fun setViewModel (value: BallisticCalculationTablesViewModel?) {
        this.mViewModel = value
        synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(101)
        super.requestRebind()
    }

    override fun setStartMode (value: BallisticDetailsStartMode?) {
        this.mStartMode = value
        synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(137)
        super.requestRebind()
    }

    /**
     * Any set bit, including the initial all-ones value, counts as pending.
     */
    override fun hasPendingBindings():Boolean {
        synchronized(this) {
                    if (this.mDirtyFlags != 0L) {
                        return true
                    }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
                // 512 is bit 0x200, which every mask in executeBindings includes, so the next pass
                // refreshes all views. Assigning it also drops any bits that were set earlier.
                this.mDirtyFlags = 512L
        }
                super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags:Long = 0
        // Reading and clearing the flags in one locked step means a change that arrives during
        // this pass sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = mViewModel
        val startMode = mStartMode
        val handler = mHandler
        var viewModelIntervalValueInt:Int = 0
        var viewModelValidationErrorsContainsIn:Boolean = false
        var validationErrorsContainsAngle:Boolean = false
        var validationErrorsContainsMaxDistanc:Boolean = false
        var viewModelUnits:BindableObject<EnumSet<CalculationTablesUnit>>? = null
        var viewModelMaxDistance:BindableMeasurement<UnitDistance>? = null
        var viewModelMaxDistanceValueInt:Int = 0
        var viewModelShared:Boolean = false
        var stringEMPTY:String? = null
        var viewModelTerrainAngle:BindableNumeric? = null
        var viewModelInterval:BindableMeasurement<UnitDistance>? = null

        // Mask 0x27f covers every view-model-derived bit plus the view model and invalidation
        // bits. Each inner mask adds 0x240 to its own bit; for example, 0x241 reloads the interval
        // when it fired, when a new view model was set, or on full invalidation.
        if ((dirtyFlags and 0x27fL) != 0L) {
            if ((dirtyFlags and 0x241L) != 0L) {
                viewModelInterval = viewModel?.interval
                // Re-registering moves the slot-0 listener to the current interval object and
                // drops the old one. With no view model it registers null, and the symbol id falls
                // back to 0.
                updateRegistration(0, viewModelInterval)
                viewModelIntervalValueInt = viewModelInterval?.symbolId ?: 0
            }
            if ((dirtyFlags and 0x242L) != 0L) {
                val validationErrors = viewModel?.validationErrors
                updateRegistration(1, validationErrors)
                // A null error set leaves all three flags false, so every error row is hidden.
                val viewModelValidationErrors = validationErrors?.get()
                if (viewModelValidationErrors != null) {
                    viewModelValidationErrorsContainsIn = viewModelValidationErrors.contains(BallisticCalculationTablesViewModel.ValidationFields.Interval)
                    validationErrorsContainsAngle = viewModelValidationErrors.contains(BallisticCalculationTablesViewModel.ValidationFields.Angle)
                    validationErrorsContainsMaxDistanc = viewModelValidationErrors.contains(BallisticCalculationTablesViewModel.ValidationFields.MaxDistance)
                }
            }
            if ((dirtyFlags and 0x244L) != 0L) {
                viewModelUnits = viewModel?.units
                updateRegistration(2, viewModelUnits)
            }
            if ((dirtyFlags and 0x248L) != 0L) {
                viewModelMaxDistance = viewModel?.maxDistance
                updateRegistration(3, viewModelMaxDistance)
                viewModelMaxDistanceValueInt = viewModelMaxDistance?.symbolId ?: 0
            }
            if ((dirtyFlags and 0x250L) != 0L) {
                val shared = viewModel?.shared
                updateRegistration(4, shared)
                viewModelShared = shared?.get() ?: false
            }
            val measurementSystemDirty = dirtyFlags and 0x240L
            if (measurementSystemDirty != 0L) {
                // The measurement system is read directly and is not observed, so it is reread
                // only when a view model is set or on full invalidation.
                val measurementSystem:MeasurementSystem? = if (viewModel != null) viewModel.settings.measurementSystem else null
                val isMetric = measurementSystem == MeasurementSystem.Metric
                if (measurementSystemDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (isMetric) 0x2000L else 0x1000L)
                }
                // Metric selects the first string resource, and any other or missing system
                // selects the second; the result becomes the first check box's label.
                stringEMPTY = firstCheckBox.resources.getString(if (isMetric) 2132017459 else 2132020114)
            }
            if ((dirtyFlags and 0x260L) != 0L) {
                viewModelTerrainAngle = viewModel?.terrainAngle
                updateRegistration(5, viewModelTerrainAngle)
            }
        }

        // Record which layout variant is active for the start mode dependent buttons.
        val startModeDirty = dirtyFlags and 0x280L
        // The same boolean resource is read for both buttons. A false value sets 0x8000 and 0x800,
        // a true value sets 0x4000 and 0x400, and only the false-side bits are tested later.
        if (startModeDirty != 0L) {
            if (startModeDirty != 0L) {
                if (!this.mboundView17.resources.getBoolean(2131034117)) {
                    dirtyFlags = dirtyFlags or 0x8000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000L
                }
            }
            if ((dirtyFlags and 0x280L) != 0L) {
                if (!this.mboundView16.resources.getBoolean(2131034117)) {
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L
                }
            }
        }

        val handlerDirty = dirtyFlags and 0x300L
        var removedListener:OnClickListenerImpl1? = null
        var addedListener:OnClickListenerImpl? = null
        // With a null handler both locals stay null, so the click listeners set below are cleared
        // rather than kept.
        if (handlerDirty != 0L && handler != null) {
            var listenerAdded = mHandlerOnBallisticsAddedListener
            if (listenerAdded == null) {
                listenerAdded = OnClickListenerImpl()
                mHandlerOnBallisticsAddedListener = listenerAdded
            }
            listenerAdded.handler = handler
            addedListener = listenerAdded
            var listenerRemoved = mHandlerOnBallisticsRemovedListener
            if (listenerRemoved == null) {
                listenerRemoved = OnClickListenerImpl1()
                mHandlerOnBallisticsRemovedListener = listenerRemoved
            }
            listenerRemoved.handler = handler
            removedListener = listenerRemoved
        }

        var startModeEnum_Default:Boolean
        var startModeEnum_JustViewShared:Boolean
        // startModeEnum_Default is true only when the resource was false and the start mode is
        // Default. startModeEnum_JustViewShared likewise needs the resource to be false and the
        // mode to be JustViewShared.
        if ((dirtyFlags and 0x8800L) != 0L) {
            startModeEnum_Default = (dirtyFlags and 0x800L) != 0L && startMode == BallisticDetailsStartMode.Default
            if ((dirtyFlags and 0x8000L) != 0L) {
                startModeEnum_JustViewShared = startMode == BallisticDetailsStartMode.JustViewShared
            } else {
                startModeEnum_JustViewShared = false
            }
        } else {
            startModeEnum_Default = false
            startModeEnum_JustViewShared = false
        }
        val fabDirty = dirtyFlags and 0x280L
        val justViewSharedShown:Boolean
        // Example: with the resource false and mode Default, mboundView16 is shown and
        // mboundView17 hidden. With the resource true, both are hidden whatever the mode.
        if (fabDirty != 0L) {
            if (this.mboundView16.resources.getBoolean(2131034117)) {
                startModeEnum_Default = false
            }
            justViewSharedShown = if (!this.mboundView17.resources.getBoolean(2131034117)) startModeEnum_JustViewShared else false
        } else {
            justViewSharedShown = false
            startModeEnum_Default = false
        }

        if ((dirtyFlags and 0x240L) != 0L) {
            TextViewBindingAdapter.setText(firstCheckBox, stringEMPTY)
        }
        if ((dirtyFlags and 0x244L) != 0L) {
            // Each check box reflects whether its unit (Cm, Mil or Moa) is in the units set;
            // viewModelUnits is null when there is no view model.
            BindableAdapter.bindCheckBoxChecked(firstCheckBox, viewModelUnits, CalculationTablesUnit.Cm)
            BindableAdapter.bindCheckBoxChecked(secondCheckBox, viewModelUnits, CalculationTablesUnit.Mil)
            BindableAdapter.bindCheckBoxChecked(thirdCheckBox, viewModelUnits, CalculationTablesUnit.Moa)
        }
        if ((dirtyFlags and 0x260L) != 0L) {
            BindableNumericAdapter.bindNumericText(firstEditText, viewModelTerrainAngle)
        }
        if ((dirtyFlags and 0x241L) != 0L) {
            BindableMeasurementAdapter.bindMeasurementText(secondEditText, viewModelInterval)
            // symbolId is passed as a string resource id for the unit label.
            this.mboundView10.setText(viewModelIntervalValueInt)
            // Both range labels use the same format string resource, paired with their own
            // measurement.
            MeasurementAdapter.bindMeasurementRange(this.mboundView12, viewModelInterval, this.mboundView12.resources.getString(2132019167))
        }
        if ((dirtyFlags and 0x248L) != 0L) {
            BindableMeasurementAdapter.bindMeasurementText(thirdEditText, viewModelMaxDistance)
            this.mboundView6.setText(viewModelMaxDistanceValueInt)
            MeasurementAdapter.bindMeasurementRange(this.mboundView8, viewModelMaxDistance, this.mboundView8.resources.getString(2132019167))
        }
        if ((dirtyFlags and 0x250L) != 0L) {
            // The image is shown only while the view model's shared flag is true. It is gone when
            // the flag or the view model is missing.
            BindableAdapter.bindGoneUnless(this.mboundView1, viewModelShared)
        }
        if ((dirtyFlags and 0x242L) != 0L) {
            // Each error row is visible only while its field (Interval, Angle or MaxDistance) is
            // in the validation error set.
            BindableAdapter.bindGoneUnless(this.mboundView11, viewModelValidationErrorsContainsIn)
            BindableAdapter.bindGoneUnless(this.mboundView4, validationErrorsContainsAngle)
            BindableAdapter.bindGoneUnless(this.mboundView7, validationErrorsContainsMaxDistanc)
        }
        if (handlerDirty != 0L) {
            // mboundView16 triggers removal and mboundView2 triggers addition on the handler.
            this.mboundView16.setOnClickListener(removedListener)
            this.mboundView2.setOnClickListener(addedListener)
        }
        if (fabDirty != 0L) {
            // Shows or hides the two floating buttons using the start mode results computed above.
            BindableAdapter.bindFabShown(this.mboundView16, startModeEnum_Default)
            BindableAdapter.bindFabShown(this.mboundView17, justViewSharedShown)
        }
    }

    /**
     * Forwards clicks to onBallisticsRemoved on the stored handler. The handler is dereferenced
     * with !!, and executeBindings installs this listener only after assigning a non-null handler.
     */
    class OnClickListenerImpl1: View.OnClickListener {
            var handler: BallisticsHandler? = null

            override fun onClick(view:View) {
                handler!!.onBallisticsRemoved()
            }
        }

    /**
     * Same pattern as OnClickListenerImpl1, but forwarding clicks to onBallisticsAdded.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var handler: BallisticsHandler? = null

        override fun onClick(view:View) {
            handler!!.onBallisticsAdded()
        }
    }

}
