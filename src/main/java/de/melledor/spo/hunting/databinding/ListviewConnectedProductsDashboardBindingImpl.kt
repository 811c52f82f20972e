/*
 * Binds one connected-product dashboard row to a CPCellViewModel. It watches five observable
 * fields of the cell view model and folds every change into a bit set of dirty flags, so only the
 * views whose inputs changed are redrawn. Setting the view model or calling invalidateAll raises a
 * broad bit, and change callbacks from the watched fields raise narrow ones; each path ends in a
 * rebind request. executeBindings then takes and clears the flags, re-registers the fields it
 * reads, and pushes their values into the icons and texts. Every access to mDirtyFlags is
 * synchronized on the binding instance.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import de.melledor.spo.hunting.connectivity.binding.setConnectionStateIcon
import de.melledor.spo.hunting.connectivity.binding.setLastUpdateText
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDeviceConnectionType
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPCellViewModel
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter
import de.melledor.spo.hunting.shared.views.AutoResizeTextView

import kotlin.NoWhenBranchMatchedException

class ListviewConnectedProductsDashboardBindingImpl : ListviewConnectedProductsDashboardBinding {
    /**
     * Pending work as bits: 0x1 connectionState, 0x2 bluetoothConnectionState, 0x4 serialNumber,
     * 0x8 connectionType, 0x10 lastSyncTimestamp, 0x20 the cell view model itself and 0x40 a full
     * rebind. executeBindings adds bits 0x80 to 0x400 locally. The value starts at -1, with all
     * bits set, until the constructor's invalidateAll replaces it with 0x40.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Called for changes of fields registered through updateRegistration. localFieldId is the slot
     * given there (0 to 4), so each slot sets its own dirty bit. Any other slot returns false,
     * meaning no rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeCellViewModelConnectionState(fieldId)
            1 -> onChangeCellViewModelSecondConnectionState(fieldId)
            2 -> onChangeCellViewModelSerialNumber(fieldId)
            3 -> onChangeCellViewModelConnectionType(fieldId)
            4 -> onChangeCellViewModelLastSyncTimestamp(fieldId)
            else -> false
        }
    }

    /**
     * Reacts only to fieldId 0, the id an ObservableField reports when its value is replaced. Any
     * other id is ignored and returns false. The four handlers below follow the same pattern, each
     * with its own bit.
     */
    private fun onChangeCellViewModelConnectionState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onChangeCellViewModelSecondConnectionState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeCellViewModelSerialNumber(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onChangeCellViewModelConnectionType(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onChangeCellViewModelLastSyncTimestamp(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Receives the views mapBindings collected, indexed by binding slot, and hands six of them to
     * the base class in the order it declares them. mapBindings located these views by their tags;
     * those tags are cleared once the views are captured. invalidateAll then queues the first full
     * pass.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, viewBindings: Array<Any?>) : super(bindingComponent, root, viewBindings[4] as ImageView?, viewBindings[3] as TextView?, viewBindings[6] as ImageView?, viewBindings[1] as AutoResizeTextView?, viewBindings[2] as TextView?, viewBindings[5] as ImageView?) {
        this.mainIcon.tag = null
        this.labelText.tag = null
        (viewBindings[0] as ConstraintLayout).tag = null
        this.secondaryIcon.tag = null
        this.valueText.tag = null
        this.unitText.tag = null
        this.trailingIcon.tag = null
        // Marks the root view as bound by this binding
        root.setTag(2131427809, this)
        invalidateAll()
    }

    /**
     * mapBindings fills 10 slots: tagged views land in slots 0 to 6, and the ids listed in
     * sViewsWithIds land in slots 7 to 9.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds))

    /**
     * Replaces, rather than merges, all pending bits with 0x40. Every mask in executeBindings
     * includes 0x40, so the next pass rereads every field.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 101 is accepted, and it is routed to setCellViewModel. Any other id returns
     * false and leaves the binding unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (101 == variableId) {
            setCellViewModel(variable as CPCellViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the new view model before raising bit 0x20, so the pass triggered by requestRebind
     * sees it. The old model's fields stay registered until executeBindings calls
     * updateRegistration with the new model's fields.
     */
    override fun setCellViewModel(cellViewModel: CPCellViewModel?) {
        this.mCellViewModel = cellViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(101)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Takes the flags and zeroes them in one locked step. A change that arrives during this
        // pass therefore sets fresh bits and schedules another pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val cellViewModel = mCellViewModel
        var cellViewModelLastSyncTimestampGetValue: Long? = null
        var cellViewModelConnectionStateGetValue: CPConnectionState? = null
        var cellViewModelSecondConnectionStateGetValue: CPConnectionState? = null
        var cellViewModelSerialNumberGetValue: String? = null
        var cellViewModelModelName: String? = null
        var cellViewModelModelType: ConnectedProductType? = null
        var cellViewModelConnectionTypeGetValue: ConnectedProductDeviceConnectionType? = null
        var cellViewModelConnectionTypeIsBle = false
        var cellViewModelConnectionTypeIsWifi = false
        // 0x7f covers every bit the setters and callbacks can raise. Each block below tests its
        // field bit together with 0x60, so a new view model or a full rebind refreshes that field
        // too.
        if (dirtyFlags and 0x7fL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                var cellViewModelConnectionState: ObservableField<*>? = null
                if (cellViewModel != null) {
                    cellViewModelConnectionState = cellViewModel.connectionState
                }
                // Registering slot 0 moves the listener to the current model's connectionState, or
                // drops it when there is no model. Later changes then arrive at onFieldChange with
                // slot 0.
                updateRegistration(0, cellViewModelConnectionState)
                if (cellViewModelConnectionState != null) {
                    cellViewModelConnectionStateGetValue = cellViewModelConnectionState.get() as CPConnectionState?
                }
            }
            if (dirtyFlags and 0x62L != 0L) {
                var cellViewModelSecondConnectionState: ObservableField<*>? = null
                if (cellViewModel != null) {
                    cellViewModelSecondConnectionState = cellViewModel.bluetoothConnectionState
                }
                updateRegistration(1, cellViewModelSecondConnectionState)
                if (cellViewModelSecondConnectionState != null) {
                    cellViewModelSecondConnectionStateGetValue = cellViewModelSecondConnectionState.get() as CPConnectionState?
                }
            }
            if (dirtyFlags and 0x64L != 0L) {
                var cellViewModelSerialNumber: ObservableField<*>? = null
                if (cellViewModel != null) {
                    cellViewModelSerialNumber = cellViewModel.serialNumber
                }
                updateRegistration(2, cellViewModelSerialNumber)
                if (cellViewModelSerialNumber != null) {
                    cellViewModelSerialNumberGetValue = cellViewModelSerialNumber.get() as String?
                }
            }
            // The model is not observable here. Its type is reread when the view model, serial
            // number or sync timestamp bits are set, but its name only when the view model itself
            // changed or a full pass runs.
            if (dirtyFlags and 0x74L != 0L) {
                val cellViewModelModel = cellViewModel?.model
                cellViewModelModelType = cellViewModelModel?.type
                cellViewModelModelName = if (dirtyFlags and 0x60L != 0L && cellViewModelModel != null) cellViewModelModel.name else null
            }
            if (dirtyFlags and 0x68L != 0L) {
                var cellViewModelConnectionType: ObservableField<*>? = null
                if (cellViewModel != null) {
                    cellViewModelConnectionType = cellViewModel.connectionType
                }
                updateRegistration(3, cellViewModelConnectionType)
                if (cellViewModelConnectionType != null) {
                    cellViewModelConnectionTypeGetValue = cellViewModelConnectionType.get() as ConnectedProductDeviceConnectionType?
                }
                // A null connection type makes both checks false, so bits 0x80 and 0x200 are set
                // below.
                cellViewModelConnectionTypeIsBle = cellViewModelConnectionTypeGetValue == ConnectedProductDeviceConnectionType.Bluetooth
                cellViewModelConnectionTypeIsWifi = cellViewModelConnectionTypeGetValue == ConnectedProductDeviceConnectionType.WiFi
                // Extra dirty bits record which side of the Bluetooth and Wi-Fi checks was taken
                dirtyFlags = dirtyFlags or if (cellViewModelConnectionTypeIsBle) 0x100L else 0x80L
                dirtyFlags = dirtyFlags or if (cellViewModelConnectionTypeIsWifi) 0x400L else 0x200L
            }
            if (dirtyFlags and 0x70L != 0L) {
                var cellViewModelLastSyncTimestamp: ObservableField<*>? = null
                if (cellViewModel != null) {
                    cellViewModelLastSyncTimestamp = cellViewModel.lastSyncTimestamp
                }
                updateRegistration(4, cellViewModelLastSyncTimestamp)
                if (cellViewModelLastSyncTimestamp != null) {
                    cellViewModelLastSyncTimestampGetValue = cellViewModelLastSyncTimestamp.get() as Long?
                }
            }
        }
        // Worked cases: Bluetooth shows mainIcon and hides trailingIcon, and WiFi hides mainIcon
        // and shows trailingIcon. WifiBluetooth sets both the not-Bluetooth bit 0x80 and the
        // not-WiFi bit 0x200, so it shows both icons. A null type hides both.
        var cellConnectionStatusVisible = dirtyFlags and 0x280L != 0L && cellViewModelConnectionTypeGetValue == ConnectedProductDeviceConnectionType.WifiBluetooth
        var signalImageVisible = false
        // Without a connection-type or view-model change, neither visibility is recomputed, and
        // the same mask keeps them from being applied below.
        if (dirtyFlags and 0x68L != 0L) {
            signalImageVisible = if (cellViewModelConnectionTypeIsBle) true else cellConnectionStatusVisible
            if (cellViewModelConnectionTypeIsWifi) {
                cellConnectionStatusVisible = true
            }
        } else {
            cellConnectionStatusVisible = false
        }
        if (dirtyFlags and 0x68L != 0L) {
            BindableAdapter.bindGoneUnless(this.mainIcon, signalImageVisible)
            BindableAdapter.bindGoneUnless(this.trailingIcon, cellConnectionStatusVisible)
        }
        if (dirtyFlags and 0x62L != 0L) {
            setConnectionStateIcon(this.mainIcon, cellViewModelSecondConnectionStateGetValue)
        }
        if (dirtyFlags and 0x70L != 0L) {
            // The label combines the sync timestamp with the model type, so it is redrawn when
            // either may have changed. A null timestamp is passed through as null.
            setLastUpdateText(this.labelText, cellViewModelLastSyncTimestampGetValue, cellViewModelModelType)
        }
        if (dirtyFlags and 0x60L != 0L) {
            // A null model type (no cell bound yet, as on the first pass of an included binding)
            // or any type not listed shows no device image.
            val deviceImageRes = when (cellViewModelModelType) {
                ConnectedProductType.VictoryRF -> 2131231856
                ConnectedProductType.Singapur -> 2131231852
                ConnectedProductType.Delhi -> 2131231845
                ConnectedProductType.Shanghai -> 2131231850
                ConnectedProductType.Sentosa -> 2131231848
                ConnectedProductType.Dti4 -> 2131231846
                ConnectedProductType.Tokio -> 2131231854
                else -> 0
            }
            this.secondaryIcon.setImageResource(deviceImageRes)
            TextViewBindingAdapter.setText(this.valueText, cellViewModelModelName)
        }
        if (dirtyFlags and 0x64L != 0L) {
            // Forces the serial number text visible on every refresh, even when the value is null.
            this.unitText.visibility = View.VISIBLE
            this.unitText.text = cellViewModelSerialNumberGetValue
        }
        if (dirtyFlags and 0x61L != 0L) {
            val context = this.trailingIcon.context
            // Connected picks the first drawable; a null state or any other state picks the
            // second.
            val connectionStateIconRes = if (cellViewModelConnectionStateGetValue == CPConnectionState.Connected) 2131232298 else 2131232299
            this.trailingIcon.setImageDrawable(ContextCompat.getDrawable(context, connectionStateIconRes))
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Maps three view ids to slots 7, 8 and 9 of the array mapBindings fills, so those views
         * are found by id rather than by tag.
         */
        init {
            sViewsWithIds.put(2131429133, 7)
            sViewsWithIds.put(2131428161, 8)
            sViewsWithIds.put(2131429034, 9)
        }
    }
}
