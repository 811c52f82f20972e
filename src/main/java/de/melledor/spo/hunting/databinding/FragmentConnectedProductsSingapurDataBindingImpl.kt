/*
 * Binds a data-screen layout to a view model and an error handler, and keeps the views in step
 * with the view model's observable fields. Each observed field and each of the two variables owns
 * one bit in _dirtyFlags. Change callbacks and setters OR their bit in and request a rebind.
 * executeBindings reads and clears those bits under a lock, recomputes only the values whose bits
 * are set, and writes them to the views. Fourteen included separator bindings are invalidated,
 * checked and rebound along with this one, and all three click callbacks end in the view model's
 * fetchData.
 */
package de.melledor.spo.hunting.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.binding.formatDuration
import de.melledor.spo.hunting.connectivity.exceptions.NoCacheDataException
import de.melledor.spo.hunting.connectivity.interfaces.DataScreenErrorHandler
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.data.CPDataSingapurViewModel
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurToDataModel
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.shared.wrappers.Resource

/**
 * Besides binding, the class acts as the click sink for its own OnClickListener instances, which
 * pass a source id to onCallbackClick.
 */
class FragmentConnectedProductsSingapurDataBindingImpl : FragmentConnectedProductsSingapurDataBinding, OnClickListener.Listener {

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with only
     * 0x1000000. Bits 0x1 to 0x200000 match localFieldIds 0 to 21 (slot n sets 1 shl n), 0x400000
     * marks the error handler and 0x800000 marks the view model. Every read and write happens
     * inside synchronized(this).
     */
    private var _dirtyFlags: Long = -1

    /**
     * Created with source ids 2, 1 and 3, and attached to views only during a full rebind. Any of
     * them leads to the same fetchData call.
     */
    private val mCallback18: OnClickListener
    private val mCallback17: OnClickListener
    private val mCallback19: OnClickListener

