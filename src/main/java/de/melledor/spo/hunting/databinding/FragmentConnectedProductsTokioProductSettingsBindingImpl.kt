/*
 * Binds the Tokio product-settings screen. It wires five clickable views to a handler, fills the
 * titles of twelve expandable sections and keeps a switch the user cannot toggle in step with the
 * view model's pixelRepair observable. Changes arrive as bits in mDirtyFlags, which invalidateAll,
 * setVariable, setHandler and onFieldChange set under a lock. requestRebind later runs
 * executeBindings, which takes and clears those bits and applies only the matching parts. Included
 * bindings are invalidated, executed and checked for pending work together with this one, and
 * clicks reach onCallbackClick through OnClickListener objects whose source ids pick the handler
 * method.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioProductSettingsOverviewHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.shared.binding.adapters.MoveBlockingTouchListener

/**
 * The constructor arguments are slots from the mapped bindings array. Slots 9 to 20 hold the
 * twelve expandable_settings includes, 21 holds the pixel repair include and 22 the dotted
 * separator, matching the include table in the companion. Slots 23 to 27 come from sViewsWithIds
 * and are not passed to the superclass.
 */
class FragmentConnectedProductsTokioProductSettingsBindingImpl private constructor(
        component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : FragmentConnectedProductsTokioProductSettingsBinding(
        component,
        view,
        bindings[3] as ImageView?,
        bindings[2] as ImageView?,
        bindings[12] as ExpandableSettingsBinding?,
        bindings[13] as ExpandableSettingsBinding?,
        bindings[17] as ExpandableSettingsBinding?,
        bindings[9] as ExpandableSettingsBinding?,
        bindings[11] as ExpandableSettingsBinding?,
        bindings[18] as ExpandableSettingsBinding?,
        bindings[19] as ExpandableSettingsBinding?,
        bindings[10] as ExpandableSettingsBinding?,
        bindings[15] as ExpandableSettingsBinding?,
        bindings[14] as ExpandableSettingsBinding?,
        bindings[16] as ExpandableSettingsBinding?,
        bindings[20] as ExpandableSettingsBinding?,
        bindings[21] as PixelRepairControlBinding?,
        bindings[0] as ScrollView?,
        bindings[22] as SeparatorDottedBinding?,
        bindings[4] as TextView?,
        bindings[5] as SwitchCompat?,
        bindings[8] as TextView?,
        bindings[7] as TextView?
),
    OnClickListener.Listener {
    /**
     * Bit set of pending updates. It starts with every bit set, but the invalidateAll call in init
     * replaces it with 131072 (0x20000), the full-rebind bit. 65536 marks a new view model, 32768
     * a new handler, and 1 through 16384 mark changes that onFieldChange reports for local field
     * ids 0 to 14.
     */
    var mDirtyFlags = -0x1L
    /**
     * The view in slot 6 is not passed to the superclass, so it is held here. Taps on it call the
     * reset handler.
     */
    val mboundView6: View
    /**
     * Click callbacks whose ids 1 to 5 select the branch in onCallbackClick. They are built once
     * in init and attached to views only during a full rebind.
     */
    val mCallback2: OnClickListener?
    val mCallback3: OnClickListener?
    val mCallback4: OnClickListener?
    val mCallback5: OnClickListener?
    val mCallback1: OnClickListener?

    constructor(view: View, component: DataBindingComponent?) : this(
            component, view, ViewDataBinding.mapBindings(component, view, 28, sIncludes, sViewsWithIds)
    )

    /**
     * Clears the tags that mapBindings used to locate views, registers each include as a child
     * binding so it is rebound with this one, and keys this binding to the root view. The
     * callbacks are created before invalidateAll because the rebind it schedules attaches them.
     */
    init {
        imageViewLeft.setTag(null)
        imageViewRight.setTag(null)
        setContainedBinding(includeExpandableActiveColorModes)
        setContainedBinding(includeExpandableAutoCalibration)
        setContainedBinding(includeExpandableAutoOffTimer)
        setContainedBinding(includeExpandableDateTime)
        setContainedBinding(includeExpandableDisplay)
        setContainedBinding(includeExpandableIconMode)
        setContainedBinding(includeExpandableIconOptimization)
        setContainedBinding(includeExpandableLanguage)
        setContainedBinding(includeExpandableMagnification)
        setContainedBinding(includeExpandableSceneMode)
        setContainedBinding(includeExpandableSmartStandby)
        setContainedBinding(includeExpandableZeroingProfiles)
        setContainedBinding(includePixelRepairControls)
        (bindings[1] as ConstraintLayout).setTag(null)
        mboundView6 = bindings[6] as View
        mboundView6.setTag(null)
        scrollView.setTag(null)
        setContainedBinding(separatorDotted)
        titleText.setTag(null)
        toggleSwitch.setTag(null)
        subtitleText.setTag(null)
        footerText.setTag(null)
        view.setTag(2131427809, this)
        mCallback2 = OnClickListener(this, 2)
        mCallback3 = OnClickListener(this, 3)
        mCallback4 = OnClickListener(this, 4)
        mCallback5 = OnClickListener(this, 5)
        mCallback1 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Accepts variable ids 42 and 153 and returns false for any other id, so the caller knows the
     * value was not taken. Id 42 goes through setHandler. Id 153 stores the view model here and
     * sets bit 65536, which lies inside the 0x34000 mask, so the next pass reads pixelRepair from
     * the new model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (42 == variableId) {
            setHandler(variable as CPTokioProductSettingsOverviewHandler?)
        } else {
            if (153 != variableId) {
                return false
            }
            mViewModel = variable as CPTokioProductSettingsViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 65536L
            }
            notifyPropertyChanged(153)
            super.requestRebind()
        }
        return true
    }

    /**
     * Snapshots the flags and clears them under the lock. A change that arrives while binding is
     * running sets fresh bits for the next pass instead of being lost.
     */
    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        // Switch state depends on the observable, the view model and a full rebind
        val checkedDirty = dirtyFlags and 0x34000L
        var checked = false
        if (checkedDirty != 0L) {
            // With a null view model, pixelRepair is null, the registration for local field 14 is
            // dropped and the switch is unchecked. Otherwise the observable is watched, so a
            // change to it reaches onObservableChanged and sets 16384.
            val pixelRepair: ObservableBoolean? = viewModel?.pixelRepair
            updateRegistration(14, pixelRepair)
            checked = pixelRepair?.get() ?: false
        }
        // Static bindings are only applied on a full rebind
        if ((dirtyFlags and 0x20000L) != 0L) {
            imageViewLeft.setOnClickListener(mCallback2)
            imageViewRight.setOnClickListener(mCallback1)
            // Each of the twelve expandable sections gets its own string resource id, passed
            // together with the root view.
            BindingHelpers.setExpandableText(root, 2132018838, includeExpandableActiveColorModes)
            BindingHelpers.setExpandableText(root, 2132018839, includeExpandableAutoCalibration)
            BindingHelpers.setExpandableText(root, 2132018840, includeExpandableAutoOffTimer)
            BindingHelpers.setExpandableText(root, 2132018842, includeExpandableDateTime)
            BindingHelpers.setExpandableText(root, 2132018843, includeExpandableDisplay)
            BindingHelpers.setExpandableText(root, 2132018586, includeExpandableIconMode)
            BindingHelpers.setExpandableText(root, 2132018366, includeExpandableIconOptimization)
            BindingHelpers.setExpandableText(root, 2132018845, includeExpandableLanguage)
            BindingHelpers.setExpandableText(root, 2132020200, includeExpandableMagnification)
            BindingHelpers.setExpandableText(root, 2132018849, includeExpandableSceneMode)
            BindingHelpers.setExpandableText(root, 2132018850, includeExpandableSmartStandby)
            BindingHelpers.setExpandableText(root, 2132018593, includeExpandableZeroingProfiles)
            mboundView6.setOnClickListener(mCallback3)
            TextViewBindingAdapter.setText(titleText, titleText.resources.getString(2132018556))
            // The switch cannot be toggled directly. Taps go to mboundView6, which calls
            // onProductSettingsReset. The checked state comes only from pixelRepair.
            toggleSwitch.setClickable(false)
            toggleSwitch.setOnTouchListener(MoveBlockingTouchListener())
            subtitleText.setOnClickListener(mCallback5)
            footerText.setOnClickListener(mCallback4)
        }
        // A handler change sets only 32768, which matches neither mask, so nothing here is rebound
        // for it. The handler is read at click time instead.
        if (checkedDirty != 0L) {
            CompoundButtonBindingAdapter.setChecked(toggleSwitch, checked)
        }
        // The includes run on every pass, whatever bits were set here. Each include keeps its own
        // dirty state.
        ViewDataBinding.executeBindingsOn(includeExpandableDateTime)
        ViewDataBinding.executeBindingsOn(includeExpandableLanguage)
        ViewDataBinding.executeBindingsOn(includeExpandableDisplay)
        ViewDataBinding.executeBindingsOn(includeExpandableActiveColorModes)
        ViewDataBinding.executeBindingsOn(includeExpandableAutoCalibration)
        ViewDataBinding.executeBindingsOn(includeExpandableSceneMode)
        ViewDataBinding.executeBindingsOn(includeExpandableMagnification)
        ViewDataBinding.executeBindingsOn(includeExpandableSmartStandby)
        ViewDataBinding.executeBindingsOn(includeExpandableAutoOffTimer)
        ViewDataBinding.executeBindingsOn(includeExpandableIconMode)
        ViewDataBinding.executeBindingsOn(includeExpandableIconOptimization)
        ViewDataBinding.executeBindingsOn(includeExpandableZeroingProfiles)
        ViewDataBinding.executeBindingsOn(includePixelRepairControls)
        ViewDataBinding.executeBindingsOn(separatorDotted)
    }

    /**
     * Receives change events from registered observables by local field id. Only fieldId 0, a
     * change of the whole object, is accepted, and any other fieldId returns false with nothing
     * marked. Local id n sets bit 2^n, so 14 sets 16384. Id 14 is the only one that
     * executeBindings registers.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    true
                } else {
                    false
                }
            }
            1 -> onNameChanged(fieldId)
            2 -> onImageIdChanged(fieldId)
            3 -> onVersionChanged(fieldId)
            4 -> onBrightnessChanged(fieldId)
            5 -> onAuthorIdChanged(fieldId)
            6 -> onDueDateChanged(fieldId)
            7 -> onSpeedChanged(fieldId)
            8 -> onContrastChanged(fieldId)
            9 -> onTitleChanged(fieldId)
            10 -> onInfoTextChanged(fieldId)
            11 -> onDistanceChanged(fieldId)
            12 -> onCPaDigitalLiveContentChanged(fieldId)
            13 -> onLegsChanged(fieldId)
            14 -> onObservableChanged(fieldId)
            else -> false
        }
    }

    /**
     * Stores the handler and sets bit 32768. The executeBindings masks do not include this bit, so
     * the new handler takes effect at the next click, when onCallbackClick reads mHandler.
     */
    override fun setHandler(handler: CPTokioProductSettingsOverviewHandler?) {
        mHandler = handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32768L
        }
        notifyPropertyChanged(42)
        super.requestRebind()
    }

    /**
     * This and each onXxxChanged method below sets one bit for fieldId 0 and returns false
     * otherwise. Here local field 7 maps to 128.
     */
    fun onSpeedChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 128L
            }
            return true
        }
        return false
    }

    fun onAuthorIdChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32L
            }
            return true
        }
        return false
    }

    fun onNameChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    fun onDistanceChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2048L
            }
            return true
        }
        return false
    }

    fun onVersionChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    fun onLegsChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8192L
            }
            return true
        }
        return false
    }

    fun onTitleChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 512L
            }
            return true
        }
        return false
    }

    fun onBrightnessChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        }
        return false
    }

    fun onInfoTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1024L
            }
            return true
        }
        return false
    }

    fun onContrastChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 256L
            }
            return true
        }
        return false
    }

    /**
     * Dispatches clicks by callback id: 1 comes from imageViewRight, 2 from imageViewLeft, 3 from
     * mboundView6, 4 from footerText and 5 from subtitleText. If no handler is set, the click does
     * nothing.
     */
    override fun onCallbackClick(sourceId: Int) {
        when (sourceId) {
            1 -> mHandler?.onProductSettingsSaved()
            2 -> mHandler?.onProductSettingsOpened()
            3 -> mHandler?.onProductSettingsReset()
            4 -> mHandler?.onProductSettingsClosed()
            5 -> mHandler?.onProductSettingsChanged()
        }
    }

    fun onDueDateChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64L
            }
            return true
        }
        return false
    }

    fun onCPaDigitalLiveContentChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4096L
            }
            return true
        }
        return false
    }

    fun onImageIdChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * Local field 14 is the pixelRepair registration, so this bit, 16384, is what makes
     * executeBindings refresh the switch.
     */
    fun onObservableChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16384L
            }
            return true
        }
        return false
    }

    /**
     * Reports pending work if this binding has any flag set or any include still has pending
     * bindings. The includes are checked in the same order that executeBindings runs them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includeExpandableDateTime.hasPendingBindings()) {
            return true
        }
        if (includeExpandableLanguage.hasPendingBindings()) {
            return true
        }
        if (includeExpandableDisplay.hasPendingBindings()) {
            return true
        }
        if (includeExpandableActiveColorModes.hasPendingBindings()) {
            return true
        }
        if (includeExpandableAutoCalibration.hasPendingBindings()) {
            return true
        }
        if (includeExpandableSceneMode.hasPendingBindings()) {
            return true
        }
        if (includeExpandableMagnification.hasPendingBindings()) {
            return true
        }
        if (includeExpandableSmartStandby.hasPendingBindings()) {
            return true
        }
        if (includeExpandableAutoOffTimer.hasPendingBindings()) {
            return true
        }
        if (includeExpandableIconMode.hasPendingBindings()) {
            return true
        }
        if (includeExpandableIconOptimization.hasPendingBindings()) {
            return true
        }
        if (includeExpandableZeroingProfiles.hasPendingBindings()) {
            return true
        }
        if (includePixelRepairControls.hasPendingBindings()) {
            return true
        }
        if (separatorDotted.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces all flags with the full-rebind bit 131072 instead of adding to them, invalidates
     * every include, then schedules one rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 131072L
        }
        includeExpandableDateTime.invalidateAll()
        includeExpandableLanguage.invalidateAll()
        includeExpandableDisplay.invalidateAll()
        includeExpandableActiveColorModes.invalidateAll()
        includeExpandableAutoCalibration.invalidateAll()
        includeExpandableSceneMode.invalidateAll()
        includeExpandableMagnification.invalidateAll()
        includeExpandableSmartStandby.invalidateAll()
        includeExpandableAutoOffTimer.invalidateAll()
        includeExpandableIconMode.invalidateAll()
        includeExpandableIconOptimization.invalidateAll()
        includeExpandableZeroingProfiles.invalidateAll()
        includePixelRepairControls.invalidateAll()
        separatorDotted.invalidateAll()
        super.requestRebind()
    }

    companion object {
        /**
         * Table for 28 slots. The includes are declared under slot 1, the ConstraintLayout, with
         * layout names, target slots 9 to 22 and layout resource ids listed in matching order.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(28)

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sIncludes.setIncludes(
                1,
                arrayOf(
                    "expandable_settings",
                    "expandable_settings",
                    "expandable_settings",
                    "expandable_settings",
                    "expandable_settings",
                    "expandable_settings",
                    "expandable_settings",
                    "expandable_settings",
                    "expandable_settings",
                    "expandable_settings",
                    "expandable_settings",
                    "expandable_settings",
                    "pixel_repair_control",
                    "separator_dotted"
                ),
                intArrayOf(
                    9,
                    10,
                    11,
                    12,
                    13,
                    14,
                    15,
                    16,
                    17,
                    18,
                    19,
                    20,
                    21,
                    22
                ),
                intArrayOf(
                    2131624140,
                    2131624140,
                    2131624140,
                    2131624140,
                    2131624140,
                    2131624140,
                    2131624140,
                    2131624140,
                    2131624140,
                    2131624140,
                    2131624140,
                    2131624140,
                    2131624565,
                    2131624579
                )
            )
            // Views found by id go into slots 23 to 27. They are mapped but not passed to the
            // superclass constructor.
            sViewsWithIds.put(2131428342, 23)
            sViewsWithIds.put(2131429535, 24)
            sViewsWithIds.put(2131428325, 25)
            sViewsWithIds.put(2131429465, 26)
            sViewsWithIds.put(2131429369, 27)
        }
    }
}
