/*
 * Binds a connected product's detail screen: it reads the data view model's product and diagnostic
 * observables into three labels, a footer label, a progress bar and an error icon, and drives
 * seven included separator bindings. Changes arrive through setDataViewModel, invalidateAll or
 * onFieldChange, which record bits in _dirtyFlags and, for the first two, request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the view
 * groups whose masks match. A tap on the error icon goes through onCallbackClick to the view
 * model's init. The view array comes from mapBindings using the companion's sIncludes and
 * sViewsWithIds, so those tables fix every index cast in the constructor.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.binding.formatDuration
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPDataShanghaiViewModel
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.domain.models.connectivity.shanghai.ShanghaiDiagnosticModel
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.shared.wrappers.Resource

/**
 * Casts the mapped view array into the superclass fields by index: slots 8 to 14 hold the included
 * separator bindings, and the text and image views sit at 2 to 5 and 7.
 */
open class FragmentConnectedProductsShanghaiDataBindingImpl internal constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    FragmentConnectedProductsShanghaiDataBinding(bindingComponent, root,  bindings[4] as TextView  , bindings[5] as TextView  , bindings[3] as TextView  , bindings[7] as ImageView  , bindings[10] as SeparatorDottedBinding  , bindings[12] as SeparatorDottedBinding  , bindings[14] as SeparatorDottedBinding  , bindings[8] as SeparatorLineBinding  , bindings[9] as SeparatorLineBinding  , bindings[11] as SeparatorLineBinding  , bindings[13] as SeparatorLineBinding  , bindings[2] as TextView  ), OnClickListener.Listener {
    /**
     * Starts with every bit set until init's invalidateAll replaces it with 0x800. Every read or
     * write happens inside synchronized(this), because notifications may arrive off the UI thread.
     */
    var _dirtyFlags: Long = -0x1L
    val progressBar: ProgressBar
    val clickListener: OnClickListener?

    public constructor(root: View, bindingComponent: DataBindingComponent?): this(bindingComponent,root, ViewDataBinding.mapBindings(bindingComponent,root, 25,
      sIncludes,
      sViewsWithIds)
    )

