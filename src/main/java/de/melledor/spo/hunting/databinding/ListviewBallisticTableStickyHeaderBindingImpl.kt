/*
 * Binds the sticky header of a ballistic table: text views get unit symbols for the active
 * measurement system, and column views are shown according to which units the view model's units
 * set contains. setViewModel (bit 0x2), changes to the registered units object (bit 0x1) and
 * invalidateAll (bit 0x4) each record a bit in mDirtyFlags under the lock and request a rebind.
 * executeBindings takes and clears the bits, then refreshes visibility for any of 0x7, unit
 * symbols only for 0x2 or 0x4, and the software layer on image views only for 0x4. setVariable
 * routes variable id 101 to setViewModel and rejects other ids.
 */
package de.melledor.spo.hunting.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.constants.CalculationTablesUnit
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticCalculationTablesViewModel
import de.melledor.spo.hunting.core.extensions.setSoftwareLayer
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.common.units.UnitEnergy
import de.melledor.spo.hunting.shared.common.units.UnitSpeed
import java.util.EnumSet

class ListviewBallisticTableStickyHeaderBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    ListviewBallisticTableStickyHeaderBinding(root, bindingComponent) {

    /**
     * Pending-change bits; every bit is set at first, and invalidateAll in the init block narrows
     * them to 0x4.
     */
    var mDirtyFlags = -0x1L

    val meterYardText: TextView
    val moaGroupAlt: LinearLayout
    val moaIconAlt: TextView
    val moaBackground: ImageView
    val milGroup: LinearLayout
    val milText: ImageView
    val milBackground: TextView
    val imperialGroup: ImageView
    val imperialIcon: TextView
    val imperialBackground: ImageView
    val imperialText: TextView
    val imperialIconAlt: ImageView
    val imperialTextAlt: ImageView
    val imperialBackgroundAlt: TextView
    val moaGroup: LinearLayout
    val moaIcon: TextView
    val moaBackgroundAlt: ImageView
    val milGroupAlt: LinearLayout
    val milTextAlt: ImageView
    val milBackgroundAlt: LinearLayout
    val cliksAlt: ImageView

    /**
     * mapBindings collects 22 views from the layout into the bindings array; index 0 is the root
     * layout and the other indices back the fields below, in the order the init block assigns
     * them.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            22,
            null,
            null
        )
    ) {
    }

    /**
     * Clears the lookup tags on every mapped view, tags the root with this binding under
     * R.id.dataBinding, and schedules the first full bind.
     */
    init {

        (bindings[0] as LinearLayout).tag = null
        this.meterYardText = bindings[1] as TextView
        this.meterYardText.tag = null
        this.moaGroupAlt = bindings[10] as LinearLayout
        this.moaGroupAlt.tag = null
        this.moaIconAlt = bindings[11] as TextView
        this.moaIconAlt.tag = null
        this.moaBackground = bindings[12] as ImageView
        this.moaBackground.tag = null
        this.milGroup = bindings[13] as LinearLayout
        this.milGroup.tag = null
        this.milText = bindings[14] as ImageView
        this.milText.tag = null
        this.milBackground = bindings[15] as TextView
        this.milBackground.tag = null
        this.imperialGroup = bindings[16] as ImageView
        this.imperialGroup.tag = null
        this.imperialIcon = bindings[17] as TextView
        this.imperialIcon.tag = null
        this.imperialBackground = bindings[18] as ImageView
        this.imperialBackground.tag = null
        this.imperialText = bindings[19] as TextView
        this.imperialText.tag = null
        this.imperialIconAlt = bindings[2] as ImageView
        this.imperialIconAlt.tag = null
        this.imperialTextAlt = bindings[20] as ImageView
        this.imperialTextAlt.tag = null
        this.imperialBackgroundAlt = bindings[21] as TextView
        this.imperialBackgroundAlt.tag = null
        this.moaGroup = bindings[3] as LinearLayout
        this.moaGroup.tag = null
        this.moaIcon = bindings[4] as TextView
        this.moaIcon.tag = null
        this.moaBackgroundAlt = bindings[5] as ImageView
        this.moaBackgroundAlt.tag = null
        this.milGroupAlt = bindings[6] as LinearLayout
        this.milGroupAlt.tag = null
        this.milTextAlt = bindings[7] as ImageView
        this.milTextAlt.tag = null
        this.milBackgroundAlt = bindings[8] as LinearLayout
        this.milBackgroundAlt.tag = null
        this.cliksAlt = bindings[9] as ImageView
        this.cliksAlt.tag = null
        root.setTag(
            R.id.dataBinding,
            this
        )
        invalidateAll()
    }

    /**
     * True while any change bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, leaving only 0x4, which all three masks in
            // executeBindings accept, so the next pass rebuilds symbols and visibility and
            // reapplies the software layers.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (101 == variableId) {
            setViewModel(variable as BallisticCalculationTablesViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the model and marks bit 0x2 so symbols and visibility are recomputed, then notifies
     * observers of property 101 before asking for a rebind.
     */
    override fun setViewModel(model: BallisticCalculationTablesViewModel?) {
        this.mViewModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(101)
        super.requestRebind()
    }

