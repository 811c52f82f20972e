/*
 * Binds the Victory device settings screen to a CPVictoryDeviceSettingsViewModel and routes its
 * row clicks to a CPVictoryDeviceSettingsHandler. Setters, onFieldChange and invalidateAll only
 * set bits in dirtyFlags under the object's lock and request a rebind. executeBindings later takes
 * those bits, reads the matching observables, re-registers for their changes and writes only the
 * views they affect. Each observable has a fixed local id from 0 to 8 that is shared by
 * updateRegistration, onFieldChange and its dirty bit. The two included dotted separators are
 * bound, invalidated and checked for pending work together with this binding.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.binding.setNumberSuffixText
import de.melledor.spo.hunting.connectivity.binding.setOnStartTrackingTouchListenerUpdateProgressAfterActionUp
import de.melledor.spo.hunting.connectivity.binding.setVictoryResultText
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductTargetModeRes
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductUnitsInDeviceRes
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryUserConfigurationsModel
import de.melledor.spo.hunting.connectivity.models.victory.enums.VictoryButtonOrientationRes
import de.melledor.spo.hunting.connectivity.models.victory.enums.VictoryDisplayResult
import de.melledor.spo.hunting.connectivity.viewHandlers.victory.CPVictoryDeviceSettingsHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.settings.CPVictoryDeviceSettingsViewModel
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric
import de.melledor.spo.hunting.shared.views.TintableImageView

/**
 * Implements OnClickListener.Listener so that every clickable row funnels its clicks, tagged with
 * a source id, into onCallbackClick.
 */
