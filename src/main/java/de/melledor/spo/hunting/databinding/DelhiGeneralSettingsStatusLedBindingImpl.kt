/*
 * Binds the status-LED part of general settings: a brightness seekbar and two switches, one for
 * manual mode and one for off mode, all driven by the view model's settings value. setModel and
 * onFieldChange only mark bits in mDirtyFlags and request a rebind. executeBindings clears those
 * bits, derives the checked, enabled and title values from the LED mode and brightness, and feeds
 * them to the three included bindings. User input returns through four callback objects. Both
 * switches call setStatusLedMode, dragging the seekbar writes brightness straight into settings,
 * and releasing it sends the new settings to updateModel2. Flag access is synchronized on this
 * binding.
 */
package de.melledor.spo.hunting.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStatusLEDMode
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener
import de.melledor.spo.hunting.generated.callback.OnProgressChanged
import de.melledor.spo.hunting.generated.callback.OnStopTrackingTouch

class DelhiGeneralSettingsStatusLedBindingImpl private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
) : DelhiGeneralSettingsStatusLedBinding(component, view, bindings[0] as LinearLayout,
        bindings[3] as DelhiSettingSeekbarBinding, bindings[2] as DelhiSettingSwitchBinding,
        bindings[1] as DelhiSettingSwitchBinding),
        OnStopTrackingTouch.Listener,
        OnProgressChanged.Listener,
        OnCheckedChangeListener.Listener
{
    // 0x1 and 0x2 switch bindings, 0x4 settings field, 0x8 seekbar binding, 0x10 view model, 0x20 full rebind
    var mDirtyFlags: Long = -1L

    val mCallback45: OnStopTrackingTouch
    val mCallback46: OnProgressChanged
    val mCallback49: OnCheckedChangeListener
    val mCallback47: OnCheckedChangeListener

    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, null))

    init {
        this.rootLayout.setTag(null)
        setContainedBinding(this.seekbarSetting)
        setContainedBinding(this.switchSettingOne)
        setContainedBinding(this.switchSettingTwo)
        setRootTag(view)
        // listeners
        mCallback45 = OnStopTrackingTouch(this, 4)
        mCallback46 = OnProgressChanged(this, 3)
        // Id 1 goes to switchSettingTwo (off mode) and id 2 goes to switchSettingOne (manual mode)
        // in executeBindings. onItemChecked's position cases use the same numbers.
        mCallback49 = OnCheckedChangeListener(this, 1)
        mCallback47 = OnCheckedChangeListener(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is assigned. It lies inside the 0x34 model mask and is also
            // tested on its own, so a single pass redoes both the model-derived values and the
            // static values.
            mDirtyFlags = 0x20L
        }
        // All three children are invalidated, so their own views refresh when executeBindings runs
        // them.
        switchSettingTwo.invalidateAll()
        switchSettingOne.invalidateAll()
        seekbarSetting.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        // Work counts as pending if this binding or any of the three included bindings still has
        // work to do.
        if (switchSettingTwo.hasPendingBindings()) {
            return true
        }
        if (switchSettingOne.hasPendingBindings()) {
            return true
        }
        if (seekbarSetting.hasPendingBindings()) {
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
            else -> {
                _isVariableSet = false
            }
        }
        return _isVariableSet
    }

    public override fun setModel(Model: CPDelhiGeneralSettingsViewModel?) {
        // The model is stored before 0x10 is set, so the rebind requested below reads it. 0x10
        // falls inside the model mask.
        this.mModel = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(153)
        super.requestRebind()
    }

    fun onModelChangeSeekbarSetting(fieldId: Int): Boolean {
        // This sets 0x8, which no test in executeBindings includes, so a seekbar binding change
        // only makes hasPendingBindings report work.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    fun onModelChangeSwitchSettingTwo(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    fun onModelChangeModel(fieldId: Int): Boolean {
        // Local field 2 is the settings field registered in executeBindings. Its change sets 0x4,
        // which makes the next pass reread the mode and brightness.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                var changed = false
                // Local field 0 maps to 0x1, and as with the other child fields only fieldId 0 is
                // acted on.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onModelChangeSwitchSettingTwo(fieldId)
            2 -> return onModelChangeModel(fieldId)
            3 -> return onModelChangeSeekbarSetting(fieldId)
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are copied and cleared under the lock, so changes that arrive during binding
        // mark the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = this.mModel
        var brightnessLevel = 0
        var sliderTitle: String? = null
        var modeIsNotOff = false
        var modeIsNotManual = false
        var modeIsManual = false
        var modeIsOff = false
        // 0x34 combines the settings field (0x4), the view model (0x10) and a full rebind (0x20).
        val modelDirtyFlags = dirtyFlags and 0x34L
        if (modelDirtyFlags != 0L) {
            val settings = model?.settings
            // settings is registered again on every model pass as local field 2, so later value
            // changes reach onModelChangeModel.
            updateRegistration(2, settings)
            val baseModelGet = settings?.get()
            val baseModelStatusLED = baseModelGet?.delhiStatusLED
            var baseModelStatusLEDMode: DelhiStatusLEDMode? = null
            var modelStatusLEDBrightness = 0
            // Without a status LED value, the mode stays null and the brightness stays 0. Both "is
            // not" flags come out true and both "is" flags false, so both switches show unchecked
            // and enabled, and the slider is disabled.
            if (baseModelStatusLED != null) {
                baseModelStatusLEDMode = baseModelStatusLED.mode
                modelStatusLEDBrightness = baseModelStatusLED.brightness
            }
            modeIsNotOff = baseModelStatusLEDMode != DelhiStatusLEDMode.OFF
            modeIsNotManual = baseModelStatusLEDMode != DelhiStatusLEDMode.MANUAL
            modeIsManual = baseModelStatusLEDMode == DelhiStatusLEDMode.MANUAL
            modeIsOff = baseModelStatusLEDMode == DelhiStatusLEDMode.OFF
            // This is integer division, so a stored brightness of 550 gives level 5 and a slider
            // title ending in " (5)".
            brightnessLevel = modelStatusLEDBrightness / 100
            sliderTitle = this.root.getResources().getString(R.string.delhi_generalsettings_statusled_slider_title) + " (" + brightnessLevel.toString() + ")"
        }
        if (modelDirtyFlags != 0L) {
            // A set mode disables its own switch. In MANUAL, the manual switch is checked and
            // disabled, the off switch is unchecked and enabled, and the slider is enabled. In
            // OFF, the off switch is checked and disabled, and the slider is disabled.
            this.seekbarSetting.setMinValue(brightnessLevel)
            this.seekbarSetting.setEnabled(modeIsManual)
            this.seekbarSetting.setText(sliderTitle)
            this.switchSettingOne.setChecked(modeIsManual)
            this.switchSettingOne.setEnabled(modeIsNotManual)
            this.switchSettingTwo.setChecked(modeIsOff)
            this.switchSettingTwo.setEnabled(modeIsNotOff)
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            // The range, the listeners and the labels are set only on a full rebind. The bounds of
            // 0 to 10 with step 1 limit the progress that the seekbar callbacks turn into
            // brightness.
            this.seekbarSetting.setMaxValue(10)
            this.seekbarSetting.setStepValue(1)
            this.seekbarSetting.setProgressValue(10)
            this.seekbarSetting.setProgressChangedListener(mCallback46)
            this.seekbarSetting.setStopTrackingListener(mCallback45)
            this.switchSettingOne.setLabel(this.root.resources.getString(2132018113))
            this.switchSettingOne.setCheckedChangeListener(mCallback47)
            this.switchSettingTwo.setLabel(this.root.resources.getString(2132018114))
            this.switchSettingTwo.setCheckedChangeListener(mCallback49)
        }
        // The children run after every variable for this pass has been handed to them.
        executeBindingsOn(switchSettingTwo)
        executeBindingsOn(switchSettingOne)
        executeBindingsOn(seekbarSetting)
    }

    // Listener Stub Implementations
    public override fun onTrackingStopped(position: Int, seekBar: SeekBar?) {
        // This runs when the user releases the slider and needs both a model and the SeekBar.
        // Progress 4 becomes brightness (4 + 1) * 100 = 500, sent to updateModel2 in a copy of the
        // current settings where only the LED brightness changes. With no current settings, null
        // is sent.
        val viewModel = mModel
        if (viewModel != null && seekBar != null) {
            val seekBarProgress = seekBar.progress
            val current = viewModel.settings.getFieldValue()
            viewModel.updateModel2(current?.copy(delhiStatusLED = current.delhiStatusLED.copy(brightness = (seekBarProgress + 1) * 100)))
        }
    }

    public override fun onProgress(position: Int, progress: Int) {
        // This is called during a drag and writes the same (progress + 1) * 100 brightness into
        // settings directly, not through updateModel2. Because settings is registered as local
        // field 2, this marks 0x4, and the next pass refreshes the title. For example, progress 2
        // stores 300 and shows level 3.
        val viewModel = mModel
        if (viewModel != null) {
            val current = viewModel.settings.getFieldValue()
            val updated = current?.copy(delhiStatusLED = current.delhiStatusLED.copy(brightness = (progress + 1) * 100))
            viewModel.settings.set(updated)
        }
    }

    public override fun onItemChecked(position: Int, checked: Boolean) {
        // Position matches the callback id: 1 is mCallback49 on the off switch, and 2 is
        // mCallback47 on the manual switch. Both checked and unchecked states are forwarded, and
        // any other position is ignored.
        when(position) {
            1 -> {
                val viewModel = mModel
                val caseSwitchSettingTwoOnModeOff = DelhiStatusLEDMode.OFF
                if (viewModel != null) {
                    viewModel.setStatusLedMode(caseSwitchSettingTwoOnModeOff, checked)
                }
            }
            2 -> {
                val viewModel = mModel
                val caseSwitchSettingOneOnModeManual = DelhiStatusLEDMode.MANUAL
                if (viewModel != null) {
                    viewModel.setStatusLedMode(caseSwitchSettingOneOnModeManual, checked)
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        init {
            sIncludes = ViewDataBinding.IncludedLayouts(4)
            // Slots 1 and 2 take the two switch includes and slot 3 takes the seekbar, all under
            // the root at index 0, matching the bindings indices cast in the constructor.
            sIncludes.setIncludes(0
                , arrayOf("delhi_setting_switch", "delhi_setting_switch", "delhi_setting_seekbar")
                , intArrayOf(1, 2, 3)
                , intArrayOf(R.layout.delhi_setting_switch, R.layout.delhi_setting_switch, R.layout.delhi_setting_seekbar))
        }
    }
}
