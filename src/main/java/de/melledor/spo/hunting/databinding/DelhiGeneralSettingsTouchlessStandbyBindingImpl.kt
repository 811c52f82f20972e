/*
 * Binds the touchless-standby part of general settings: a switch for turning standby on or off,
 * and a pickable item that shows the standby time and opens a number picker through the navigator.
 * The view model and the navigator arrive through setVariable, and each sets its own dirty bit and
 * requests a rebind. executeBindings clears the bits, reads touchlessStandbyState from the
 * settings value, and updates the switch and the item, reusing one Function0Impl as the item's
 * click action. A toggle returns through mCallback50 to onItemChecked, which may raise a message
 * event and then passes updated settings to updateModel2.
 */
package de.melledor.spo.hunting.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.ICPDelhiGeneralSettingsNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener

class DelhiGeneralSettingsTouchlessStandbyBindingImpl private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
) : DelhiGeneralSettingsTouchlessStandbyBinding(component, view, bindings[2] as GeneralSettingsPickableItemBinding,
        bindings[0] as LinearLayout, bindings[1] as DelhiSettingSwitchBinding),
        OnCheckedChangeListener.Listener
{
    // This is created on the first pass that has a navigator and reused afterwards, with only its
    // navigator replaced.
    var mNavigatorFunction0: Function0Impl? = null

    // 0x1 pickable item binding, 0x2 settings field, 0x4 switch binding, 0x8 view model, 0x10 navigator, 0x20 full rebind
    var mDirtyFlags: Long = -1L

    val mCallback50: OnCheckedChangeListener

    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, null))

    init {
        setContainedBinding(this.pickableItem)
        this.rootLayout.setTag(null)
        setContainedBinding(this.switchSetting)
        setRootTag(view)
        // listeners
        mCallback50 = OnCheckedChangeListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is assigned. It lies in both the model mask 0x2a and the
            // navigator mask 0x30, so one pass rebuilds everything.
            mDirtyFlags = 0x20L
        }
        switchSetting.invalidateAll()
        pickableItem.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        // Work counts as pending if this binding or either included binding still has work to do.
        if (switchSetting.hasPendingBindings()) {
            return true
        }
        if (pickableItem.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var _isVariableSet = true
        when (variableId) {
            // binding id of the view model variable
            153 -> {
                setModel(variable as CPDelhiGeneralSettingsViewModel?)
            }
            // binding id of the navigator variable
            103 -> {
                setNavigator(variable as ICPDelhiGeneralSettingsNavigator?)
            }
            else -> {
                _isVariableSet = false
            }
        }
        return _isVariableSet
    }

    public override fun setNavigator(Navigator: ICPDelhiGeneralSettingsNavigator?) {
        // 0x10 lies only in the navigator mask, so a new navigator redoes the click action without
        // rereading settings.
        this.mNavigator = Navigator
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(103)
        super.requestRebind()
    }

    public override fun setModel(Model: CPDelhiGeneralSettingsViewModel?) {
        // 0x8 lies only in the model mask, so a new model rereads the standby state but leaves the
        // click action alone.
        this.mModel = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(153)
        super.requestRebind()
    }

    fun onChangeSwitchSetting(fieldId: Int): Boolean {
        // Local field 2 is the switch binding. It sets 0x4, which neither mask in executeBindings
        // includes, so it only makes hasPendingBindings report work.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    fun onChangeModel(fieldId: Int): Boolean {
        // Local field 1 is the settings field registered in executeBindings. A change there marks
        // 0x2 for rereading the standby state.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangeModel(fieldId)
            2 -> return onChangeSwitchSetting(fieldId)
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are copied and cleared under the lock, so changes that arrive during binding
        // mark the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = this.mModel
        val navigator = this.mNavigator
        var stateIsActive = false
        var onClickAction: Function0Impl? = null
        var stateStateTimeCastToString: String? = null
        // 0x2a combines the settings field (0x2), the view model (0x8) and a full rebind (0x20).
        val modelDirtyFlags = dirtyFlags and 0x2aL
        if (modelDirtyFlags != 0L) {
            val settings = model?.settings
            // Registering settings as local field 1 routes its later changes to onChangeModel.
            updateRegistration(1, settings)
            val modelGet = settings?.get()
            val state = modelGet?.touchlessStandbyState
            var time = 0
            // With no standby state, the time stays 0 and the switch and the selection stay off.
            // Otherwise a time of 30 gives a title of "30" followed by the time-unit string.
            if (state != null) {
                time = state.time
                stateIsActive = state.isActive
            }
            stateStateTimeCastToString = time.toString() + this.root.getResources().getString(R.string.delhi_generalsettings_nfc_time_unit)
        }
        // 0x30 combines the navigator (0x10) and a full rebind (0x20).
        val navigatorDirtyFlags = dirtyFlags and 0x30L
        // With no navigator, onClickAction stays null, and the item's click action is cleared
        // below. Function0Impl is handed out only after its lateinit navigator has been assigned
        // here.
        if (navigatorDirtyFlags != 0L && navigator != null) {
            var impl = mNavigatorFunction0
            if (impl == null) {
                impl = Function0Impl()
                mNavigatorFunction0 = impl
            }
            impl.navigator = navigator
            onClickAction = impl
        }
        if (modelDirtyFlags != 0L) {
            this.pickableItem.setSelected(stateIsActive)
            this.pickableItem.setTitle(stateStateTimeCastToString)
            this.switchSetting.setChecked(stateIsActive)
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            // The subtitle, the enabled state, the listener and the label never depend on the
            // model, so they are set only on a full rebind.
            this.pickableItem.setSubtitle(this.root.getResources().getString(2132018122))
            this.switchSetting.setEnabled(java.lang.Boolean.TRUE)
            this.switchSetting.setCheckedChangeListener(mCallback50)
            this.switchSetting.setLabel(this.root.resources.getString(2132018121))
        }
        // This runs only when the navigator or a full rebind is dirty, so model-only passes leave
        // the click action as it was.
        if (navigatorDirtyFlags != 0L) {
            this.pickableItem.setOnClickAction(onClickAction)
        }
        executeBindingsOn(switchSetting)
        executeBindingsOn(pickableItem)
    }

    // callback impls
    public override fun onItemChecked(position: Int, checked: Boolean) {
        // Nothing happens without a model.
        val model = this.mModel
        if (model != null) {
            val settings = model.settings
            // Turning the switch off while GPS is enabled raises showStandbyOffMessageEvent. The standby
            // update below is applied either way.
            if (!(checked)) {
                val current = settings.getFieldValue()
                if (current != null && current.isGPSEnabled) {
                    model.showStandbyOffMessageEvent.setFieldValue(Unit)
                }
            }
            val current = settings.getFieldValue()
            // Only isActive inside touchlessStandbyState changes. If settings holds no value,
            // updateModel2 receives null.
            model.updateModel2(current?.copy(touchlessStandbyState = current.touchlessStandbyState.copy(isActive = checked)))
        }
    }

    // Click action for the pickable item, forwarding to the navigator
    class Function0Impl : () -> Unit {
        lateinit var navigator: ICPDelhiGeneralSettingsNavigator

        override fun invoke() {
            // This relies on navigator having been assigned in executeBindings before the instance
            // was passed to the item.
            navigator.showNumberPicker()
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        init {
            sIncludes = ViewDataBinding.IncludedLayouts(3)
            // Slot 1 takes the switch include and slot 2 takes the pickable item, under the root
            // at index 0, matching the bindings indices cast in the constructor.
            sIncludes.setIncludes(0
                , arrayOf("delhi_setting_switch", "general_settings_pickable_item")
                , intArrayOf(1, 2)
                , intArrayOf(R.layout.delhi_setting_switch, R.layout.general_settings_pickable_item))
        }
    }
}
