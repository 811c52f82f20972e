/*
 * Ties a layout containing one included switch row to the contrastBoostMode setting of a
 * CPShanghaiSettingsViewModel. The view model's settingsAndProfiles field is observed as local
 * field 0. Its changes, a new view model or a full invalidation set bits in mDirtyFlags, and
 * executeBindings reads those bits to set the switch's checked state. User toggles travel the
 * other way through checkedChangeListener into onItemChecked, which passes a copy of the settings
 * with the new mode to applySettings. Views are touched only inside executeBindings, which
 * finishes by running the included switch's bindings.
 */
package de.melledor.spo.hunting.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiSettingState
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings.CPShanghaiSettingsViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener

class ShanghaiSettingsUltraClearModeBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
        ShanghaiSettingsUltraClearModeBinding(component, view, bindings[0] as ConstraintLayout
                , bindings[1] as ShanghaiSettingSwitchBinding
        ), OnCheckedChangeListener.Listener {

    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, null))

    /**
     * Example: unchecking gives OFF, so applySettings gets the current settings with
     * contrastBoostMode = OFF. With no view model the toggle is dropped; a null field value or
     * settings turns newSettings into null, which is still passed on.
     */
    override fun onItemChecked(position: Int, checked: Boolean) {
        val vm = mViewModel
        if (vm != null) {
            val newState = if (checked) ShanghaiSettingState.ON else ShanghaiSettingState.OFF
            val newSettings = vm.settingsAndProfiles.getFieldValue()?.settings?.copy(contrastBoostMode = newState)
            vm.applySettings(newSettings)
        }

    }

    // Local field 0 is the view model's settings field, local field 1 the included switch binding
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Property 0 of local field 0 sets bit 0x1, which the 0xd mask in executeBindings
        // includes, so the next pass re-reads contrastBoostMode. Any other property id is ignored.
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                return onSwitchBindingChanged(fieldId)
            }
        }
        return false
    }

    /**
     * Bit 0x2 is outside both masks tested in executeBindings, so it leaves this layout's views
     * unchanged and only keeps the binding pending.
     */
    fun onSwitchBindingChanged(
            propertyId: Int
    ): Boolean {
        when (propertyId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }

        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (settingSwitch.hasPendingBindings()) {
            return true
        }

        return false
    }

    /**
     * Only variable id 153 is accepted, and its value must be a CPShanghaiSettingsViewModel or
     * null, or the cast throws. False tells the caller the id is not a variable of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            153 -> {
                setViewModel(variable as CPShanghaiSettingsViewModel?)
                variableSet = true
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Bit 0x4 is in the 0xd mask, so the next pass re-registers local field 0 on the new view
     * model and refreshes the checked state.
     */
    override fun setViewModel(vm: CPShanghaiSettingsViewModel?) {
        this.mViewModel = vm
        val vmIndex: Long = 4L
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or vmIndex
        }
        notifyPropertyChanged(153)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        settingSwitch.invalidateAll()
        super.requestRebind()
    }

    /**
     * Example: dirty = 0x1 after a settings change. 0x1 and 0xd is non-zero, so the checked state
     * is refreshed; 0x1 and 0x8 is zero, so the enabled state, listener and label are not applied
     * again.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelData = mViewModel
        var viewModelDataOn = false
        // 0xd combines bits 0x1, 0x4 and 0x8.
        val viewModelDataGetSettingsAndProfilesIsUltraClearModeOn = (dirtyFlags and 0xdL) != 0L
        val viewModelSettingsAndProfiles = viewModelData?.settingsAndProfiles
        if (viewModelDataGetSettingsAndProfilesIsUltraClearModeOn) {
            updateRegistration(0, viewModelSettingsAndProfiles)
            viewModelDataOn = viewModelSettingsAndProfiles?.get()?.settings?.contrastBoostMode == ShanghaiSettingState.ON
        }

        if ((dirtyFlags and 0x8L) != 0L) {
            settingSwitch.setEnabled(true)
            settingSwitch.setCheckedListener(checkedChangeListener)
            settingSwitch.setLabel(root.getResources().getString(2132018543))
        }
        if (viewModelDataGetSettingsAndProfilesIsUltraClearModeOn) {
            settingSwitch.setChecked(viewModelDataOn)
        }

        executeBindingsOn(settingSwitch)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(2)

        /**
         * The include table places the shanghai_setting_switch layout at binding index 1 under the
         * root at index 0, matching the cast of bindings[1] in the constructor.
         */
        init {
            sIncludes.setIncludes(0, arrayOf("shanghai_setting_switch"), intArrayOf(1), intArrayOf(2131624582))
        }
    }

    /**
     * Every bit is set until init's invalidateAll assigns 0x8, which both masks in executeBindings
     * cover.
     */
    var mDirtyFlags: Long = -1

    val checkedChangeListener: OnCheckedChangeListener
    init {
        setContainedBinding(settingSwitch)
        this.layout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        checkedChangeListener = OnCheckedChangeListener(this, 1)
        invalidateAll()
    }
}
