/*
 * Binds a display-settings screen to a handler and a view model; the screen has nine labelled
 * switches, dotted separators between them and a clickable icon. Setting a variable or receiving
 * an observed change ORs bits into mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those flags. When bit 17, 20 or 21 is set, it re-reads the view model's
 * settings and shows each OSD visibility flag on one switch. A toggled switch reaches
 * onItemChecked through a callback with a fixed id, which saves a copy of the settings with one
 * flag changed. The callback ids, switch fields and OSD fields used in onItemChecked and
 * executeBindings must stay aligned.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiOSDElementsVisibility
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiDisplaySettingsHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiDisplaySettingsViewModel
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener
import de.melledor.spo.hunting.generated.callback.OnClickListener

/** Data Binding class FragmentConnectedProductsDelhiDisplaySettingsBindingImpl. */
public class FragmentConnectedProductsDelhiDisplaySettingsBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    os: Array<Any?>,
) :
    FragmentConnectedProductsDelhiDisplaySettingsBinding(
        component,
        view,
        os[3] as DelhiSettingSwitchBinding?,
        os[4] as SeparatorDottedBinding?,
        os[5] as DelhiSettingSwitchBinding?,
        os[6] as SeparatorDottedBinding?,
        os[19] as DelhiSettingSwitchBinding?,
        os[20] as SeparatorDottedBinding?,
        os[9] as DelhiSettingSwitchBinding?,
        os[10] as SeparatorDottedBinding?,
        os[11] as DelhiSettingSwitchBinding?,
        os[12] as SeparatorDottedBinding?,
        os[13] as DelhiSettingSwitchBinding?,
        os[14] as SeparatorDottedBinding?,
        os[15] as DelhiSettingSwitchBinding?,
        os[16] as SeparatorDottedBinding?,
        os[17] as DelhiSettingSwitchBinding?,
        os[18] as SeparatorDottedBinding?,
        os[7] as DelhiSettingSwitchBinding?,
        os[8] as SeparatorDottedBinding?,
        os[2] as ImageView?),
    OnCheckedChangeListener.Listener,
    OnClickListener.Listener {

    /**
     * Inflation entry point: mapBindings walks the view tree into a 22-slot array using
     * includedLayouts and viewIdIndexes. The private constructor then casts slots 2 to 20 into the
     * icon and included bindings of the base class, and slots 0 and 1 hold the scroll view and
     * constraint layout.
     */
    public constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(view, bindingComponent, mapBindings(bindingComponent, view, 22, includedLayouts, viewIdIndexes))

    /**
     * Dispatches a change from a registered observable by its local field N; for fieldId 0 each
     * branch ORs bit 1 shl N into mDirtyFlags and returns true, for example field 17 gives
     * 0x20000. Returning true lets the base class schedule a rebind, and unknown local ids return
     * false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            LOCAL_FIELD_17 -> onSetting17Changed(fieldId)
            LOCAL_FIELD_14 -> onSetting14Changed(fieldId)
            LOCAL_FIELD_12 -> onSetting12Changed(fieldId)
            LOCAL_FIELD_10 -> onSetting10Changed(fieldId)
            LOCAL_FIELD_15 -> onSetting15Changed(fieldId)
            LOCAL_FIELD_18 -> onSetting18Changed(fieldId)
            LOCAL_FIELD_4 -> onSetting4Changed(fieldId)
            LOCAL_FIELD_6 -> onSetting6Changed(fieldId)
            LOCAL_FIELD_2 -> onSetting2Changed(fieldId)
            LOCAL_FIELD_7 -> onSetting7Changed(fieldId)
            LOCAL_FIELD_1 -> onSetting1Changed(fieldId)
            LOCAL_FIELD_5 -> onSetting5Changed(fieldId)
            LOCAL_FIELD_9 -> onSetting9Changed(fieldId)
            LOCAL_FIELD_8 -> onSetting8Changed(fieldId)
            LOCAL_FIELD_3 -> onSetting3Changed(fieldId)
            // Field 0 is handled inline rather than by a helper but follows the same rule: bit
            // 0x1, and only for fieldId 0.
            LOCAL_FIELD_0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            LOCAL_FIELD_11 -> onSetting11Changed(fieldId)
            LOCAL_FIELD_13 -> onSetting13Changed(fieldId)
            LOCAL_FIELD_16 -> onSetting16Changed(fieldId)
            else -> false
        }
    }

    /**
     * Sets the handler (variable id 42) or the view model (variable id 153).
     *
     * @param variableId The id of the variable to set.
     * @param variable The variable to set or `null`.
     * @return `true` if the variable was set, else `false`.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // The as-casts throw ClassCastException if a non-null value of another type arrives
            // under id 42 or 153.
            42 -> setHandler(variable as CPDelhiDisplaySettingsHandler?)
            153 -> setViewModel(variable as CPDelhiDisplaySettingsViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }


    /**
     * Stores the handler and sets bit 0x80000; executeBindings tests no handler bit because the
     * handler is read only when the icon is clicked, so swapping it changes no view.
     */
    override fun setHandler(handler: CPDelhiDisplaySettingsHandler?) {
        this.mHandler = handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80000L
        }
        notifyPropertyChanged(42)
        super.requestRebind()
    }

    /**
     * Stores the view model and sets bit 0x100000, which is inside the 0x320000 mask of
     * executeBindings. The next pass therefore reads settings from the new model and moves the
     * local field 17 registration to them; a null model shows every switch as unchecked.
     */
    override fun setViewModel(viewModel: CPDelhiDisplaySettingsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100000L
        }
        notifyPropertyChanged(153)
        super.requestRebind()
    }

    /**
     * viewId is ignored, so any click callback (here only mCallback15 on the icon) calls
     * onDisplaySettingsChanged, and nothing happens while no handler is set.
     */
    override fun onCallbackClick(viewId: Int) {
        val handler = this.mHandler
        if (handler != null) {
            handler.onDisplaySettingsChanged()
        }
    }

    /**
     * Receives switch toggles, where viewId is the id given to that switch's callback in init.
     * Each case copies the current settings and their osdElementsVisibility with one flag replaced
     * by isChecked and passes the result to saveSettings. Example: ninthSwitch holds mCallback18
     * (id 4), so turning it on saves zoomLevel = true with the other flags unchanged. Toggles are
     * dropped while no view model is set; if getFieldValue() yields null, the safe call passes
     * null.
     */
    override fun onItemChecked(viewId: Int, isChecked: Boolean) {
        when (viewId) {
            // Id 2 is mCallback16 on firstSwitch, which executeBindings checks from batteryLevel.
            2 -> {
                val vm = mViewModel
                if (vm != null) {
                    vm.saveSettings(vm.settings.getFieldValue()?.let { it.copy(osdElementsVisibility = it.osdElementsVisibility.copy(batteryLevel = isChecked)) })
                }
            }
            // Id 3 is mCallback17 on secondSwitch, shown from connectivityStatus.
            3 -> {
                val vm = mViewModel
                if (vm != null) {
                    vm.saveSettings(vm.settings.getFieldValue()?.let { it.copy(osdElementsVisibility = it.osdElementsVisibility.copy(connectivityStatus = isChecked)) })
                }
            }
            // Id 4 is mCallback18 on ninthSwitch, shown from zoomLevel.
            4 -> {
                val vm = mViewModel
                if (vm != null) {
                    vm.saveSettings(vm.settings.getFieldValue()?.let { it.copy(osdElementsVisibility = it.osdElementsVisibility.copy(zoomLevel = isChecked)) })
                }
            }
            // Id 5 is mCallback19 on fourthSwitch, shown from imageOptimization.
            5 -> {
                val vm = mViewModel
                if (vm != null) {
                    vm.saveSettings(vm.settings.getFieldValue()?.let { it.copy(osdElementsVisibility = it.osdElementsVisibility.copy(imageOptimization = isChecked)) })
                }
            }
            // Id 6 is mCallback20 on fifthSwitch, shown from nucMode.
            6 -> {
                val vm = mViewModel
                if (vm != null) {
                    vm.saveSettings(vm.settings.getFieldValue()?.let { it.copy(osdElementsVisibility = it.osdElementsVisibility.copy(nucMode = isChecked)) })
                }
            }
            // Id 7 is mCallback23 on sixthSwitch, shown from time.
            7 -> {
                val vm = mViewModel
                if (vm != null) {
                    vm.saveSettings(vm.settings.getFieldValue()?.let { it.copy(osdElementsVisibility = it.osdElementsVisibility.copy(time = isChecked)) })
                }
            }
            // Id 8 is mCallback24 on seventhSwitch, shown from recordingMode.
            8 -> {
                val vm = mViewModel
                if (vm != null) {
                    vm.saveSettings(vm.settings.getFieldValue()?.let { it.copy(osdElementsVisibility = it.osdElementsVisibility.copy(recordingMode = isChecked)) })
                }
            }
            // Id 9 is mCallback21 on eighthSwitch, shown from remainingPhotos.
            9 -> {
                val vm = mViewModel
                if (vm != null) {
                    vm.saveSettings(vm.settings.getFieldValue()?.let { it.copy(osdElementsVisibility = it.osdElementsVisibility.copy(remainingPhotos = isChecked)) })
                }
            }
            // Id 10 is mCallback22 on thirdSwitch, shown from gpsLock.
            10 -> {
                val vm = mViewModel
                if (vm != null) {
                    vm.saveSettings(vm.settings.getFieldValue()?.let { it.copy(osdElementsVisibility = it.osdElementsVisibility.copy(gpsLock = isChecked)) })
                }
            }
        }
    }

    /**
     * Applies the pending changes of the bound variables to the views.
     */
    public override fun executeBindings() {
        // The flags are read and zeroed under one lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        var osdElementsVisibility: DelhiOSDElementsVisibility? = null
        // 0x320000 combines bit 17 (settings observable changed), bit 20 (view model replaced) and
        // bit 21 (invalidateAll). Example: after setViewModel alone the flags are 0x100000, and
        // 0x100000 and 0x320000 is nonzero, so settings are read again. updateRegistration(17,
        // settings) makes later changes of settings arrive as local field 17, and passing null
        // drops the earlier registration.
        if ((dirtyFlags and 0x320000L) != 0L) {
            val settings = viewModel?.settings
            updateRegistration(17, settings)
            osdElementsVisibility = settings?.get()?.osdElementsVisibility
        }
        // osdElementsVisibility stays null if the mask did not match, or if there is no view
        // model, no settings or no value. In those cases every flag below falls back to false.
        val timeBoolean = osdElementsVisibility?.time ?: false
        val zoomLevelBoolean = osdElementsVisibility?.zoomLevel ?: false
        val remainingPhotosBoolean = osdElementsVisibility?.remainingPhotos ?: false
        val nucModeBoolean = osdElementsVisibility?.nucMode ?: false
        val imageOptimizationBoolean = osdElementsVisibility?.imageOptimization ?: false
        val gpsLockBoolean = osdElementsVisibility?.gpsLock ?: false
        val connectivityStatusBoolean = osdElementsVisibility?.connectivityStatus ?: false
        val recordingModeBoolean = osdElementsVisibility?.recordingMode ?: false
        val batteryLevelBoolean = osdElementsVisibility?.batteryLevel ?: false
        // Bit 21 is set only by invalidateAll, including the call at the end of init. So the
        // string-resource labels, the enabled state, the switch listeners and the icon click
        // listener are applied once per full invalidation, not on every settings change.
        if ((dirtyFlags and 0x200000L) != 0L) {
            this.firstSwitch.setLabel(root.resources.getString(2132018055))
            this.firstSwitch.setEnabled(true)
            this.firstSwitch.setCheckedChangeListener(this.mCallback16)

            this.secondSwitch.setLabel(root.resources.getString(2132018056))
            this.secondSwitch.setEnabled(true)
            this.secondSwitch.setCheckedChangeListener(this.mCallback17)

            // thirdSwitch gets id 10 (gpsLock) and ninthSwitch gets id 4 (zoomLevel): each
            // listener id follows the OSD field its switch shows, not the order of the switches.
            this.thirdSwitch.setLabel(root.resources.getString(2132018057))
            this.thirdSwitch.setEnabled(true)
            this.thirdSwitch.setCheckedChangeListener(this.mCallback22)

            this.fourthSwitch.setLabel(root.resources.getString(2132018058))
            this.fourthSwitch.setEnabled(true)
            this.fourthSwitch.setCheckedChangeListener(this.mCallback19)

            this.fifthSwitch.setLabel(root.resources.getString(2132018059))
            this.fifthSwitch.setEnabled(true)
            this.fifthSwitch.setCheckedChangeListener(this.mCallback20)

            this.sixthSwitch.setLabel(root.resources.getString(2132018062))
            this.sixthSwitch.setEnabled(true)
            this.sixthSwitch.setCheckedChangeListener(this.mCallback23)

            this.seventhSwitch.setLabel(root.resources.getString(2132018060))
            this.seventhSwitch.setEnabled(true)
            this.seventhSwitch.setCheckedChangeListener(this.mCallback24)

            this.eighthSwitch.setLabel(root.resources.getString(2132018061))
            this.eighthSwitch.setEnabled(true)
            this.eighthSwitch.setCheckedChangeListener(this.mCallback21)

            this.ninthSwitch.setLabel(root.resources.getString(2132018063))
            this.ninthSwitch.setEnabled(true)
            this.ninthSwitch.setCheckedChangeListener(this.mCallback18)
            this.icon.setOnClickListener(this.mCallback15)
        }
        // Uses the same mask as the read above, so checked states are refreshed exactly when
        // settings were re-read; a pass with only 0x80000 set leaves every switch alone.
        if ((dirtyFlags and 0x320000L) != 0L) {

                this.firstSwitch.setChecked(batteryLevelBoolean)
                this.secondSwitch.setChecked(connectivityStatusBoolean)
                this.thirdSwitch.setChecked(gpsLockBoolean)
                this.fourthSwitch.setChecked(imageOptimizationBoolean)
                this.fifthSwitch.setChecked(nucModeBoolean)
                this.sixthSwitch.setChecked(timeBoolean)
                this.seventhSwitch.setChecked(recordingModeBoolean)
                this.eighthSwitch.setChecked(remainingPhotosBoolean)
                this.ninthSwitch.setChecked(zoomLevelBoolean)
        }
        // The included bindings run after the setters above, so each switch and separator binding
        // applies the values just pushed into it within the same pass.
        executeBindingsOn(this.firstSwitch)
        executeBindingsOn(this.firstSeparator)
        executeBindingsOn(this.secondSwitch)
        executeBindingsOn(this.secondSeparator)
        executeBindingsOn(this.ninthSwitch)
        executeBindingsOn(this.ninthSeparator)
        executeBindingsOn(this.fourthSwitch)
        executeBindingsOn(this.fourthSeparator)
        executeBindingsOn(this.fifthSwitch)
        executeBindingsOn(this.fifthSeparator)
        executeBindingsOn(this.sixthSwitch)
        executeBindingsOn(this.sixthSeparator)
        executeBindingsOn(this.seventhSwitch)
        executeBindingsOn(this.seventhSeparator)
        executeBindingsOn(this.eighthSwitch)
        executeBindingsOn(this.eighthSeparator)
        executeBindingsOn(this.thirdSwitch)
        executeBindingsOn(this.thirdSeparator)
    }
    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Returns `true` if this binding or one of its included bindings has changes that are not yet applied.
     */
    public override fun hasPendingBindings(): Boolean {
        // Checks this binding's flags under the same lock its writers use, then each included
        // binding in turn, returning true at the first one with work left.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.firstSwitch.hasPendingBindings()) {
            return true
        }
        if (this.firstSeparator.hasPendingBindings()) {
            return true
        }
        if (this.secondSwitch.hasPendingBindings()) {
            return true
        }
        if (this.secondSeparator.hasPendingBindings()) {
            return true
        }
        if (this.ninthSwitch.hasPendingBindings()) {
            return true
        }
        if (this.ninthSeparator.hasPendingBindings()) {
            return true
        }
        if (this.fourthSwitch.hasPendingBindings()) {
            return true
        }
        if (this.fourthSeparator.hasPendingBindings()) {
            return true
        }
        if (this.fifthSwitch.hasPendingBindings()) {
            return true
        }
        if (this.fifthSeparator.hasPendingBindings()) {
            return true
        }
        if (this.sixthSwitch.hasPendingBindings()) {
            return true
        }
        if (this.sixthSeparator.hasPendingBindings()) {
            return true
        }
        if (this.seventhSwitch.hasPendingBindings()) {
            return true
        }
        if (this.seventhSeparator.hasPendingBindings()) {
            return true
        }
        if (this.eighthSwitch.hasPendingBindings()) {
            return true
        }
        if (this.eighthSeparator.hasPendingBindings()) {
            return true
        }
        if (this.thirdSwitch.hasPendingBindings()) {
            return true
        }
        if (this.thirdSeparator.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Marks all binding expressions of this binding and its included bindings as dirty and requests a rebind.
     */
    public override fun invalidateAll() {
        // Assigns rather than ORs, so other pending bits are replaced by 0x200000, which still
        // passes both masks in executeBindings. Example: flags of 0x20000 become 0x200000, and
        // 0x200000 and 0x320000 is nonzero, so the next pass redoes the setup and refreshes the
        // checked states as well.
        synchronized(this) {
                mDirtyFlags = 0x200000L
        }
        // Each included binding is invalidated as well so it redraws in its own next pass;
        // requestRebind then schedules executeBindings.
        this.firstSwitch.invalidateAll()
        this.firstSeparator.invalidateAll()
        this.secondSwitch.invalidateAll()
        this.secondSeparator.invalidateAll()
        this.ninthSwitch.invalidateAll()
        this.ninthSeparator.invalidateAll()
        this.fourthSwitch.invalidateAll()
        this.fourthSeparator.invalidateAll()
        this.fifthSwitch.invalidateAll()
        this.fifthSeparator.invalidateAll()
        this.sixthSwitch.invalidateAll()
        this.sixthSeparator.invalidateAll()
        this.seventhSwitch.invalidateAll()
        this.seventhSeparator.invalidateAll()
        this.eighthSwitch.invalidateAll()
        this.eighthSeparator.invalidateAll()
        this.thirdSwitch.invalidateAll()
        this.thirdSeparator.invalidateAll()
        super.requestRebind()
    }
    /**
     * Local field 17 is the settings observable registered in executeBindings; its 0x20000 bit
     * lies in the 0x320000 mask, so a fieldId 0 change re-reads settings and updates all nine
     * switches.
     */
    fun onSetting17Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20000L
                }
                return true
            }
        }
        return false
    }
    /**
     * Sets 0x4000 = 1 shl 14 for fieldId 0 only. executeBindings tests no such bit, but the bit
     * keeps hasPendingBindings true until the next pass clears the flags.
     */
    fun onSetting14Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4000L
                }
                return true
            }
        }
        return false
    }
    fun onSetting12Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1000L
                }
                return true
            }
        }
        return false
    }
    /**
     * 0x400 is 1 shl 10; any other fieldId returns false and marks nothing.
     */
    fun onSetting10Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
        }
        return false
    }
    fun onSetting15Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8000L
                }
                return true
            }
        }
        return false
    }
    fun onSetting18Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40000L
                }
                return true
            }
        }
        return false
    }
    /**
     * 0x10 is 1 shl 4, following the same one-bit-per-field rule.
     */
    fun onSetting4Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    fun onSetting6Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }
    fun onSetting2Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    fun onSetting7Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }
    /**
     * 0x2 is 1 shl 1; with field 0 at 0x1, bits 0 to 18 belong to the local fields.
     */
    fun onSetting1Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    fun onSetting5Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    fun onSetting9Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }
    fun onSetting8Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }
    fun onSetting3Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    fun onSetting11Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
        }
        return false
    }
    fun onSetting13Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2000L
                }
                return true
            }
        }
        return false
    }
    /**
     * 0x10000 is 1 shl 16, just below the settings bit 0x20000 of field 17.
     */
    fun onSetting16Changed(localFieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10000L
                }
                return true
            }
        }
        return false
    }
    companion object {
        /**
         * Local field ids for onFieldChange, where id N owns dirty bit 1 shl N. Bits 19 to 21
         * belong to the handler, the view model and invalidateAll, so a new field id must stay
         * below 19.
         */
        private val LOCAL_FIELD_0 = 0
        private val LOCAL_FIELD_1 = 1
        private val LOCAL_FIELD_2 = 2
        private val LOCAL_FIELD_3 = 3
        private val LOCAL_FIELD_4 = 4
        private val LOCAL_FIELD_5 = 5
        private val LOCAL_FIELD_6 = 6
        private val LOCAL_FIELD_7 = 7
        private val LOCAL_FIELD_8 = 8
        private val LOCAL_FIELD_9 = 9
        private val LOCAL_FIELD_10 = 10
        private val LOCAL_FIELD_11 = 11
        private val LOCAL_FIELD_12 = 12
        private val LOCAL_FIELD_13 = 13
        private val LOCAL_FIELD_14 = 14
        private val LOCAL_FIELD_15 = 15
        private val LOCAL_FIELD_16 = 16
        private val LOCAL_FIELD_17 = 17
        private val LOCAL_FIELD_18 = 18
        /**
         * Sized 22 to match the view count that the constructor passes to mapBindings.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(22)

        init {
            // Declares 18 includes inside slot 1 (the constraint layout), alternating switch and
            // dotted separator layouts, placed in slots 3 to 20 with one layout resource id each.
            // The three arrays must keep the same length and order.
            includedLayouts.setIncludes(
                1,
                arrayOf("delhi_setting_switch", "separator_dotted", "delhi_setting_switch", "separator_dotted", "delhi_setting_switch", "separator_dotted", "delhi_setting_switch", "separator_dotted", "delhi_setting_switch", "separator_dotted", "delhi_setting_switch", "separator_dotted", "delhi_setting_switch", "separator_dotted", "delhi_setting_switch", "separator_dotted", "delhi_setting_switch", "separator_dotted"),
                intArrayOf(3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20),
                intArrayOf(2131624020, 2131624579, 2131624020, 2131624579, 2131624020, 2131624579, 2131624020, 2131624579, 2131624020, 2131624579, 2131624020, 2131624579, 2131624020, 2131624579, 2131624020, 2131624579, 2131624020, 2131624579))
        }
        /**
         * Lets mapBindings find one view by its id and store it in slot 21, which the 22-slot
         * count covers.
         */
        @JvmField
        val viewIdIndexes: SparseIntArray = SparseIntArray()

        init {
            viewIdIndexes.put(2131428268, 21)
        }
    }
    /**
     * Each callback holds this binding and a fixed id, and that id is the value onItemChecked or
     * onCallbackClick later receives.
     */
    @JvmField
    val mCallback17: OnCheckedChangeListener
    @JvmField
    val mCallback23: OnCheckedChangeListener
    @JvmField
    val mCallback24: OnCheckedChangeListener
    @JvmField
    val mCallback18: OnCheckedChangeListener
    @JvmField
    val mCallback15: OnClickListener
    @JvmField
    val mCallback21: OnCheckedChangeListener
    @JvmField
    val mCallback19: OnCheckedChangeListener
    @JvmField
    val mCallback16: OnCheckedChangeListener
    @JvmField
    val mCallback22: OnCheckedChangeListener
    @JvmField
    val mCallback20: OnCheckedChangeListener

    /**
     * Registers every included binding as contained in this one, then clears the tags of the icon
     * and of the two root containers taken from the mapped array.
     */
    init {
        setContainedBinding(firstSwitch)
        setContainedBinding(firstSeparator)
        setContainedBinding(secondSwitch)
        setContainedBinding(secondSeparator)
        setContainedBinding(thirdSwitch)
        setContainedBinding(thirdSeparator)
        setContainedBinding(fourthSwitch)
        setContainedBinding(fourthSeparator)
        setContainedBinding(fifthSwitch)
        setContainedBinding(fifthSeparator)
        setContainedBinding(sixthSwitch)
        setContainedBinding(sixthSeparator)
        setContainedBinding(seventhSwitch)
        setContainedBinding(seventhSeparator)
        setContainedBinding(eighthSwitch)
        setContainedBinding(eighthSeparator)
        setContainedBinding(ninthSwitch)
        setContainedBinding(ninthSeparator)
        icon.tag = null
        (os[0] as ScrollView).tag = null
        (os[1] as ConstraintLayout).tag = null
        // marks the root view as bound to this binding
        view.setTag(2131427809, this)
        // listeners
        mCallback17 = OnCheckedChangeListener(this, 3)
        // Ids 2 to 10 match the cases of onItemChecked and id 1 is the icon click. All callbacks
        // are assigned before invalidateAll, whose rebind hands them to the views in the 0x200000
        // block.
        mCallback23 = OnCheckedChangeListener(this, 7)
        mCallback24 = OnCheckedChangeListener(this, 8)
        mCallback18 = OnCheckedChangeListener(this, 4)
        mCallback15 = OnClickListener(this, 1)
        mCallback21 = OnCheckedChangeListener(this, 9)
        mCallback19 = OnCheckedChangeListener(this, 5)
        mCallback16 = OnCheckedChangeListener(this, 2)
        mCallback22 = OnCheckedChangeListener(this, 10)
        mCallback20 = OnCheckedChangeListener(this, 6)
        // Replaces the initial -1L flags with 0x200000 and requests the first rebind, so the first
        // pass both runs the setup block and reads settings.
        invalidateAll()
    }
}