    /**
     * mapBindings walks the root view and fills a 46-slot array by tag index. It takes included
     * layouts from sIncludes and id-only views from sViewsWithIds, so the count must match the
     * size used there.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds))

    /**
     * Each slot is cast to the type of the superclass field it fills, for example slot 5 to
     * titleView and slot 13 to iconView. If the inflated layout does not match these slots, a cast
     * fails here. Slots 0 and 1, the ScrollView and ConstraintLayout, get no field.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
            : super(bindingComponent, root, bindings[5] as TextView,
            bindings[6] as TextView, bindings[2] as Group, bindings[3] as Group,
            bindings[7] as TextView, bindings[8] as TextView, bindings[18] as SeparatorDottedBinding, bindings[20] as SeparatorDottedBinding, bindings[22] as SeparatorDottedBinding, bindings[25] as SeparatorDottedBinding, bindings[28] as SeparatorDottedBinding, bindings[15] as SeparatorLineBinding, bindings[17] as SeparatorLineBinding,
            bindings[19] as SeparatorLineBinding, bindings[21] as SeparatorLineBinding, bindings[16] as SeparatorLineBinding, bindings[26] as SeparatorLineBinding, bindings[27] as SeparatorLineBinding,
            bindings[4] as TextView, bindings[11] as TextView, bindings[24] as SeparatorLineBinding,
            bindings[12] as TextView, bindings[9] as TextView, bindings[23] as SeparatorLineBinding,
            bindings[10] as TextView, bindings[14] as TextView, bindings[13] as ImageView) {
        // Tags are cleared on each bound view after mapping, so the views no longer carry the tags
        // that were used to find them.
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        this.firstGroup.setTag(null)
        this.secondGroup.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        this.valueView.setTag(null)
        this.unitView.setTag(null)
        // Each included separator binding is registered as a child of this binding before the
        // first rebind.
        setContainedBinding(this.dottedSeparatorOne)
        setContainedBinding(this.dottedSeparatorTwo)
        setContainedBinding(this.dottedSeparatorThree)
        setContainedBinding(this.dottedSeparatorFour)
        setContainedBinding(this.dottedSeparatorFive)
        setContainedBinding(this.lineSeparatorOne)
        setContainedBinding(this.lineSeparatorTwo)
        setContainedBinding(this.lineSeparatorThree)
        setContainedBinding(this.lineSeparatorFour)
        setContainedBinding(this.lineSeparatorFive)
        setContainedBinding(this.lineSeparatorSix)
        setContainedBinding(this.lineSeparatorSeven)
        this.labelOneView.setTag(null)
        this.labelTwoView.setTag(null)
        setContainedBinding(this.lineSeparatorEight)
        this.labelThreeView.setTag(null)
        this.labelFourView.setTag(null)
        setContainedBinding(this.lineSeparatorNine)
        this.footerOneView.setTag(null)
        this.footerTwoView.setTag(null)
        this.iconView.setTag(null)
        // Storing this instance under R.id.dataBinding on the root lets a binding lookup from the
        // root view return this object.
        root.setTag(R.id.dataBinding, this)
        mCallback18 = OnClickListener(this, 2)
        mCallback17 = OnClickListener(this, 1)
        mCallback19 = OnClickListener(this, 3)
        // Schedules the first full bind, so nothing is shown until executeBindings runs.
        invalidateAll()
    }

    /**
     * The flags are replaced, not ORed, with 0x1000000. Every top-level mask in executeBindings
     * contains that bit, so the next pass recomputes every value and also attaches the click
     * listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x1000000L
        }
        // Children are invalidated separately because their views are rebound only by their own
        // bindings.
        lineSeparatorOne.invalidateAll()
        lineSeparatorFive.invalidateAll()
        lineSeparatorTwo.invalidateAll()
        dottedSeparatorOne.invalidateAll()
        lineSeparatorThree.invalidateAll()
        dottedSeparatorTwo.invalidateAll()
        lineSeparatorFour.invalidateAll()
        dottedSeparatorThree.invalidateAll()
        lineSeparatorNine.invalidateAll()
        lineSeparatorEight.invalidateAll()
        dottedSeparatorFour.invalidateAll()
        lineSeparatorSix.invalidateAll()
        lineSeparatorSeven.invalidateAll()
        dottedSeparatorFive.invalidateAll()
        // This only schedules work. The views change when executeBindings runs.
        requestRebind()
    }

    /**
     * Reports pending work if any own bit is set or any child separator has work, and returns at
     * the first true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        if (lineSeparatorOne.hasPendingBindings()) {
            return true
        }
        if (lineSeparatorFive.hasPendingBindings()) {
            return true
        }
        if (lineSeparatorTwo.hasPendingBindings()) {
            return true
        }
        if (dottedSeparatorOne.hasPendingBindings()) {
            return true
        }
        if (lineSeparatorThree.hasPendingBindings()) {
            return true
        }
        if (dottedSeparatorTwo.hasPendingBindings()) {
            return true
        }
        if (lineSeparatorFour.hasPendingBindings()) {
            return true
        }
        if (dottedSeparatorThree.hasPendingBindings()) {
            return true
        }
        if (lineSeparatorNine.hasPendingBindings()) {
            return true
        }
        if (lineSeparatorEight.hasPendingBindings()) {
            return true
        }
        if (dottedSeparatorFour.hasPendingBindings()) {
            return true
        }
        if (lineSeparatorSix.hasPendingBindings()) {
            return true
        }
        if (lineSeparatorSeven.hasPendingBindings()) {
            return true
        }
        if (dottedSeparatorFive.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * localFieldId is the slot given to updateRegistration. Each handler ORs in bit 1 shl
     * localFieldId, for example slot 3 gives 0x8 and slot 21 gives 0x200000. An unknown slot
     * returns false and leaves the flags unchanged.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelConnectedFlag(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeLineSeparatorBinding(`object`, fieldId)
            }
            2 -> {
                return onChangeDottedSeparatorBinding(`object`, fieldId)
            }
            3 -> {
                // An unchecked cast. The object registered in slot 3 must be the diagnostics field
                // of type ObservableField<Resource<SingapurToDataModel>>.
                return onChangeViewModelOperatingHoursState(`object` as ObservableField<Resource<SingapurToDataModel>>?, fieldId)
            }
            4 -> {
                return onChangeSeparatorLineOne(`object`, fieldId)
            }
            5 -> {
                return onChangeViewModelSerialNumberModel(`object` as ObservableField<SingapurModel>?, fieldId)
            }
            6 -> {
                return onChangeDottedSeparatorTwo(`object`, fieldId)
            }
            7 -> {
                return onChangeViewModelSubtitle(`object` as ObservableField<String>?, fieldId)
            }
            8 -> {
                return onChangeViewModelTitleText(`object` as ObservableField<String>?, fieldId)
            }
            9 -> {
                return onChangeSeparatorLineThree(`object`, fieldId)
            }
            10 -> {
                return onChangeSeparatorLineFour(`object`, fieldId)
            }
            11 -> {
                return onChangeOperatingHoursLabel(`object`, fieldId)
            }
            12 -> {
                return onChangeSeparatorLineFive(`object`, fieldId)
            }
            13 -> {
                return onChangeSeparatorLineSix(`object`, fieldId)
            }
            14 -> {
                return onChangeDottedSeparatorThree(`object`, fieldId)
            }
            15 -> {
                return onChangeSeparatorLineSeven(`object`, fieldId)
            }
            16 -> {
                return onChangeDottedSeparatorFour(`object`, fieldId)
            }
            17 -> {
                return onChangeViewModelStatusText(`object` as ObservableField<String>?, fieldId)
            }
            18 -> {
                return onChangeSeparatorLineEight(`object`, fieldId)
            }
            19 -> {
                return onChangeDottedSeparatorFive(`object`, fieldId)
            }
            20 -> {
                return onChangeViewModelProductNumberValid(`object` as ObservableField<Boolean>?, fieldId)
            }
            21 -> {
                return onChangeViewModelAvailabilityText(`object` as ObservableField<String>?, fieldId)
            }
        }
        return false
    }

    /**
     * Only a fieldId of 0 marks the bit. Any other id returns false, and the base class then does
     * not schedule a rebind for that notification.
     */
    private fun onChangeViewModelConnectedFlag(viewModelConnectedFlag: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeLineSeparatorBinding(SeparatorLineBinding: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeDottedSeparatorBinding(SeparatorDottedBinding: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x4L
        }
        return true
    }

    /**
     * Bit 0x8 feeds three separate paths in executeBindings: the value and retry views, the status
     * text and the title text.
     */
    private fun onChangeViewModelOperatingHoursState(viewModelOperatingHoursState: ObservableField<Resource<SingapurToDataModel>>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeSeparatorLineOne(SeparatorLineBinding: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeViewModelSerialNumberModel(viewModelSerialNumberModel: ObservableField<SingapurModel>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x20L
        }
        return true
    }

    private fun onChangeDottedSeparatorTwo(SeparatorDottedBinding: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x40L
        }
        return true
    }

    /**
     * Bit 0x80 reaches only footerTwoView, through the 0x1800080 mask.
     */
    private fun onChangeViewModelSubtitle(viewModelSubtitle: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x80L
        }
        return true
    }

