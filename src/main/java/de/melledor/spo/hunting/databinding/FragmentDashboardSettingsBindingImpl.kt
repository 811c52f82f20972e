/*
 * Binds the dashboard settings layout to a DashboardSettingsViewModel. Ten observable fields of
 * the model drive the check boxes, the enabled state of one box, and the loading and visibility
 * state of the content. Three check boxes also write the user's toggles back to the model. Setting
 * a model or changing an observed value ORs a bit into mDirtyFlags and schedules a rebind;
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * mask matches. Observed fields are registered in slots 0 to 9 through updateRegistration, so
 * their changes come back through onFieldChange with the same slot number. Seven included layouts
 * are rebound, invalidated and checked for pending work together with this binding.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView

import de.melledor.spo.hunting.command.deferred.Command
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.dashboard.viewmodels.DashboardSettingsViewModel
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter

/**
 * The bindings array has 26 slots. The check boxes in slots 3, 5, 8, 10 and 11, the LinearLayout
 * in slot 2 and the RecyclerViews in slots 20 to 25 go to the base class; the remaining slots are
 * kept in the fields below.
 */
class FragmentDashboardSettingsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentDashboardSettingsBinding(
    bindingComponent, view, bindings[3] as CheckBox, bindings[10] as CheckBox, bindings[5] as CheckBox,
    bindings[8] as CheckBox, bindings[11] as CheckBox, bindings[20] as RecyclerView,
    bindings[24] as RecyclerView, bindings[21] as RecyclerView, bindings[22] as RecyclerView,
    bindings[2] as LinearLayout, bindings[23] as RecyclerView, bindings[25] as RecyclerView
) {

    /**
     * Writes the user's toggle of mboundView15 back into viewModel.isMapVisible; with no model or
     * no field the change is dropped. The set() comes back through slot 3, and the rebind calls
     * setChecked with the same value, which the adapter skips because the box already shows it, so
     * the round trip ends there.
     */
    val firstCheckBoxListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = mboundView15.isChecked
            val viewModelIsMapVisibleGet = viewModel
            if (viewModelIsMapVisibleGet != null) {
                val viewModelIsMapVisible = viewModelIsMapVisibleGet.isMapVisible
                if (viewModelIsMapVisible != null) {
                    viewModelIsMapVisible.set(checked)
                }
            }
        }
    }

    /**
     * Same write-back, from mboundView17 into isNewsVisible, which comes back through slot 7.
     */
    val secondCheckBoxListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = mboundView17.isChecked
            val viewModelIsNewsVisibleGet = viewModel
            if (viewModelIsNewsVisibleGet != null) {
                val viewModelIsNewsVisible = viewModelIsNewsVisibleGet.isNewsVisible
                if (viewModelIsNewsVisible != null) {
                    viewModelIsNewsVisible.set(checked)
                }
            }
        }
    }

    /**
     * Same write-back, from mboundView13 into isDiaryVisible, which comes back through slot 2;
     * this box is enabled only while selectedLocationIndex is 0.
     */
    val thirdCheckBoxListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = mboundView13.isChecked
            val viewModelIsDiaryVisibleGet = viewModel
            if (viewModelIsDiaryVisibleGet != null) {
                val viewModelIsDiaryVisible = viewModelIsDiaryVisibleGet.isDiaryVisible
                if (viewModelIsDiaryVisible != null) {
                    viewModelIsDiaryVisible.set(checked)
                }
            }
        }
    }

    /**
     * Bits 0 to 9 mark the observable in the registration slot of the same number, 0x400 marks a
     * new view model and 0x800 a full refresh; the initial -1 is replaced by invalidateAll in
     * init.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Included progress bar from slot 19; it receives the running state of the load command.
     */
    val mboundView4: WidgetProgressBarBinding?
    val mboundView5: NestedScrollView
    val mboundView15: CheckBox
    /**
     * Six dotted separators from slots 13 to 18; no variables are set on them here, but they are
     * rebound, invalidated and checked along with this binding.
     */
    val mboundView7: SeparatorDottedBinding?
    val mboundView8: SeparatorDottedBinding?
    val mboundView9: SeparatorDottedBinding?
    val mboundView10: SeparatorDottedBinding?
    val mboundView11: SeparatorDottedBinding?
    val mboundView12: SeparatorDottedBinding?
    val mboundView14: TextView
    val mboundView17: CheckBox
    val mboundView20: TextView
    val mboundView13: CheckBox

    /**
     * The tags on every view taken from the array are cleared, and each included binding is
     * attached with setContainedBinding as contained in this one.
     */
    init {
        firstCheckBox.tag = null
        secondCheckBox.tag = null
        thirdCheckBox.tag = null
        fourthCheckBox.tag = null
        fifthCheckBox.tag = null
        linearLayout.tag = null
        (bindings[0] as RelativeLayout).tag = null
        mboundView4 = bindings[19] as WidgetProgressBarBinding?
        if (mboundView4 != null) {
            setContainedBinding(mboundView4)
        }
        mboundView5 = bindings[1] as NestedScrollView
        mboundView5.tag = null
        mboundView15 = bindings[12] as CheckBox
        mboundView15.tag = null
        mboundView7 = bindings[13] as SeparatorDottedBinding?
        if (mboundView7 != null) {
            setContainedBinding(mboundView7)
        }
        mboundView8 = bindings[14] as SeparatorDottedBinding?
        if (mboundView8 != null) {
            setContainedBinding(mboundView8)
        }
        mboundView9 = bindings[15] as SeparatorDottedBinding?
        if (mboundView9 != null) {
            setContainedBinding(mboundView9)
        }
        mboundView10 = bindings[16] as SeparatorDottedBinding?
        if (mboundView10 != null) {
            setContainedBinding(mboundView10)
        }
        mboundView11 = bindings[17] as SeparatorDottedBinding?
        if (mboundView11 != null) {
            setContainedBinding(mboundView11)
        }
        mboundView12 = bindings[18] as SeparatorDottedBinding?
        if (mboundView12 != null) {
            setContainedBinding(mboundView12)
        }
        mboundView14 = bindings[4] as TextView
        mboundView14.tag = null
        mboundView17 = bindings[6] as CheckBox
        mboundView17.tag = null
        mboundView20 = bindings[7] as TextView
        mboundView20.tag = null
        mboundView13 = bindings[9] as CheckBox
        mboundView13.tag = null
        // The root view is tagged with this binding under a fixed key, and invalidateAll queues
        // the first full bind.
        view.setTag(2131427809, this)
        invalidateAll()
    }

    /**
     * Public entry point: mapBindings walks the view tree into a 26-slot array, using the include
     * and id tables from the companion object.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds)
    )

    /**
     * Each mask ORs the field's own bit with 0x400 and 0x800. For example, a change to
     * isCompassVisible sets bit 2; 2 and 0xc02 overlap, so only fourthCheckBox is touched, while
     * masks such as 0xc01 give zero.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are updated sets a new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var isLocationVisibleGet = false
        var isCompassVisibleGet = false
        var isExecutingGet = false
        var scrollViewVisibility = 0
        var isDiaryVisibleGet = false
        var isMapVisibleGet = false
        var isFirstLocationSelected = false
        var isHeaderVisibleGet = false
        var isNewsVisibleGet = false
        var isLivestreamVisibleGet = false
        var isHuntingGroundVisibleGet = false
        // 0xfff covers bits 0 to 11, so this block runs whenever any model value or refresh is
        // pending; values stay false or 0 when the model or a field is null.
        if ((dirtyFlags and 0xfffL) != 0L) {
            if ((dirtyFlags and 0xc01L) != 0L) {
                val isLocationVisible: ObservableBoolean? = viewModel?.isLocationVisible
                // Puts the field into slot 0, replacing the previous registration, so a later
                // set() arrives in onFieldChange as localizedFieldId 0; a null field only clears
                // the slot.
                updateRegistration(0, isLocationVisible)
                if (isLocationVisible != null) {
                    isLocationVisibleGet = isLocationVisible.get()
                }
            }
            if ((dirtyFlags and 0xc02L) != 0L) {
                val isCompassVisible: ObservableBoolean? = viewModel?.isCompassVisible
                updateRegistration(1, isCompassVisible)
                if (isCompassVisible != null) {
                    isCompassVisibleGet = isCompassVisible.get()
                }
            }
            // The running state is reached through loadSettingsCommand, and slot 5 follows
            // isExecuting of whichever command the current model holds.
            val commandFlags = dirtyFlags and 0xc20L
            if (commandFlags != 0L) {
                val loadSettingsCommand: Command<*, *>? = viewModel?.loadSettingsCommand
                val isExecuting: ObservableBoolean? = loadSettingsCommand?.isExecuting
                updateRegistration(5, isExecuting)
                if (isExecuting != null) {
                    isExecutingGet = isExecuting.get()
                }
                if (commandFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isExecutingGet) 8192L else 4096L
                }
                // the settings are hidden (INVISIBLE) while the load command runs
                scrollViewVisibility = if (isExecutingGet) 4 else 0
            }
            if ((dirtyFlags and 0xc04L) != 0L) {
                val isDiaryVisible: ObservableBoolean? = viewModel?.isDiaryVisible
                updateRegistration(2, isDiaryVisible)
                if (isDiaryVisible != null) {
                    isDiaryVisibleGet = isDiaryVisible.get()
                }
            }
            if ((dirtyFlags and 0xc08L) != 0L) {
                val isMapVisible: ObservableBoolean? = viewModel?.isMapVisible
                updateRegistration(3, isMapVisible)
                if (isMapVisible != null) {
                    isMapVisibleGet = isMapVisible.get()
                }
            }
            if ((dirtyFlags and 0xc10L) != 0L) {
                val selectedLocationIndex: ObservableInt? = viewModel?.selectedLocationIndex
                updateRegistration(4, selectedLocationIndex)
                // A null index counts as 0, so the diary box stays enabled; an index of 2 gives
                // false and disables mboundView13.
                isFirstLocationSelected = (if (selectedLocationIndex != null) selectedLocationIndex.get() else 0) == 0
            }
            if ((dirtyFlags and 0xc40L) != 0L) {
                val isHeaderVisible: ObservableBoolean? = viewModel?.isHeaderVisible
                updateRegistration(6, isHeaderVisible)
                if (isHeaderVisible != null) {
                    isHeaderVisibleGet = isHeaderVisible.get()
                }
            }
            if ((dirtyFlags and 0xc80L) != 0L) {
                val isNewsVisible: ObservableBoolean? = viewModel?.isNewsVisible
                updateRegistration(7, isNewsVisible)
                if (isNewsVisible != null) {
                    isNewsVisibleGet = isNewsVisible.get()
                }
            }
            if ((dirtyFlags and 0xd00L) != 0L) {
                val isLivestreamVisible: ObservableBoolean? = viewModel?.isLivestreamVisible
                updateRegistration(8, isLivestreamVisible)
                if (isLivestreamVisible != null) {
                    isLivestreamVisibleGet = isLivestreamVisible.get()
                }
            }
            if ((dirtyFlags and 0xe00L) != 0L) {
                val isHuntingGroundVisible: ObservableBoolean? = viewModel?.isHuntingGroundVisible
                updateRegistration(9, isHuntingGroundVisible)
                if (isHuntingGroundVisible != null) {
                    isHuntingGroundVisibleGet = isHuntingGroundVisible.get()
                }
            }
        }

        // From here, values are applied only to views whose mask is dirty; setChecked leaves a box
        // alone when it already shows the value.
        if ((dirtyFlags and 0xe00L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(secondCheckBox, isHuntingGroundVisibleGet)
        }
        if ((dirtyFlags and 0xc40L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(thirdCheckBox, isHeaderVisibleGet)
        }
        if ((dirtyFlags and 0xc01L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(fifthCheckBox, isLocationVisibleGet)
        }
        if ((dirtyFlags and 0xc02L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(fourthCheckBox, isCompassVisibleGet)
        }
        if ((dirtyFlags and 0xd00L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(firstCheckBox, isLivestreamVisibleGet)
        }
        if ((dirtyFlags and 0xc20L) != 0L) {
            // The spinner and the content visibility share the 0xc20 mask, so they switch
            // together.
            mboundView4!!.setLoading(isExecutingGet)
            mboundView5.setVisibility(scrollViewVisibility)
        }
        if ((dirtyFlags and 0xc08L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(mboundView15, isMapVisibleGet)
        }
        // Only invalidateAll sets 0x800, so the listeners and the fixed labels are installed once
        // per full refresh. They do not depend on the view model, which the listeners read when
        // they fire. Each label joins two string resources around a literal 5.
        if ((dirtyFlags and 0x800L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(mboundView15, null, firstCheckBoxListener)
            TextViewBindingAdapter.setText(mboundView14, mboundView14.getResources().getString(2132019031) + " 5 " + mboundView14.getResources().getString(2132019032))
            CompoundButtonBindingAdapter.setListeners(mboundView17, null, secondCheckBoxListener)
            TextViewBindingAdapter.setText(mboundView20, mboundView20.getResources().getString(2132019031) + " 5 " + mboundView20.getResources().getString(2132019033))
            CompoundButtonBindingAdapter.setListeners(mboundView13, null, thirdCheckBoxListener)
        }
        if ((dirtyFlags and 0xc80L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(mboundView17, isNewsVisibleGet)
        }
        if ((dirtyFlags and 0xc04L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(mboundView13, isDiaryVisibleGet)
        }
        if ((dirtyFlags and 0xc10L) != 0L) {
            mboundView13.setEnabled(isFirstLocationSelected)
        }
        // The included layouts flush their own pending bits on every pass, whatever this binding's
        // flags are.
        executeBindingsOn(mboundView7!!)
        executeBindingsOn(mboundView8!!)
        executeBindingsOn(mboundView9!!)
        executeBindingsOn(mboundView10!!)
        executeBindingsOn(mboundView11!!)
        executeBindingsOn(mboundView12!!)
        executeBindingsOn(mboundView4!!)
    }

    /**
     * Turns a registration slot into its dirty bit. fieldId 0 is the whole-value notification an
     * ObservableBoolean or ObservableInt sends on set(), and other ids give false. Returning true
     * tells the base class to schedule a rebind.
     */
    override fun onFieldChange(localizedFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localizedFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                return onChangeIsCompassVisible(fieldId)
            }
            2 -> {
                return onChangeIsDiaryVisible(fieldId)
            }
            3 -> {
                return onChangeIsMapVisible(fieldId)
            }
            4 -> {
                return onChangeSelectedLocationIndex(fieldId)
            }
            5 -> {
                return onChangeLoadSettingsCommandIsExecuting(fieldId)
            }
            6 -> {
                return onChangeIsHeaderVisible(fieldId)
            }
            7 -> {
                return onChangeIsNewsVisible(fieldId)
            }
            8 -> {
                return onChangeIsLivestreamVisible(fieldId)
            }
            9 -> {
                return onChangeIsHuntingGroundVisible(fieldId)
            }
            else -> return false
        }
    }

    /**
     * Only variable id 101, the view model, is accepted; false tells the caller that the id is not
     * handled here.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (101 == variableId) {
            setViewModel(value as DashboardSettingsViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * 0x400 is part of every observable's mask, so a new model makes every field be read again and
     * registered again in its slot in place of the old model's field.
     */
    override fun setViewModel(viewModel: DashboardSettingsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x0400L
        }
        notifyPropertyChanged(101)
        requestRebind()
    }

    /**
     * Each handler sets the one bit its mask looks for; slot 9 maps to 0x200, which the 0xe00 mask
     * uses for secondCheckBox.
     */
    fun onChangeIsHuntingGroundVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x0200L
                return true
            }
        }
        return false
    }

    fun onChangeIsMapVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    fun onChangeIsHeaderVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    fun onChangeSelectedLocationIndex(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    fun onChangeIsDiaryVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    fun onChangeIsNewsVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    fun onChangeIsCompassVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    fun onChangeLoadSettingsCommandIsExecuting(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    fun onChangeIsLivestreamVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
                return true
            }
        }
        return false
    }

    /**
     * Bindings are pending when this binding has dirty bits or any of the seven included layouts
     * has its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mboundView7!!.hasPendingBindings()) {
            return true
        }
        if (mboundView8!!.hasPendingBindings()) {
            return true
        }
        if (mboundView9!!.hasPendingBindings()) {
            return true
        }
        if (mboundView10!!.hasPendingBindings()) {
            return true
        }
        if (mboundView11!!.hasPendingBindings()) {
            return true
        }
        if (mboundView12!!.hasPendingBindings()) {
            return true
        }
        if (mboundView4!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * The flags are replaced rather than ORed: 0x800 is in every mask, so all values are
     * recomputed anyway, and the listeners and labels are installed again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x0800L
        }
        mboundView7!!.invalidateAll()
        mboundView8!!.invalidateAll()
        mboundView9!!.invalidateAll()
        mboundView10!!.invalidateAll()
        mboundView11!!.invalidateAll()
        mboundView12!!.invalidateAll()
        mboundView4!!.invalidateAll()
        requestRebind()
    }

    companion object {

        /**
         * Slot 0, the root, includes the progress bar layout at slot 19; slot 2, linearLayout,
         * includes six separator layouts at slots 13 to 18.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(26)
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            sIncludes!!.setIncludes(0, arrayOf("widget_progress_bar"), intArrayOf(19), intArrayOf(2131624661))
            sIncludes.setIncludes(2, arrayOf("separator_dotted", "separator_dotted", "separator_dotted", "separator_dotted", "separator_dotted", "separator_dotted"),
                    intArrayOf(13, 14, 15, 16, 17, 18),
                    intArrayOf(2131624579, 2131624579, 2131624579, 2131624579, 2131624579, 2131624579))
            // Views with these ids are put in slots 20 to 25, the RecyclerViews handed to the base
            // constructor.
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(2131427485, 20)
            viewsWithIds.put(2131428300, 21)
            viewsWithIds.put(2131428301, 22)
            viewsWithIds.put(2131428524, 23)
            viewsWithIds.put(2131427687, 24)
            viewsWithIds.put(2131428636, 25)
            sViewsWithIds = viewsWithIds
        }
    }
}