    /**
     * Slot 0 is the units object registered in executeBindings; only a whole-object change
     * (fieldId 0) marks bit 0x1, which updates visibility but leaves the unit symbols unchanged.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as BindableObject<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var viewModelSettingsMeasurementSystem: MeasurementSystem? = null
        var viewModelUnitsContainsCm = false
        var viewModelUnitsContainsMoa = false
        var viewModelUnitsContainsMil = false
        // Snapshot and clear under the lock so a change arriving during the pass sets a fresh bit
        // instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        if (dirtyFlags and 0x7L != 0L) {
            // The measurement system is read only when a model change or full invalidation is
            // pending; otherwise it stays null, and the symbol block below is skipped in that case
            // as well.
            if (dirtyFlags and 0x6L != 0L && viewModel != null) {
                viewModelSettingsMeasurementSystem = viewModel.settings.measurementSystem
            }
            val viewModelUnits = viewModel?.units
            // Points slot 0 at the current units object so later changes to it reach
            // onFieldChange, including after the view model is replaced.
            updateRegistration(0, viewModelUnits)
            @Suppress("UNCHECKED_CAST")
            val units = viewModelUnits?.value as EnumSet<CalculationTablesUnit>?
            if (units != null) {
                viewModelUnitsContainsMil = units.contains(CalculationTablesUnit.Mil)
                viewModelUnitsContainsCm = units.contains(CalculationTablesUnit.Cm)
                viewModelUnitsContainsMoa = units.contains(CalculationTablesUnit.Moa)
            }
        }
        // Each call passes a metric and an imperial unit together with the measurement system,
        // which is null when no view model is set; Clicks is passed for both sides, so those two
        // views get the same unit under either system.
        if (dirtyFlags and 0x6L != 0L) {
            MeasurementAdapter.setUnitSymbol(
                this.meterYardText,
                UnitDistance.Meter,
                UnitDistance.Yard,
                viewModelSettingsMeasurementSystem
            )
            MeasurementAdapter.setUnitSymbol(
                this.moaIconAlt,
                UnitDistance.Centimeter,
                UnitDistance.Inch,
                viewModelSettingsMeasurementSystem
            )
            MeasurementAdapter.setUnitSymbol(
                this.milBackground,
                UnitSpeed.MetersPerSecond,
                UnitSpeed.FeetPerSecond,
                viewModelSettingsMeasurementSystem
            )
            MeasurementAdapter.setUnitSymbol(
                this.imperialIcon,
                UnitEnergy.Joule,
                UnitEnergy.FootPound,
                viewModelSettingsMeasurementSystem
            )
            MeasurementAdapter.setUnitSymbol(
                this.imperialText,
                UnitEnergy.Clicks,
                UnitEnergy.Clicks,
                viewModelSettingsMeasurementSystem
            )
            MeasurementAdapter.setUnitSymbol(
                this.imperialBackgroundAlt,
                UnitEnergy.Clicks,
                UnitEnergy.Clicks,
                viewModelSettingsMeasurementSystem
            )
            MeasurementAdapter.setUnitSymbol(
                this.moaIcon,
                UnitDistance.Centimeter,
                UnitDistance.Inch,
                viewModelSettingsMeasurementSystem
            )
        }
        // Each view follows one unit flag: moaGroupAlt, moaBackground, moaGroup and
        // moaBackgroundAlt track Cm; milGroup, milText, milGroupAlt and milTextAlt track Moa;
        // milBackgroundAlt and cliksAlt track Mil.
        if (dirtyFlags and 0x7L != 0L) {
            BindableAdapter.bindGoneUnless(this.moaGroupAlt, viewModelUnitsContainsCm)
            BindableAdapter.bindGoneUnless(this.moaBackground, viewModelUnitsContainsCm)
            BindableAdapter.bindGoneUnless(this.milGroup, viewModelUnitsContainsMoa)
            BindableAdapter.bindGoneUnless(this.milText, viewModelUnitsContainsMoa)
            BindableAdapter.bindGoneUnless(this.moaGroup, viewModelUnitsContainsCm)
            BindableAdapter.bindGoneUnless(this.moaBackgroundAlt, viewModelUnitsContainsCm)
            BindableAdapter.bindGoneUnless(this.milGroupAlt, viewModelUnitsContainsMoa)
            BindableAdapter.bindGoneUnless(this.milTextAlt, viewModelUnitsContainsMoa)
            BindableAdapter.bindGoneUnless(this.milBackgroundAlt, viewModelUnitsContainsMil)
            BindableAdapter.bindGoneUnless(this.cliksAlt, viewModelUnitsContainsMil)
        }
        // Only invalidateAll sets bit 0x4, so the software layer is applied on the first bind and
        // after later full invalidations, but not on each model or units change.
        if (dirtyFlags and 0x4L != 0L) {
            setSoftwareLayer(this.moaBackground)
            setSoftwareLayer(this.milText)
            setSoftwareLayer(this.imperialGroup)
            setSoftwareLayer(this.imperialBackground)
            setSoftwareLayer(this.imperialIconAlt)
            setSoftwareLayer(this.imperialTextAlt)
            setSoftwareLayer(this.moaBackgroundAlt)
            setSoftwareLayer(this.milTextAlt)
            setSoftwareLayer(this.cliksAlt)
        }
    }
}