    init {
        firstLabel.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        // The progress bar at slot 6 is not a superclass field, so this class keeps its own
        // reference.
        progressBar = bindings[6] as ProgressBar
        progressBar.setTag(null)
        secondLabel.setTag(null)
        thirdLabel.setTag(null)
        iconView.setTag(null)
        setContainedBinding(firstSeparator)
        setContainedBinding(secondSeparator)
        setContainedBinding(thirdSeparator)
        setContainedBinding(firstLineSeparator)
        setContainedBinding(secondLineSeparator)
        setContainedBinding(thirdLineSeparator)
        setContainedBinding(fourthLineSeparator)
        footerLabel.setTag(null)
        // registers this binding on its root view
        root.setTag(2131427809, this)
        // Source id 1 is the only callback created here, and onCallbackClick ignores the id.
        this.clickListener = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Assigns 0x800 rather than ORing it. That bit lies in every mask executeBindings tests, so
     * the next pass refreshes all groups and reattaches the click listener.
     */
    public final override fun invalidateAll() {
        synchronized(this) {
                _dirtyFlags=0x800L
        }
        firstLineSeparator.invalidateAll()
        secondLineSeparator.invalidateAll()
        firstSeparator.invalidateAll()
        thirdLineSeparator.invalidateAll()
        secondSeparator.invalidateAll()
        fourthLineSeparator.invalidateAll()
        thirdSeparator.invalidateAll()
        requestRebind()
    }

    /**
     * Pending if any own dirty bit is set or any included separator still has work. The order of
     * checks only affects how early it returns.
     */
    public final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        if (firstLineSeparator.hasPendingBindings()) {
            return true
        }
        if (secondLineSeparator.hasPendingBindings()) {
            return true
        }
        if (firstSeparator.hasPendingBindings()) {
            return true
        }
        if (thirdLineSeparator.hasPendingBindings()) {
            return true
        }
        if (secondSeparator.hasPendingBindings()) {
            return true
        }
        if (fourthLineSeparator.hasPendingBindings()) {
            return true
        }
        if (thirdSeparator.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * localFieldId is the slot given to updateRegistration, and executeBindings registers slots 2
     * and 3. Only BR._all counts, which is the id ObservableField.set notifies with. Any other
     * field id marks nothing and returns false.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == BR._all) {
                    synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                return onChangeSeparatorLine1(fieldId)
            }
            2 -> {
                return onChangeDataViewModelDiagnostic(fieldId)
            }
            3 -> {
                return onChangeDataViewModelProduct(fieldId)
            }
            4 -> {
                return onChangeSeparatorLine4(fieldId)
            }
            5 -> {
                return onChangeSeparatorDotted5(fieldId)
            }
            6 -> {
                return onChangeSeparatorLine6(fieldId)
            }
            7 -> {
                return onChangeSeparatorDotted7(fieldId)
            }
            8 -> {
                return onChangeSeparatorLine8(fieldId)
            }
            9 -> {
                return onChangeSeparatorDotted9(fieldId)
            }
        }
        return false
    }

    /**
     * The bits from 0x1 to 0x200, other than 0x4 and 0x8, only make hasPendingBindings report
     * true; no mask in executeBindings includes them.
     */
    fun onChangeSeparatorLine1(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeDataViewModelDiagnostic(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onChangeDataViewModelProduct(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onChangeSeparatorLine4(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangeSeparatorDotted5(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    fun onChangeSeparatorLine6(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    fun onChangeSeparatorDotted7(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    fun onChangeSeparatorLine8(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    fun onChangeSeparatorDotted9(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    /**
     * Returns false for any other id, so the caller can tell the variable does not belong to this
     * layout. A value of the wrong type makes the cast throw.
     */
    public final override fun setVariable(variableId: Int, `variable`: Any?): Boolean  {
        var variableSet = true
        // variable id of the model field
        if (101 == variableId) {
            setModelField(`variable` as ObservableField<ShanghaiModel>?)
        }
        // variable id of the data view model
        else if (153 == variableId) {
            setDataViewModel(`variable` as CPDataShanghaiViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    final override fun setModelField(
        ModelField: ObservableField<ShanghaiModel>?
    ) {
    }

    /**
     * Bit 0x400 is in both the 0xc04 and 0xc08 masks, so a new view model refreshes both the
     * product and the diagnostic views. The notification uses the same id that setVariable routes
     * here.
     */
    final override fun setDataViewModel(
        DataViewModel: CPDataShanghaiViewModel?
    ) {
        this.mDataViewModel = DataViewModel
        synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x400L
        }
        notifyPropertyChanged(153)
        requestRebind()
    }

    public final override fun executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives during this pass
        // sets fresh bits and triggers another pass, so it is never lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0L
        }
        val dataViewModel = this.mDataViewModel
        var dataViewModelDiagnosticGet: Resource<*>? = null
        var progressVisibility = 0
        var errorVisibility = 0
        var focalLength = 0
        var firmwareVersion: String? = null
        var serialNumber: String? = null
        var focalLengthText: String? = null
        // 0xc0c is the union of the diagnostic mask 0xc04 and the product mask 0xc08.
        if ((dirtyFlags and 0xc0cL) != 0L) {
            // Example: a diagnostic change sets only 0x4. Since 0x4 and 0xc04 is 0x4, this block
            // runs. Since 0x4 and 0xc08 is 0, the product block is skipped and its labels keep
            // their old text.
            if ((dirtyFlags and 0xc04L) != 0L) {
                val dataViewModelDiagnostic = dataViewModel?.diagnostic
                // Moves listening to the current diagnostic field under slot 2, so its later
                // changes reach onChangeDataViewModelDiagnostic. A null view model unregisters the
                // slot.
                updateRegistration(2, dataViewModelDiagnostic)
                dataViewModelDiagnosticGet = dataViewModelDiagnostic?.get()
                val diagnosticLoading = dataViewModelDiagnosticGet is Resource.Loading
                val diagnosticError = dataViewModelDiagnosticGet is Resource.Error
                dirtyFlags = dirtyFlags or (if (diagnosticLoading) 32768L else 16384L)
                dirtyFlags = dirtyFlags or (if (diagnosticError) 8192L else 4096L)
                // With no view model or a null value, both flags are false, so the progress bar
                // and the icon are GONE.
                progressVisibility = if (diagnosticLoading) View.VISIBLE else View.GONE
                errorVisibility = if (diagnosticError) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0xc08L) != 0L) {
                val dataViewModelProductField = dataViewModel?.product
                updateRegistration(3, dataViewModelProductField)
                val dataViewModelProduct: ShanghaiModel? = dataViewModelProductField?.get()
                // With a null product, focalLength stays 0, so the third label shows "0 mm", and
                // the first and footer labels get null text.
                if (dataViewModelProduct != null) {
                    focalLength = dataViewModelProduct.focalLength
                    firmwareVersion = dataViewModelProduct.firmwareVersion
                    serialNumber = dataViewModelProduct.serialNumber
                }
                focalLengthText = focalLength.toString() + " mm"
            }
        }
        // Uses the same mask as the product block, so these locals are only read when that block
        // has filled them.
        if ((dirtyFlags and 0xc08L) != 0L) {
            TextViewBindingAdapter.setText(this.firstLabel, firmwareVersion)
            TextViewBindingAdapter.setText(this.thirdLabel, focalLengthText)
            TextViewBindingAdapter.setText(this.footerLabel, serialNumber)
        }
        // The diagnostic views are refreshed together so the progress bar, operating-hours text
        // and icon always reflect the same Resource state.
        if ((dirtyFlags and 0xc04L) != 0L) {
            this.progressBar.setVisibility(progressVisibility)
            val view = this.secondLabel
            // operating hours: empty while loading, formatted on success, a fallback text otherwise
            val operatingHoursText = when (dataViewModelDiagnosticGet) {
                is Resource.Loading -> ""
                is Resource.Success -> {
                    // A null data value or null operatingMinutes passes null on to formatDuration.
                    val diagnosticModel = dataViewModelDiagnosticGet.data as ShanghaiDiagnosticModel?
                    formatDuration(view.context, diagnosticModel?.operatingMinutes?.toLong())
                }
                else -> view.context.getString(2132020477)
            }
            view.setText(operatingHoursText)
            // The icon is shown only for Resource.Error. Tapping it calls init again through
            // onCallbackClick.
            this.iconView.setVisibility(errorVisibility)
        }
        // The listener is reattached only when invalidateAll has run, not on ordinary data
        // changes.
        if ((dirtyFlags and 0x800L) != 0L) {
            this.iconView.setOnClickListener(clickListener)
        }
        // Runs on every pass regardless of flags. Each included binding checks its own dirty
        // state.
        executeBindingsOn(this.firstLineSeparator)
        executeBindingsOn(this.secondLineSeparator)
        executeBindingsOn(this.firstSeparator)
        executeBindingsOn(this.thirdLineSeparator)
        executeBindingsOn(this.secondSeparator)
        executeBindingsOn(this.fourthLineSeparator)
        executeBindingsOn(this.thirdSeparator)
    }

    final override fun onCallbackClick(
        sourceId: Int) {
        // Reads the view model at click time. If none is set yet, the tap does nothing.
        val dataViewModel = this.mDataViewModel
        if (dataViewModel != null) {
            dataViewModel.init()
        }

    }

    companion object  {
        /**
         * Sized to the same 25 slots passed to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(25)
        val sViewsWithIds: SparseIntArray?
        init {
        // Declares the seven layouts included under the slot-1 container: slots 8, 9, 11 and 13
        // are separator_line and slots 10, 12 and 14 are separator_dotted. This matches the casts
        // in the constructor.
        sIncludes!!.setIncludes(1, arrayOf("separator_line", "separator_line", "separator_dotted", "separator_line", "separator_dotted", "separator_line", "separator_dotted"),
            intArrayOf(8, 9, 10, 11, 12, 13, 14),
            intArrayOf(R.layout.separator_line, R.layout.separator_line, R.layout.separator_dotted, R.layout.separator_line, R.layout.separator_dotted, R.layout.separator_line, R.layout.separator_dotted)
            )
        // Maps view ids to slots 15 to 24 so mapBindings can locate these views. Nothing in this
        // class binds them.
        sViewsWithIds = SparseIntArray()
        sViewsWithIds!!.put(R.id.scanInformationLabel, 15)
        sViewsWithIds!!.put(R.id.scanInformationGuide, 16)
        sViewsWithIds!!.put(R.id.imageView, 17)
        sViewsWithIds!!.put(R.id.temperatureStatusLabel, 18)
        sViewsWithIds!!.put(R.id.shockEventsLabel, 19)
        sViewsWithIds!!.put(R.id.usageHoursStatusLabel, 20)
        sViewsWithIds!!.put(R.id.lowBatteryCountStatusLabel, 21)
        sViewsWithIds!!.put(R.id.lowBatteryCountLabel, 22)
        sViewsWithIds!!.put(R.id.firmwareLabel, 23)
        sViewsWithIds!!.put(R.id.statusGuide, 24)
        }
    }

}
