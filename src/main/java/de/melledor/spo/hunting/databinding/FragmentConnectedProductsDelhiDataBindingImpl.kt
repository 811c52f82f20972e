/*
 * Binds a device data screen to a CPDataDelhiViewModel. The constructor maps 31 view slots,
 * including ten separator layouts nested under slot 1, attaches those separators as child bindings
 * and creates the click callback. Changes arrive either through setViewModel or through
 * onFieldChange, which sends each observed field id to a handler that ORs one bit into
 * mDirtyFlags. executeBindings takes and clears the flags under the lock, re-reads and
 * re-registers only the view model fields whose bits are set, and updates the texts, progress bar
 * and icon before running the child separator bindings. Tapping the icon, which is shown only on
 * error, asks the view model to load data again.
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
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPDataDelhiViewModel
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.domain.models.connectivity.delhi.DelhiToDataModel
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.shared.wrappers.Resource

class FragmentConnectedProductsDelhiDataBindingImpl :
    FragmentConnectedProductsDelhiDataBinding, OnClickListener.Listener {

    /**
     * One bit per source: 1 for local field 0, 2 for dataResource, 8 for selectedDelhi, 0x10 for
     * capacity, 0x4000 for available, 0x8000 for the view model and 0x10000 for a full refresh.
     * The separator handlers use 4 and 0x20 through 0x2000. The value is read and written only
     * under this object's lock.
     */
    var mDirtyFlags: Long

    /**
     * 31 slots in total: 0 to 18 are named in Constants, and 19 to 30 are filled through
     * sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(
            component,
            view,
            31,
            sIncludedLayouts,
            sViewsWithIds
        )
    )

    private constructor(view: View, component: DataBindingComponent?, os: Array<out Any?>) : super(
        component,
        view,
        os[Constants.mCaptionTitleView] as TextView?,
        os[Constants.mDescribeTitleView] as TextView?,
        os[Constants.mIconImageView] as ImageView?,
        os[Constants.mInneBindingOne] as SeparatorDottedBinding?,
        os[Constants.mInneBindingThree] as SeparatorDottedBinding?,
        os[Constants.mInneBindingTwo] as SeparatorDottedBinding?,
        os[Constants.mInneBindingFour] as SeparatorDottedBinding?,
        os[Constants.mInneBindingFive] as SeparatorLineBinding?,
        os[Constants.mInneBindingSix] as SeparatorLineBinding?,
        os[Constants.mInneBindingSeven] as SeparatorLineBinding?,
        os[Constants.mInneBindingEight] as SeparatorLineBinding?,
        os[Constants.mSubtitleView] as TextView?,
        os[Constants.mTitleView] as TextView?,
        os[Constants.mInneBindingThirteen] as SeparatorLineBinding?,
        os[Constants.mFooterView] as TextView?,
        os[Constants.mInneBindingTwelve] as SeparatorLineBinding?
    ) {
        // Every bit stays set until invalidateAll below replaces the value with the full-refresh
        // bit 0x10000.
        this.mDirtyFlags = -1
        this.title.setTag(null)
        (os[Constants.mRootView] as ScrollView).tag = null
        (os[Constants.mSubtitleLayout] as ConstraintLayout).tag = null
        this.mSubtitleProgressBar = (os[Constants.mSubtitleProgressBar] as ProgressBar).apply { this.tag = null }
        this.subtitle.setTag(null)
        this.iconImage.setTag(null)
        // Attaches each of the ten included separator bindings to this binding; the same ten are
        // walked in hasPendingBindings, invalidateAll and executeBindings.
        setContainedBinding(this.firstSeparator)
        setContainedBinding(this.secondSeparator)
        setContainedBinding(this.thirdSeparator)
        setContainedBinding(this.fourthSeparator)
        setContainedBinding(this.firstLine)
        setContainedBinding(this.secondLine)
        setContainedBinding(this.thirdLine)
        setContainedBinding(this.fourthLine)
        this.caption.setTag(null)
        this.description.setTag(null)
        setContainedBinding(this.fifthLine)
        this.footer.setTag(null)
        setContainedBinding(this.sixthLine)
        view.setTag(2131427809, this)
        // Click source id 1. onCallbackClick ignores the id, so any click through this listener
        // reaches loadData.
        this.mCallback92 = OnClickListener(this, 1)
        invalidateAll()
    }

    // region [companion] section
    companion object {
        /**
         * Ten included layouts sit inside slot 1 and take slots 9 to 18 in order, with names and
         * layout ids paired by position. Each slot's kind matches the binding type cast for it in
         * the constructor: dotted at 11, 13, 15 and 18, and lines at the other six.
         */
        private val sIncludedLayouts = ViewDataBinding.IncludedLayouts(31).apply {
            setIncludes(
                1,
                arrayOf(
                    "separator_line", "separator_line",
                    "separator_dotted", "separator_line",
                    "separator_dotted", "separator_line",
                    "separator_dotted", "separator_line",
                    "separator_line", "separator_dotted"
                ),
                intArrayOf(9, 10, 11, 12, 13, 14, 15, 16, 17, 18),
                intArrayOf(
                    2131624580, 2131624580,
                    2131624579, 2131624580, 2131624579,
                    2131624580, 2131624579, 2131624580,
                    2131624580, 2131624579
                )
            )
        }

        /**
         * Twelve views found by id fill slots 19 to 30; none of them is cast or bound in this
         * class.
         */
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(2131428259, 19)
            put(2131428252, 20)
            put(2131427812, 21)
            put(2131428842, 22)
            put(2131429140, 23)
            put(2131428146, 24)
            put(2131428156, 25)
            put(2131428721, 26)
            put(2131429614, 27)
            put(2131429300, 28)
            put(2131429287, 29)
            put(2131429273, 30)
        }
    }
    // endregion

    private object Constants {
        /**
         * Slot indexes used by the constructor casts; the entries from 9 to 18 must agree with the
         * layout kinds in sIncludedLayouts.
         */
        const val mCaptionTitleView: Int = 3
        const val mDescribeTitleView: Int = 4
        const val mFooterView: Int = 7
        const val mIconImageView: Int = 6
        const val mInneBindingEight: Int = 14
        const val mInneBindingFive: Int = 9
        const val mInneBindingFour: Int = 18
        const val mInneBindingOne: Int = 11
        const val mInneBindingSeven: Int = 12
        const val mInneBindingSix: Int = 10
        const val mInneBindingThirteen: Int = 17
        const val mInneBindingThree: Int = 13
        const val mInneBindingTwelve: Int = 16
        const val mInneBindingTwo: Int = 15
        const val mRootView: Int = 0
        const val mSubtitleLayout: Int = 1
        const val mSubtitleProgressBar: Int = 5
        const val mSubtitleView: Int = 2
        const val mTitleView: Int = 8
    }

    /**
     * Listener that executeBindings hands to the icon image on a full refresh.
     */
    val mCallback92: OnClickListener?

    val mSubtitleProgressBar: ProgressBar

    // region [override] section
    override fun hasPendingBindings(): Boolean {
        // This binding's own flags are checked under the lock first. If they are clear, each child
        // separator is asked, so a pending change in any child keeps the whole binding pending.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.firstLine.hasPendingBindings()) {
            return true
        }
        if (this.secondLine.hasPendingBindings()) {
            return true
        }
        if (this.firstSeparator.hasPendingBindings()) {
            return true
        }
        if (this.thirdLine.hasPendingBindings()) {
            return true
        }
        if (this.secondSeparator.hasPendingBindings()) {
            return true
        }
        if (this.fourthLine.hasPendingBindings()) {
            return true
        }
        if (this.thirdSeparator.hasPendingBindings()) {
            return true
        }
        if (this.sixthLine.hasPendingBindings()) {
            return true
        }
        if (this.fifthLine.hasPendingBindings()) {
            return true
        }
        if (this.fourthSeparator.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The full-refresh bit is assigned rather than ORed because every mask in
            // executeBindings contains 0x10000, so all branches run anyway. Each child is
            // invalidated as well before a single rebind is requested.
            this.mDirtyFlags = 65536
        }
        this.firstLine.invalidateAll()
        this.secondLine.invalidateAll()
        this.firstSeparator.invalidateAll()
        this.thirdLine.invalidateAll()
        this.secondSeparator.invalidateAll()
        this.fourthLine.invalidateAll()
        this.thirdSeparator.invalidateAll()
        this.sixthLine.invalidateAll()
        this.fifthLine.invalidateAll()
        this.fourthSeparator.invalidateAll()
        super.requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Each localFieldId matches the id given to updateRegistration: 1 for dataResource, 3 for
        // selectedDelhi, 4 for capacity and 14 for available. Only fieldId 0 marks a bit and
        // returns true; any other field id returns false.
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 1
                    }
                    return true
                }
                return false
            }
            1 -> return onDataResourceFlagChanged(fieldId)
            2 -> return onLineSeparatorOneFlagChanged(fieldId)
            3 -> return onSelectedDelhiFlagChanged(fieldId)
            4 -> return onCapacityFlagChanged(fieldId)
            5 -> return onLineSeparatorTwoFlagChanged(fieldId)
            6 -> return onLineSeparatorThreeFlagChanged(fieldId)
            7 -> return onLineSeparatorFourFlagChanged(fieldId)
            8 -> return onLineSeparatorFiveFlagChanged(fieldId)
            9 -> return onDottedSeparatorOneFlagChanged(fieldId)
            10 -> return onDottedSeparatorTwoFlagChanged(fieldId)
            11 -> return onDottedSeparatorThreeFlagChanged(fieldId)
            12 -> return onDottedSeparatorFourFlagChanged(fieldId)
            13 -> return onLineSeparatorSixFlagChanged(fieldId)
            14 -> return onAvailableFlagChanged(fieldId)
        }
        return false
    }

    /**
     * Accepts only ids 101 and 153 and returns false for any other id.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (101 == variableId) {
            setModel(variable as ObservableField<DelhiModel>?)
        } else if (153 == variableId) {
            setViewModel(variable as CPDataDelhiViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setModel(model: ObservableField<DelhiModel>?) {
    }

    /**
     * Bit 0x8000 is part of every view-model mask in executeBindings, so a new view model causes
     * all four observed fields to be re-read and re-registered. Id 153 matches the id used in
     * setVariable.
     */
    override fun setViewModel(viewModel: CPDataDelhiViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 32768
        }
        notifyPropertyChanged(153)

        super.requestRebind()
    }

    /**
     * sourceId is not checked, and with no view model the click does nothing.
     */
    override fun onCallbackClick(sourceId: Int) {
        this.mViewModel?.loadData()
    }

    override fun executeBindings() {
        var localDirty: Long
        // The flags are copied and cleared in one locked step, so changes that arrive during this
        // pass set fresh bits for the next rebind.
        synchronized(this) {
            localDirty = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var statusResource: Resource<*>? = null
        var progressVisibility = 0
        var errorVisibility = 0
        var firmwareVersion: String? = null
        var serialNumber: String? = null
        var capacity: String? = null
        var available: String? = null
        // 0x1c01a joins dataResource (2), selectedDelhi (8), capacity (0x10), available (0x4000),
        // the view model (0x8000) and a full refresh (0x10000). A change that touches only a
        // separator skips every read below.
        if ((localDirty and 0x1c01aL) != 0L) {
            // 0x18002 is set when the resource itself changed, the view model changed or a full
            // refresh is due. For example, a capacity-only change (0x10) leaves this at zero, and
            // the subtitle, progress bar and icon are not touched.
            val localDirtyDataResource: Long = localDirty and 0x18002L
            if (localDirtyDataResource != 0L) {
                val dataResource = viewModel?.dataResource
                // Registering under local id 1 sends later changes of this field back through
                // onFieldChange to onDataResourceFlagChanged.
                this.updateRegistration(1, dataResource)
                statusResource = dataResource?.get() as Resource<*>?
                val instanceOfLoading = statusResource is Resource.Loading
                val instanceOfError = statusResource is Resource.Error
                if (localDirtyDataResource != 0L) {
                    localDirty = localDirty or if (instanceOfLoading) 1048576L else 524288L
                }
                if ((localDirty and 0x18002L) != 0L) {
                    localDirty = localDirty or if (instanceOfError) 262144L else 131072L
                }
                // errorVisibility starts as GONE (8) and becomes VISIBLE (0) only for Error. The
                // progress bar is VISIBLE only for Loading, so Success or a null resource hides
                // both.
                errorVisibility = 8
                progressVisibility = if (instanceOfLoading) 0 else 8
                if (instanceOfError) {
                    errorVisibility = 0
                }
            }
            if ((localDirty and 0x18008L) != 0L) {
                val selectedDelhi = viewModel?.selectedDelhi
                this.updateRegistration(3, selectedDelhi)
                // With no view model or no selected model, title and caption are set to null.
                val delhiModel = selectedDelhi?.get() as DelhiModel?
                if (delhiModel != null) {
                    serialNumber = delhiModel.serialNumber
                    firmwareVersion = delhiModel.firmwareVersion
                }
            }
            if ((localDirty and 0x18010L) != 0L) {
                val capacityField = viewModel?.capacity
                this.updateRegistration(4, capacityField)
                // A null view model or field value gives a null footer text.
                capacity = capacityField?.get() as String?
            }
            if ((localDirty and 0x1c000L) != 0L) {
                val availableField = viewModel?.available
                this.updateRegistration(14, availableField)
                // A null view model or field value gives a null description text.
                available = availableField?.get() as String?
            }
        }
        // These writes reuse the values computed above, so the title shows the firmware version
        // and the caption shows the serial number only when their bits are dirty.
        if ((localDirty and 0x18008L) != 0L) {
            TextViewBindingAdapter.setText(this.title, firmwareVersion)
            TextViewBindingAdapter.setText(this.caption, serialNumber)
        }
        if ((localDirty and 0x18002L) != 0L) {
            this.mSubtitleProgressBar.visibility = progressVisibility
            val textview1: TextView = this.subtitle
            val stringRes: String
            // Loading clears the subtitle and Success formats the operating time. Error and a null
            // resource both fall through to the fixed message in the last branch.
            if (statusResource is Resource.Loading) {
                stringRes = ""
            } else if (statusResource is Resource.Success) {
                val context = textview1.context
                val dataModel = statusResource.data as DelhiToDataModel?
                var operatingTime: Long? = null
                if (dataModel != null) {
                    operatingTime = dataModel.operatingMinutes.toLong()
                }
                // A Success whose data is null counts as 0, so all three displayed parts read
                // zero.
                val totalValue: Long = operatingTime ?: 0L
                // Split the operating time into hours, minutes and seconds for display
                val hours = totalValue / 3600L
                // For a total of 3725: hours = 3725 / 3600 = 1, minutes = (3725 % 3600) / 60 = 2
                // and seconds = 3725 % 60 = 5.
                val minutes = totalValue % 3600L / 60L
                val seconds = totalValue % 60L
                // The three values go to the format string in the order hours, minutes, seconds.
                stringRes = context.getString(2132020793, hours, minutes, seconds)
            } else {
                stringRes = textview1.context.getString(2132020477)
            }
            textview1.text = stringRes
            // The icon acts as the error indicator and is visible only when the resource is an
            // Error.
            this.iconImage.visibility = errorVisibility
        }
        // Only invalidateAll sets 0x10000, so the listener is attached once per full refresh
        // rather than on every data change.
        if ((localDirty and 0x10000L) != 0L) {
            this.iconImage.setOnClickListener(this.mCallback92)
        }
        // The description is rewritten only when available, the view model or a full refresh is
        // dirty.
        if ((localDirty and 0x1c000L) != 0L) {
            TextViewBindingAdapter.setText(this.description, available)
        }
        // The footer is rewritten only when capacity, the view model or a full refresh is dirty.
        if ((localDirty and 0x18010L) != 0L) {
            TextViewBindingAdapter.setText(this.footer, capacity)
        }
        // The children run on every pass, whatever the parent's bits are; their own dirty state
        // decides what they redraw.
        executeBindingsOn(this.firstLine)
        executeBindingsOn(this.secondLine)
        executeBindingsOn(this.firstSeparator)
        executeBindingsOn(this.thirdLine)
        executeBindingsOn(this.secondSeparator)
        executeBindingsOn(this.fourthLine)
        executeBindingsOn(this.thirdSeparator)
        executeBindingsOn(this.sixthLine)
        executeBindingsOn(this.fifthLine)
        executeBindingsOn(this.fourthSeparator)
    }
    // endregion

    fun onDottedSeparatorThreeFlagChanged(fieldId: Int): Boolean {
        // Separator handler: a whole-object change (fieldId 0) ORs in bit 0x800 and returns true;
        // other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x800L
                return true
            }
        }
        return false
    }

    fun onDottedSeparatorFourFlagChanged(fieldId: Int): Boolean {
        // Same pattern as above, using bit 0x1000.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x1000L
                return true
            }
        }
        return false
    }

    fun onDottedSeparatorTwoFlagChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x400L
                return true
            }
        }
        return false
    }

    fun onDottedSeparatorOneFlagChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x200L
                return true
            }
        }
        return false
    }

    fun onLineSeparatorThreeFlagChanged(fieldId: Int): Boolean {
        // Same pattern as the dotted handlers, using bit 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    fun onLineSeparatorFourFlagChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    fun onLineSeparatorFiveFlagChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x100L
                return true
            }
        }
        return false
    }

    fun onLineSeparatorTwoFlagChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    fun onLineSeparatorSixFlagChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x2000L
                return true
            }
        }
        return false
    }

    fun onLineSeparatorOneFlagChanged(fieldId: Int): Boolean {
        // Sets bit 4, the only separator bit below 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    fun onAvailableFlagChanged(fieldId: Int): Boolean {
        // Bit 0x4000 falls inside mask 0x1c000, so only the description is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x4000L
                return true
            }
        }
        return false
    }

    fun onCapacityFlagChanged(fieldId: Int): Boolean {
        // Bit 0x10 falls inside mask 0x18010, so only the footer is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    fun onDataResourceFlagChanged(fieldId: Int): Boolean {
        // Bit 2 falls inside masks 0x1c01a and 0x18002, so the resource is re-read and the
        // subtitle, progress bar and icon are redone.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    fun onSelectedDelhiFlagChanged(fieldId: Int): Boolean {
        // Bit 8 falls inside mask 0x18008, so the selected model is re-read and the title and
        // caption are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8L
                return true
            }
        }
        return false
    }
}