    private fun onChangeViewModelTitleText(viewModelTitleText: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x100L
        }
        return true
    }

    private fun onChangeSeparatorLineThree(SeparatorLineBinding: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x200L
        }
        return true
    }

    private fun onChangeSeparatorLineFour(SeparatorLineBinding: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x400L
        }
        return true
    }

    private fun onChangeOperatingHoursLabel(SeparatorLineBinding: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x800L
        }
        return true
    }

    private fun onChangeSeparatorLineFive(SeparatorLineBinding: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x1000L
        }
        return true
    }

    private fun onChangeSeparatorLineSix(SeparatorLineBinding: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x2000L
        }
        return true
    }

    private fun onChangeDottedSeparatorThree(SeparatorDottedBinding: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x4000L
        }
        return true
    }

    private fun onChangeSeparatorLineSeven(SeparatorLineBinding: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x8000L
        }
        return true
    }

    private fun onChangeDottedSeparatorFour(SeparatorDottedBinding: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x10000L
        }
        return true
    }

    private fun onChangeViewModelStatusText(viewModelStatusText: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x20000L
        }
        return true
    }

    private fun onChangeSeparatorLineEight(SeparatorLineBinding: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x40000L
        }
        return true
    }

    private fun onChangeDottedSeparatorFive(SeparatorDottedBinding: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x80000L
        }
        return true
    }

    /**
     * Bit 0x100000 controls both group visibilities through the 0x1900000 mask.
     */
    private fun onChangeViewModelProductNumberValid(viewModelProductNumberValid: ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x100000L
        }
        return true
    }

    private fun onChangeViewModelAvailabilityText(viewModelAvailabilityText: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x200000L
        }
        return true
    }

    /**
     * The flags are copied and cleared under the lock, so a change that arrives during this pass
     * sets a fresh bit and triggers another pass. Bits above 0x1000000 exist only in the local
     * copy and record which branch each derived value took.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val errorHandler = this.errorHandler
        val viewModel = this.viewModel
        var iconDrawable: Drawable? = null
        var operatingHoursState: Resource<SingapurToDataModel>? = null
        var serialNumber: String? = null
        var firmwareVersion: String? = null
        var subtitleValue: String? = null
        var availabilityTextValue: String? = null
        // These defaults apply only when their mask is hit. Otherwise the matching view is not
        // touched.
        var groupVisibility = View.VISIBLE
        var operatingHoursFailed = false
        var connected = false
        var retryVisibility = View.VISIBLE
        // 0x1f201a9 is the union of every view-model field bit (0x1, 0x8, 0x20, 0x80, 0x100,
        // 0x20000, 0x100000, 0x200000) with the error handler, view model and full-rebind bits.
        // When none of them is set, every read of the view model is skipped.
        if (dirtyFlags and 0x1f201a9L != 0L) {

            // 0x1800001 is a full rebind, a new view model, or a change to the connected flag.
            if (dirtyFlags and 0x1800001L != 0L) {
                val viewModelConnectedFlag = viewModel?.connected
                // Observes the current connected field in slot 0, so its later changes come back
                // through onFieldChange as localFieldId 0.
                updateRegistration(0, viewModelConnectedFlag)
                // A null view model or null field counts as not connected.
                connected = viewModelConnectedFlag?.get() ?: false
                if (dirtyFlags and 0x1800001L != 0L) {

                    // Records the branch in the local flags: 0x100000000 for connected and
                    // 0x80000000 for not connected.
                    if (connected) {
                        dirtyFlags = dirtyFlags or 0x100000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80000000L
                    }
                }

                // The icon is picked from two drawables by the connected flag, and the same flag
                // sets whether iconView is clickable.
                iconDrawable = AppCompatResources.getDrawable(iconView.getContext(), if (connected) 2131232108 else 2131232109)
            }

            // 0x1c20108 adds the status text (0x20000) and title text (0x100) bits to the state
            // bit. Those texts depend on whether the state failed, so a change to either one also
            // re-reads the state.
            if (dirtyFlags and 0x1c20108L != 0L) {
                val viewModelOperatingHoursState = viewModel?.diagnosticsResource
                updateRegistration(3, viewModelOperatingHoursState)
                operatingHoursState = viewModelOperatingHoursState?.get()

                // Only Resource.Error counts as failed. A null state, Loading and Success all give
                // false.
                operatingHoursFailed = operatingHoursState is Resource.Error

                // Under 0x1800008, the value view and the three retry views are driven.
                if (dirtyFlags and 0x1800008L != 0L) {

                    if (operatingHoursFailed) {
                        dirtyFlags = dirtyFlags or 0x4000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000000L
                    }
                }

                // For the status path, a failed state sets 0x10000000 and later takes the error
                // message. Otherwise 0x8000000 is set, and capacityField is read below.
                if (dirtyFlags and 0x1c20008L != 0L) {

                    if (operatingHoursFailed) {
                        dirtyFlags = dirtyFlags or 0x10000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x8000000L
                    }
                }

                // For the title path, a failed state sets 0x400000000. Otherwise 0x200000000 is
                // set, and availableField is read below.
                if (dirtyFlags and 0x1c00108L != 0L) {

                    if (operatingHoursFailed) {
                        dirtyFlags = dirtyFlags or 0x400000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200000000L
                    }
                }

                // The retry views are hidden unless the state failed. For example, Success gives
                // GONE, Error leaves VISIBLE, and a null state also gives GONE.
                if (dirtyFlags and 0x1800008L != 0L && !operatingHoursFailed) {
                    retryVisibility = View.GONE
                }
            }
            // A null model leaves serial number and firmware version null, which clears both
            // texts.
            if (dirtyFlags and 0x1800020L != 0L) {
                val viewModelSerialNumberModel = viewModel?.model
                updateRegistration(5, viewModelSerialNumberModel)
                val serialNumberModel = viewModelSerialNumberModel?.get()

                if (serialNumberModel != null) {
                    serialNumber = serialNumberModel.serialNumber
                    firmwareVersion = serialNumberModel.firmwareVersion
                }
            }

            // The focalLengthField value ends up in footerTwoView.
            if (dirtyFlags and 0x1800080L != 0L) {
                val viewModelSubtitle = viewModel?.focalLengthField
                updateRegistration(7, viewModelSubtitle)
                subtitleValue = viewModelSubtitle?.get()
            }

            // safeUnbox turns a null Boolean into false, so both groups are hidden while validity
            // is unknown.
            if (dirtyFlags and 0x1900000L != 0L) {
                val viewModelProductNumberValid = viewModel?.productNumberValid
                updateRegistration(20, viewModelProductNumberValid)
                val productNumberValid = ViewDataBinding.safeUnbox(viewModelProductNumberValid?.get())
                if (dirtyFlags and 0x1900000L != 0L) {

                    if (productNumberValid) {
                        dirtyFlags = dirtyFlags or 0x40000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20000000L
                    }
                }

                // Both groups share one visibility, so they always appear or disappear together.
                groupVisibility = if (productNumberValid) View.VISIBLE else View.GONE
            }
            // The ssidField value ends up in titleView, not in a view named for availability.
            if (dirtyFlags and 0x1a00000L != 0L) {
                val viewModelAvailabilityText = viewModel?.ssidField
                updateRegistration(21, viewModelAvailabilityText)
                availabilityTextValue = viewModelAvailabilityText?.get()
            }
        }

        var titleTextValue: String? = null
        // Set only when the title path ran and the state was not failed. In the failed case the
        // error message below takes its place.
        if (dirtyFlags and 0x200000000L != 0L) {
            val viewModelTitleText = viewModel?.availableField
            updateRegistration(8, viewModelTitleText)
            titleTextValue = viewModelTitleText?.get()
        }

        var errorHandlerErrorMessage: String? = null
        // 0x410000000 combines the two failed-branch bits of the title and status paths. With a
        // null error handler the message stays null, and the failed texts are cleared.
        if (dirtyFlags and 0x410000000L != 0L && errorHandler != null) {
            errorHandlerErrorMessage = errorHandler.getErrorMessage()
        }

        var statusTextValue: String? = null
        // 0x8000000 is set only by the non-failed status branch, so capacityField is read only
        // when its value will be shown.
        if (dirtyFlags and 0x8000000L != 0L) {
            val viewModelStatusText = viewModel?.capacityField
            updateRegistration(17, viewModelStatusText)
            statusTextValue = viewModelStatusText?.get()
        }

        // When the status path is dirty, a failed state replaces the capacity text with the error
        // message. When the path is not dirty, the null value is not written, because labelTwoView
        // uses the same mask.
        if (dirtyFlags and 0x1c20008L != 0L) {

            if (operatingHoursFailed) {
                statusTextValue = errorHandlerErrorMessage
            }
        } else {
            statusTextValue = null
        }

        // Same rule for the title path. labelFourView gets the error message on failure and the
        // availableField value otherwise.
        if (dirtyFlags and 0x1c00108L != 0L) {

            if (operatingHoursFailed) {
                titleTextValue = errorHandlerErrorMessage
            }
        } else {
            titleTextValue = null
        }

        if (dirtyFlags and 0x1a00000L != 0L) {

            TextViewBindingAdapter.setText(titleView, availabilityTextValue)
        }
        // Firmware version goes to subtitleView and serial number goes to labelOneView. Both come
        // from the same model read.
        if (dirtyFlags and 0x1800020L != 0L) {

            TextViewBindingAdapter.setText(subtitleView, firmwareVersion)
            TextViewBindingAdapter.setText(labelOneView, serialNumber)
        }
        if (dirtyFlags and 0x1900000L != 0L) {

            firstGroup.setVisibility(groupVisibility)
            secondGroup.setVisibility(groupVisibility)
        }
        if (dirtyFlags and 0x1800008L != 0L) {

            // Operating hours, or an error text once the error has been reported
            val state = operatingHoursState
            // A null state, as with no view model set, falls to the else branch and clears the
            // text, as Loading does.
            val operatingHoursText: String? = when (state) {
                is Resource.Error -> {
                    // The message is chosen from the Error's throwable on every bind. hasBeenHandled
                    // is set here, but a later rebind of the same state still shows the same
                    // message. For example, a NoCacheDataException always shows the first string.
                    val throwable = state.error
                    state.handled = true
                    if (throwable is NoCacheDataException) {
                        valueView.getContext().getString(2132018684)
                    } else {
                        valueView.getContext().getString(2132018683)
                    }
                }
                is Resource.Success -> {
                    // Operating minutes are widened to Long for formatDuration. Null data or null
                    // minutes passes null.
                    formatDuration(valueView.getContext(), state.data?.operatingMinutes?.toLong())
                }
                is Resource.Loading -> ""
                else -> null
            }
            valueView.setText(operatingHoursText)

            // The three retry views share retryVisibility, and their listeners all lead to
            // fetchData.
            unitView.setVisibility(retryVisibility)
            labelThreeView.setVisibility(retryVisibility)
            footerOneView.setVisibility(retryVisibility)
        }
        // Listeners are attached only on a full rebind. Later passes leave the same listener
        // objects in place.
        if (dirtyFlags and 0x1000000L != 0L) {

            unitView.setOnClickListener(mCallback17)
            labelThreeView.setOnClickListener(mCallback19)
            footerOneView.setOnClickListener(mCallback18)
        }
        if (dirtyFlags and 0x1c20008L != 0L) {

            TextViewBindingAdapter.setText(labelTwoView, statusTextValue)
        }
        if (dirtyFlags and 0x1c00108L != 0L) {

            TextViewBindingAdapter.setText(labelFourView, titleTextValue)
        }
        if (dirtyFlags and 0x1800080L != 0L) {

            TextViewBindingAdapter.setText(footerTwoView, subtitleValue)
        }
        if (dirtyFlags and 0x1800001L != 0L) {

            iconView.setImageDrawable(iconDrawable)

            // Clickability follows the same connected value that chose the icon.
            iconView.setClickable(connected)
        }
        // Children are rebound after this binding's own views, in the same order they were
        // invalidated.
        executeBindingsOn(lineSeparatorOne)
        executeBindingsOn(lineSeparatorFive)
        executeBindingsOn(lineSeparatorTwo)
        executeBindingsOn(dottedSeparatorOne)
        executeBindingsOn(lineSeparatorThree)
        executeBindingsOn(dottedSeparatorTwo)
        executeBindingsOn(lineSeparatorFour)
        executeBindingsOn(dottedSeparatorThree)
        executeBindingsOn(lineSeparatorNine)
        executeBindingsOn(lineSeparatorEight)
        executeBindingsOn(dottedSeparatorFour)
        executeBindingsOn(lineSeparatorSix)
        executeBindingsOn(lineSeparatorSeven)
        executeBindingsOn(dottedSeparatorFive)
    }

    /**
     * Maps variable ids 32 and 153 to their setters. Any other id returns false so the caller
     * knows the variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {

        when (variableId) {
            32 -> {
                setErrorHandler(variable as DataScreenErrorHandler<*>?)
                return true
            }
            153 -> {
                setViewModel(variable as CPDataSingapurViewModel?)
                return true
            }
        }
        return false
    }


    /**
     * 0x400000 is in the masks of the title and status paths but not the connected or value paths.
     * A new handler therefore refreshes only the texts that can show its error message.
     */
    override fun setErrorHandler(ErrorHandler: DataScreenErrorHandler<*>?) {
        this.mErrorHandler = ErrorHandler
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x400000L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    /**
     * 0x800000 is in every top-level mask, so a new view model re-reads and re-registers each
     * field the pass uses.
     */
    override fun setViewModel(unit: CPDataSingapurViewModel?) {
        this.mViewModel = unit
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x800000L
        }
        notifyPropertyChanged(153)
        super.requestRebind()
    }

    /**
     * Ids 1, 2 and 3 all fall through to the same fetch. Any other id returns without fetching,
     * and with no view model set a click does nothing.
     */
    override fun onCallbackClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            else -> {
                return
            }
        }
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.fetchData()
        }
    }

    /**
     * The layout tables are built once and shared by every instance. They are read by the public
     * constructor's mapBindings call.
     */
    companion object {

        private val sIncludes: IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = IncludedLayouts(46)
            // The fourteen separators are included inside slot 1, the ConstraintLayout, and fill
            // slots 15 to 28. Each name and its layout id follow the same order, with one id for
            // separator_line and one for separator_dotted.
            sIncludes.setIncludes(1,
                    arrayOf("separator_line", "separator_line", "separator_line", "separator_dotted", "separator_line", "separator_dotted", "separator_line", "separator_dotted", "separator_line", "separator_line", "separator_dotted", "separator_line", "separator_line", "separator_dotted"),
                    intArrayOf(15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28),
                    intArrayOf(2131624580, 2131624580, 2131624580, 2131624579, 2131624580, 2131624579, 2131624580, 2131624579, 2131624580, 2131624580, 2131624579, 2131624580, 2131624580, 2131624579))
            // Views found only by id fill slots 29 to 45, which completes the 46 slots. They get
            // no binding fields.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.normal_group, 29);
            sViewsWithIds!!.put(R.id.mode_cap, 30);
            sViewsWithIds!!.put(R.id.descr_firmware_version, 31);
            sViewsWithIds!!.put(R.id.mode_select_group, 32);
            sViewsWithIds!!.put(R.id.value_operating_hours, 33);
            sViewsWithIds!!.put(R.id.del_group, 34);
            sViewsWithIds!!.put(R.id.inside_view, 35);
            sViewsWithIds!!.put(R.id.button_cancel, 36);
            sViewsWithIds!!.put(R.id.descr_about, 37);
            sViewsWithIds!!.put(R.id.descr_cap_title, 38);
            sViewsWithIds!!.put(R.id.descr_cap_value, 39);
            sViewsWithIds!!.put(R.id.descr_cap_separator, 40);
            sViewsWithIds!!.put(R.id.descr_cap_use_now, 41);
            sViewsWithIds!!.put(R.id.descr_operating_hours_title, 42);
            sViewsWithIds!!.put(R.id.descr_operating_hours_value, 43);
            sViewsWithIds!!.put(R.id.descr_operating_hours_separator, 44);
            sViewsWithIds!!.put(R.id.descr_operating_hours_reset, 45);
        }
    }

}
