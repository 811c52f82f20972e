/*
 * Binds one included switch row to the microphone flag in the view model's settings value, and
 * sends user toggles back through that view model. setVariable and onFieldChange only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads the
 * settings value, and pushes the checked state, the label and the listener into the switch
 * binding. A toggle comes back through mCallback48 into onItemChecked, which copies the current
 * settings with the new flag and hands them to updateModel2. Every read or write of the flags is
 * synchronized on this binding.
 */
package de.melledor.spo.hunting.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener

class DelhiGeneralSettingsMicrophoneBindingImpl private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
) : DelhiGeneralSettingsMicrophoneBinding(component, view, bindings[0] as LinearLayout, bindings[1] as DelhiSettingSwitchBinding),
        OnCheckedChangeListener.Listener
{
    // 0x1 switch binding, 0x2 settings field, 0x4 view model, 0x8 full rebind
    var mDirtyFlags: Long = -1L

    val mCallback48: OnCheckedChangeListener

    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, null))

    init {
        this.rootLayout.setTag(null)
        setContainedBinding(this.microphoneSwitch)
        setRootTag(view)
        // listeners
        mCallback48 = OnCheckedChangeListener(this, 1)
        // invalidateAll replaces the initial -1 with only the full-rebind bit, so the first pass
        // applies the static label and listener as well as the model state.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because 0x8 alone is enough: it is inside the 0xe
            // model mask and is also tested on its own in executeBindings, so one pass rebuilds
            // everything.
            mDirtyFlags = 0x8L
        }
        // The included switch is invalidated too, so its own views refresh when executeBindingsOn
        // runs it.
        microphoneSwitch.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Work counts as pending if this binding has dirty bits or the included switch has
            // pending bindings.
            if (mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        if (microphoneSwitch.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var _isVariableSet = true
        when (variableId) {
            // binding id of the view model variable
            153 -> {
                // The model is stored before the dirty bit is set, so the rebind requested below
                // reads the new model.
                this.viewModel = variable as CPDelhiGeneralSettingsViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                notifyPropertyChanged(153)
                super.requestRebind()
            }
            else -> {
                _isVariableSet = false
            }
        }
        return _isVariableSet
    }

    fun onModelChangeModel(fieldId: Int): Boolean {
        // This is reached when the settings field, registered as local field 1 in executeBindings,
        // reports a change. Only fieldId 0 is acted on, and it sets 0x2 so the next pass rereads
        // the microphone flag.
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
                // Local field 0 is the switch binding, and its change sets 0x1, which makes
                // hasPendingBindings report work.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onModelChangeModel(fieldId)
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = this.viewModel
        // 0xe covers the settings field (0x2), the view model (0x4) and a full rebind (0x8). For
        // example, a new view model leaves 0x4 here, so the flag is read again.
        val modelDirtyFlags = dirtyFlags and 0xeL
        var microphoneModelIsMicrophoneEnabled = false
        if (modelDirtyFlags != 0L) {
            val settings = model?.settings
            // settings is registered again on each model pass, so a swapped view model or settings
            // field is the one observed afterwards.
            updateRegistration(1, settings)
            val baseModelGet = settings?.get()
            if (baseModelGet != null) {
                // With no model or no settings value, the switch falls back to unchecked.
                microphoneModelIsMicrophoneEnabled = baseModelGet.isMicrophoneEnabled
            }
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // The enabled state, the listener and the label never depend on the model, so they are
            // set only on a full rebind.
            this.microphoneSwitch.setEnabled(java.lang.Boolean.TRUE)
            this.microphoneSwitch.setCheckedChangeListener(mCallback48)
            this.microphoneSwitch.setLabel(this.root.resources.getString(R.string.delhi_generalsettings_microphone_title))
        }
        if (modelDirtyFlags != 0L) {
            this.microphoneSwitch.setChecked(microphoneModelIsMicrophoneEnabled)
        }
        // The child binding runs last, after all of its variables for this pass are set.
        executeBindingsOn(microphoneSwitch)
    }

    // callback impls
    public override fun onItemChecked(position: Int, checked: Boolean) {
        // Nothing happens without a view model. If settings holds no value, the copy is skipped
        // and updateModel2 receives null.
        val viewModel = this.viewModel
        if (viewModel != null) {
            val current = viewModel.settings.getFieldValue()
            viewModel.updateModel2(current?.copy(isMicrophoneEnabled = checked))
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        init {
            // A single include, the switch layout, sits in slot 1 under view index 0, the root
            // layout, matching bindings[1] in the constructor.
            sIncludes = ViewDataBinding.IncludedLayouts(2)
            sIncludes.setIncludes(0
                , arrayOf("delhi_setting_switch")
                , intArrayOf(1)
                , intArrayOf(R.layout.delhi_setting_switch))
        }
    }
}
