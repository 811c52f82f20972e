/*
 * Binds the connection table's sticky header to a BallisticCalculationTablesViewModel and shows
 * distance unit symbols in two text views. Setting the view model marks bit 0x1, and a full
 * invalidation marks 0x2. executeBindings clears the flags and applies only the parts those bits
 * select. No observable is registered, so later changes inside the view model reach these views
 * only through a new setVariable call or invalidateAll.
 */
package de.melledor.spo.hunting.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticCalculationTablesViewModel
import de.melledor.spo.hunting.core.extensions.setSoftwareLayer
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.common.units.UnitDistance

/**
 * Views come from an 8-slot array filled by mapBindings. Slot 0 is the root LinearLayout and keeps
 * no field.
 */
class ListviewConnTableStickyHeaderBindingImpl private constructor(view: View, component: DataBindingComponent?, component1: Array<Any?>): ListviewConnTableStickyHeaderBinding(view, component) {
    /**
     * Starts with every bit set; init then replaces it with 0x2 through invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val mboundView1: ImageView
    val mboundView2: ImageView
    val mboundView3: TextView
    val mboundView4: ImageView
    val mboundView5: ImageView
    val mboundView6: TextView
    val mboundView7: ImageView

    constructor(view: View, component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 8, null, null))

    /**
     * Clears each layout tag, tags the root with this binding, and schedules a first full bind.
     */
    init {
        (component1[0] as LinearLayout).setTag(null)
        this.mboundView1 = component1[1] as ImageView
        this.mboundView1.setTag(null)
        this.mboundView2 = component1[2] as ImageView
        this.mboundView2.setTag(null)
        this.mboundView3 = component1[3] as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = component1[4] as ImageView
        this.mboundView4.setTag(null)
        this.mboundView5 = component1[5] as ImageView
        this.mboundView5.setTag(null)
        this.mboundView6 = component1[6] as TextView
        this.mboundView6.setTag(null)
        this.mboundView7 = component1[7] as ImageView
        this.mboundView7.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Only id 101 is accepted. Any other id returns false and changes nothing.
     */
    override fun setVariable(variableId:Int, value:Any?):Boolean   {
        var valid:Boolean = true
        if (101 == variableId) {
            this.mViewModel = value as BallisticCalculationTablesViewModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(101)
            super.requestRebind()
        } else  {
            valid = false
        }
        return valid
    }

    /**
     * Always returns false because nothing is registered for field changes.
     */
    override fun onFieldChange(index:Int, value:Any?, property:Int):Boolean {
        return false
    }

    override fun hasPendingBindings():Boolean {
        synchronized(this)  {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that reapplies the software layers, so they are set on
                // invalidation and not on view model changes. The assignment also replaces any
                // pending 0x1.
                this.mDirtyFlags = 0x2
        }
                super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags:Long = 0
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val tempViewModel = mViewModel
        // Either bit refreshes the unit symbols. Without a view model the measurement system stays
        // null.
        val viewModelDirty = dirtyFlags and 0x3L
        var tempSettingsMeasurementSystem:MeasurementSystem? = null
        if (viewModelDirty != 0L && tempViewModel != null) {
            tempSettingsMeasurementSystem = tempViewModel.settings.measurementSystem
        }

        if ((dirtyFlags and 0x2L) != 0L) {
            setSoftwareLayer(this.mboundView1)
            setSoftwareLayer(this.mboundView2)
            setSoftwareLayer(this.mboundView4)
            setSoftwareLayer(this.mboundView5)
            setSoftwareLayer(this.mboundView7)
        }
        if (viewModelDirty != 0L) {
            // Both labels choose between Meter and Yard based on the measurement system, which may
            // be null.
            MeasurementAdapter.setUnitSymbol(this.mboundView3, UnitDistance.Meter, UnitDistance.Yard, tempSettingsMeasurementSystem)
            MeasurementAdapter.setUnitSymbol(this.mboundView6, UnitDistance.Meter, UnitDistance.Yard, tempSettingsMeasurementSystem)
        }

    }

}