open class FragmentConnectedProductsVictoryMenuSettingsBindingImpl : FragmentConnectedProductsVictoryMenuSettingsBinding,
    OnClickListener.Listener {
    final override fun executeBindings() {
        val dirtyFlags: Long
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being written sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        var targetModeJavaLangObjectNull: ConnectedProductTargetModeRes? = null
        var buttonOrientationJavaLangObjectNull: VictoryButtonOrientationRes? = null
        var javaLangStringTextViewAndroidStringInformationLevelValueMint: String? = null
        var userConfigurationsJavaLangObjectNull: VictoryUserConfigurationsModel? = null
        var unitsInDeviceJavaLangObjectNull: ConnectedProductUnitsInDeviceRes? = null
        // Starts at 0, but becomes null when the 0xa09 block runs and the view model or its
        // firstIntegerSetting is null.
        var firstIntegerSettingInt0: Int? = 0
        var localSettingsViewModel = mSettingsViewModel
        var bindableNumericValue: BindableNumeric? = null
        var saveEnabledObservable: ObservableField<Boolean>? = null
        var saveEnabledValue: Boolean? = null
        var firstIntegerSettingValue = 0
        var javaLangStringFirmwareVersionNumericValue: String? = null
        var configurationViewModelSecondIntegerSettingJavaLangObjectNull: Int? = null
        // 0xbff covers every bit except 0x400. A handler change alone reads nothing here, because
        // onCallbackClick looks up mSettingsHandler only when a click happens.
        if (dirtyFlags and 0xbffL != 0L) {
            // 0xa09 is firmwareVersion (0x1), firstIntegerSetting (0x8), a new view model (0x200)
            // or the initial bind (0x800). Every block mask includes 0x200 and 0x800, so swapping
            // the view model or invalidating refreshes all sections.
            if (dirtyFlags and 0xa09L != 0L) {
                var firmwareVersion: ObservableField<String>? = null
                var firstIntegerSetting: ObservableField<Int?>? = null
                if (localSettingsViewModel != null) {
                    firmwareVersion = localSettingsViewModel.firmwareVersion
                    firstIntegerSetting = localSettingsViewModel.firstIntegerSetting
                }
                // Passing the current observable, or null, under a fixed id moves this binding's
                // listener to that object. Later changes then arrive in onFieldChange with the
                // same id, 0 here and 3 on the next line.
                updateRegistration(0, firmwareVersion)
                updateRegistration(3, firstIntegerSetting)

                javaLangStringFirmwareVersionNumericValue = firmwareVersion?.get()
                firstIntegerSettingInt0 = firstIntegerSetting?.get()
            }
            if (dirtyFlags and 0xa06L != 0L) {
                var saveEnabled: ObservableField<Boolean>? = null
                var bindableNumeric: BindableNumeric? = null
                if (localSettingsViewModel != null) {
                    saveEnabled = localSettingsViewModel.saveEnabled
                    bindableNumeric = localSettingsViewModel.bindableNumeric
                }
                updateRegistration(1, saveEnabled)
                updateRegistration(2, bindableNumeric)

                if (dirtyFlags and 0xa02L != 0L) {
                    saveEnabledValue = saveEnabled?.get()
                }
                if (dirtyFlags and 0xa04L != 0L) {
                    // The shown level is one higher than the stored value. For example, an
                    // intValue of 3 gives "(4)", and a missing bindableNumeric gives 0 + 1 = 1.
                    firstIntegerSettingValue =
                        (bindableNumeric?.intValue ?: 0) + 1
                    javaLangStringTextViewAndroidStringInformationLevelValueMint =
                        "${textView.resources.getString(R.string.android_string_connectedProductsVictoryAndroidIlluminationLevelOption)} (${firstIntegerSettingValue})"
                }
                // The observables themselves are kept, not just their values, because the seek bar
                // adapter below receives them.
                saveEnabledObservable = saveEnabled
                bindableNumericValue = bindableNumeric
            }
            if (dirtyFlags and 0xa10L != 0L) {
                // Reads unitsInDevice from the view model twice, and both reads are null-safe, so
                // a null view model unregisters id 4 and passes null to the text adapter.
                updateRegistration(4, localSettingsViewModel?.unitsInDevice)
                unitsInDeviceJavaLangObjectNull =
                    localSettingsViewModel?.unitsInDevice?.get()
            }
            if (dirtyFlags and 0xaa0L != 0L) {
                var userConfigurations: ObservableField<VictoryUserConfigurationsModel?>? = null
                var secondIntegerSetting: ObservableField<Int?>? = null
                if (localSettingsViewModel != null) {
                    userConfigurations = localSettingsViewModel.userConfigurations
                    secondIntegerSetting = localSettingsViewModel.secondIntegerSetting
                }
                updateRegistration(5, userConfigurations)
                updateRegistration(7, secondIntegerSetting)

                // Either value may stay null. The title logic below handles a null second setting
                // by skipping the update and a null configuration by passing three nulls.
                if (userConfigurations != null) {
                    userConfigurationsJavaLangObjectNull = userConfigurations.get()
                }
                if (secondIntegerSetting != null) {
                    configurationViewModelSecondIntegerSettingJavaLangObjectNull =
                        secondIntegerSetting.get()
                }
            }
            if (dirtyFlags and 0xa40L != 0L) {
                var targetMode: ObservableField<ConnectedProductTargetModeRes>? = null
                if (localSettingsViewModel != null) {
                    targetMode = localSettingsViewModel.targetMode
                }
                updateRegistration(6, targetMode)

                targetModeJavaLangObjectNull = targetMode?.get()
            }
            if (dirtyFlags and 0xb00L != 0L) {
                var buttonOrientation: ObservableField<VictoryButtonOrientationRes>? = null
                if (localSettingsViewModel != null) {
                    buttonOrientation = localSettingsViewModel.buttonOrientation
                }
                updateRegistration(8, buttonOrientation)

                buttonOrientationJavaLangObjectNull = buttonOrientation?.get()
            }
        }

        // Bounds 0 to 10, enabled. The adapter also receives the live saveEnabled and
        // bindableNumeric observables.
        if (dirtyFlags and 0xa06 != 0L) {
            seekBar.apply {
                val max = 10.0
                val min = 0.0
                val enabled = true
                // The range ends at max (the adapter's scale factor) and starts at min (its offset);
                // the adapter moves in steps of 1 itself.
                setOnStartTrackingTouchListenerUpdateProgressAfterActionUp(
                    this, bindableNumericValue, BindableNumeric().apply { setValue(min) },
                    BindableNumeric().apply { setValue(max) }, BindableNumeric().apply { setValue(max) },
                    ObservableBoolean(enabled), saveEnabledObservable, 2131427527
                )
            }
        }

        // Uses 0xa04 rather than 0xa06, so a saveEnabled change alone leaves the label text
        // untouched.
        if (dirtyFlags and 0xa04 != 0L) {
            TextViewBindingAdapter.setText(
                textView,
                javaLangStringTextViewAndroidStringInformationLevelValueMint
            )
        }
        // Click listeners are attached only on the initial bind, bit 0x800. They are created once
        // in the constructor and never depend on view model state.
        if (dirtyFlags and 0x800 != 0L) {
            iconView.setOnClickListener(targetModeClickListener)
            titleView.setOnClickListener(orientationClickListener)
            valueView.setOnClickListener(valueClickListener)
            unitsView.setOnClickListener(rangeClickListener)
            targetModeView.setOnClickListener(titleClickListener)
            rangeView.setOnClickListener(numericClickListener)
            orientationView.setOnClickListener(indexClickListener)
            levelView.setOnClickListener(levelClickListener)
        }
        if (dirtyFlags and 0xaa0 != 0L) {
            titleView.apply {
                // With no second setting, the title keeps whatever text it already had.
                if (configurationViewModelSecondIntegerSettingJavaLangObjectNull == null) {
                    return@apply
                }
                // Values below 7 show a range result shifted by one. For example, a setting of 2
                // looks up VictoryDisplayResult.valueOf(3). Values of 7 and above show the three
                // settings from the user configuration instead.
                if (configurationViewModelSecondIntegerSettingJavaLangObjectNull < 7) {
                    val setting1 = VictoryDisplayResult.Range
                    val setting2 =
                        VictoryDisplayResult.Companion.valueOf(configurationViewModelSecondIntegerSettingJavaLangObjectNull + 1)
                    setVictoryResultText(this, setting1, setting2, null)
                } else {
                    val userConfigurations = userConfigurationsJavaLangObjectNull
                    val setting1 = userConfigurations?.setting1
                    val setting2 = userConfigurations?.setting2
                    val setting3 = userConfigurations?.setting3
                    setVictoryResultText(this, setting1, setting2, setting3)
                }
            }
        }
        if (dirtyFlags and 0xa10 != 0L) {
            // Each of the three string-resource rows is guarded by its own bit, so a change to one
            // enum redraws only that row.
            BindableAdapter.bindStringResText(unitsView, unitsInDeviceJavaLangObjectNull)
        }
        if (dirtyFlags and 0xa40 != 0L) {
            BindableAdapter.bindStringResText(targetModeView, targetModeJavaLangObjectNull)
        }
        if (dirtyFlags and 0xb00 != 0L) {
            BindableAdapter.bindStringResText(orientationView, buttonOrientationJavaLangObjectNull)
        }
        if (dirtyFlags and 0xa09 != 0L) {
            levelView.apply {
                val string = levelView.resources.getString(R.string.android_string_connectedProductsVictoryAndroidIlluminationLevelTitle)
                val prefix = 1
                val value = firstIntegerSettingInt0
                // A non-empty firmwareVersion string is shown verbatim. When it is null or empty,
                // the row shows the title with the first integer setting appended, using a prefix
                // of 1.
                if (javaLangStringFirmwareVersionNumericValue != null && javaLangStringFirmwareVersionNumericValue.isNotEmpty()) {
                    text = javaLangStringFirmwareVersionNumericValue
                } else {
                    setNumberSuffixText(this, string, value, prefix)
                }
            }
        }
        // Included separator bindings are flushed after this binding's own views. Both must be
        // present, or the non-null assertion throws.
        executeBindingsOn(separatorBottom!!)
        executeBindingsOn(separatorTop!!)
    }

    /**
     * localFieldId is the id given to updateRegistration. A change counts only when fieldId is
     * BR._all, meaning the whole observable changed. Returning false tells the framework that no
     * rebind is needed.
     */
    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // Id 0 (firmwareVersion) is handled inline. The other ids delegate to a helper
                // that sets the matching bit in the same way.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                return onChangeConfigurationViewModelSaveEnabled(fieldId)
            }
            2 -> {
                return onChangeConfigurationViewModelBindableNumeric(fieldId)
            }
            3 -> {
                return onChangeObservableFirstIntegerSetting(fieldId)
            }
            4 -> {
                return onChangeObservableUnitsInDevice(fieldId)
            }
            5 -> {
                return onChangeObservableUserConfigurations(fieldId)
            }
            6 -> {
                return onChangeObservableTargetMode(fieldId)
            }
            7 -> {
                return onChangeObservableSecondIntegerSetting(fieldId)
            }
            8 -> {
                return onChangeObservableButtonOrientation(fieldId)
            }
        }
        return false
    }

    /**
     * Only variable ids 101 (settings view model) and 42 (settings handler) belong to this layout.
     * Any other id returns false so the caller knows it was not accepted. The cast throws if a
     * value of the wrong type is passed.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            101 -> setSettingsViewModel(variable as CPVictoryDeviceSettingsViewModel?)
            42 -> setSettingsHandler(variable as CPVictoryDeviceSettingsHandler?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Marks 0x400 and requests a rebind. No view depends on this bit, because clicks read the
     * handler when they happen.
     */
    final override fun setSettingsHandler(SettingsHandler: CPVictoryDeviceSettingsHandler?) {
        this.mSettingsHandler = SettingsHandler
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
        }
        notifyPropertyChanged(42)
        requestRebind()
    }

    /**
     * Marks 0x200, which every section mask contains, so all observables are re-read and
     * re-registered against the new view model, or unregistered if it is null.
     */
    final override fun setSettingsViewModel(SettingsViewModel: CPVictoryDeviceSettingsViewModel?) {
        this.mSettingsViewModel = SettingsViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        notifyPropertyChanged(101)
        requestRebind()
    }

    /**
     * Pending work counts if this binding has any dirty bit, or if either included separator still
     * has work of its own.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (separatorBottom!!.hasPendingBindings()) {
            return true
        }
        if (separatorTop!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces all bits with just 0x800 instead of OR-ing it in. Every section mask contains
     * 0x800, so this alone forces a full rebind, including attaching the click listeners.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x800L
        }
        separatorBottom!!.invalidateAll()
        separatorTop!!.invalidateAll()
        requestRebind()
    }

    /**
     * The helpers below differ only in the bit they set, which must match the mask tests in
     * executeBindings: 0x2, 0x4, 0x10, 0x8, 0x80, 0x20, 0x40 and 0x100.
     */
    fun onChangeConfigurationViewModelSaveEnabled(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeConfigurationViewModelBindableNumeric(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onChangeObservableUnitsInDevice(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangeObservableFirstIntegerSetting(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onChangeObservableSecondIntegerSetting(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    fun onChangeObservableUserConfigurations(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    fun onChangeObservableTargetMode(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    fun onChangeObservableButtonOrientation(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    // listener Methods
    final override fun onCallbackClick(sourceId: Int) {
        // sourceId is the id each OnClickListener was built with in the constructor. When no
        // handler is set, the click is ignored.
        var javaLangObjectNull: CPVictoryDeviceSettingsHandler? = null
        when (sourceId) {
            // Ids 3, 1, 5 and 8 call the time, ethernet, button orientation and password actions
            // on the handler.
            3 -> {
                javaLangObjectNull = this.mSettingsHandler
                if (javaLangObjectNull != null) {
                    javaLangObjectNull.onTimeSettings()
                }
            }
            1 -> {
                javaLangObjectNull = this.mSettingsHandler
                if (javaLangObjectNull != null) {
                    javaLangObjectNull.onEditEthernet()
                }
            }
            5 -> {
                javaLangObjectNull = this.mSettingsHandler
                if (javaLangObjectNull != null) {
                    javaLangObjectNull.onButtonOrientationClick()
                }
            }
            8 -> {
                javaLangObjectNull = this.mSettingsHandler
                if (javaLangObjectNull != null) {
                    javaLangObjectNull.onPasswordSettings()
                }
            }
            // Ids 6, 4, 2 and 7 call the info, range, units and help actions on the handler.
            6 -> {
                javaLangObjectNull = this.mSettingsHandler
                if (javaLangObjectNull != null) {
                    javaLangObjectNull.onShowInfo()
                }
            }
            4 -> {
                javaLangObjectNull = this.mSettingsHandler
                if (javaLangObjectNull != null) {
                    javaLangObjectNull.onRangeClick()
                }
            }
            2 -> {
                javaLangObjectNull = this.mSettingsHandler
                if (javaLangObjectNull != null) {
                    javaLangObjectNull.onUnitsClick()
                }
            }
            7 -> {
                javaLangObjectNull = this.mSettingsHandler
                if (javaLangObjectNull != null) {
                    javaLangObjectNull.onShowHelp()
                }
            }
        }
    }

    /**
     * Describes the layout's shape for ViewDataBinding.mapBindings, which fills a 16-slot array
     * that the constructor indexes.
     */
    private companion object {
        val includedLayouts: ViewDataBinding.IncludedLayouts
        val viewsWithIds: SparseIntArray
        init {
            // The containers in slots 8 and 12 each include the separator_dotted layout. Their
            // bindings land in slots 13 and 14, which become separatorBottom and separatorTop.
            includedLayouts = ViewDataBinding.IncludedLayouts(16)
                 .also { it.setIncludes(8, arrayOf("separator_dotted"), intArrayOf(13), intArrayOf(R.layout.separator_dotted)) }
                 .also { it.setIncludes(12, arrayOf("separator_dotted"), intArrayOf(14), intArrayOf(R.layout.separator_dotted)) }
            // The inner scroll view is located by its resource id rather than a binding tag and is
            // placed in slot 15.
            viewsWithIds = SparseIntArray()
                 .also { it.put(R.id.scrollViewInner, 15) }
        }
    }

    // Dirty flags: 0x1 firmwareVersion, 0x2 saveEnabled, 0x4 bindableNumeric, 0x8 firstIntegerSetting,
    // 0x10 unitsInDevice, 0x20 userConfigurations, 0x40 targetMode, 0x80 secondIntegerSetting,
    // 0x100 buttonOrientation, 0x200 settingsViewModel, 0x400 settingsHandler, 0x800 initial binding
    var dirtyFlags: Long

    /**
     * Views taken from the mapped bindings array in the constructor. Each has a click listener
     * attached on the initial bind, and several also receive bound text.
     */
    val iconView: TintableImageView
    val titleView: TextView
    val valueView: TextView
    val unitsView: TextView
    val targetModeView: TextView
    val rangeView: TextView
    val orientationView: TextView
    val levelView: TextView

    /**
     * Child bindings for the included separators. They are registered with setContainedBinding so
     * they follow this binding's lifecycle.
     */
    val separatorBottom: SeparatorDottedBinding?
    val separatorTop: SeparatorDottedBinding?

    val valueClickListener: OnClickListener?
    val numericClickListener: OnClickListener?
    val indexClickListener: OnClickListener?
    val targetModeClickListener: OnClickListener?
    val rangeClickListener: OnClickListener?
    val levelClickListener: OnClickListener?
    val titleClickListener: OnClickListener?
    val orientationClickListener: OnClickListener?
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds)
    )
    /**
     * Slots 3, 2 and 0 hold the seek bar, the level label and the root scroll view that the base
     * class keeps.
     */
    private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
    ) : super(bindingComponent, root, bindings[3] as SeekBar, bindings[2] as TextView, bindings[0] as ScrollView ) {

        // All bits are set first. invalidateAll at the end then narrows them to 0x800 for the
        // first full bind.
        this.dirtyFlags = -1L

        // Each bound view's tag is cleared after mapping, because the layout tags are needed only
        // for mapBindings to locate the views.
        this.seekBar.tag = null
        this.textView.tag = null
        this.iconView = bindings[1] as TintableImageView
        this.iconView.tag = null
        this.titleView = bindings[10] as TextView
        this.titleView.tag = null
        this.valueView = bindings[11] as TextView
        this.valueView.tag = null
        (bindings[12] as FrameLayout).tag = null

        // The included layout is cast as nullable and registered as a contained binding, so its
        // invalidation and pending state are tracked by this binding.
        this.separatorTop = bindings[14].let {
            val binding = it as SeparatorDottedBinding?
            setContainedBinding(binding)
            binding
        }
        this.unitsView = bindings[4] as TextView
        this.unitsView.tag = null
        this.targetModeView = bindings[5] as TextView
        this.targetModeView.tag = null
        this.rangeView = bindings[6] as TextView
        this.rangeView.tag = null
        this.orientationView = bindings[7] as TextView
        this.orientationView.tag = null
        (bindings[8] as FrameLayout).tag = null

        this.separatorBottom = bindings[13].let {
            val binding = it as SeparatorDottedBinding?
            setContainedBinding(binding)
            binding
        }
        this.levelView = bindings[9] as TextView
        this.levelView.tag = null

        this.scrollView.tag = null

        // These source ids must match the cases in onCallbackClick. Each listener holds this
        // binding and reports its id back on every click.
        valueClickListener = OnClickListener(this, 8)
        numericClickListener = OnClickListener(this, 4)
        indexClickListener = OnClickListener(this, 5)
        targetModeClickListener = OnClickListener(this, 1)
        levelClickListener = OnClickListener(this, 6)
        rangeClickListener = OnClickListener(this, 2)
        orientationClickListener = OnClickListener(this, 7)
        titleClickListener = OnClickListener(this, 3)

        // Stores this binding on the root view under the data-binding tag, so the binding can be
        // found from the view. invalidateAll then schedules the first full bind.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
