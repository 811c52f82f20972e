/*
 * Drives a connection-state button from four caller-set variables: connectionState, visible,
 * connected and connectingHandler. Each setter stores its value, ORs its own dirty bit and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock, then refreshes
 * the battery visibility, the state and action icons, and the label's text and background. Nothing
 * observable is registered, so onFieldChange always declines and only the setters or invalidateAll
 * cause updates. A label click is throttled and forwarded to whichever handler is set at click
 * time.
 */
package de.melledor.spo.hunting.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import de.melledor.spo.hunting.connectivity.helpers.menagers.ConnectionState
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiConnectingHandler
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.shared.binding.adapters.setThrottledClickListener
import de.melledor.spo.hunting.shared.views.DelhiBattery

class WidgetBluetoothWifiStateButtonBindingImpl private constructor(view: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) :
    WidgetBluetoothWifiStateButtonBinding(bindingComponent, view, bindings[4] as DelhiBattery?, bindings[1] as ImageView?, bindings[3] as TextView?, bindings[2] as ImageView?), OnClickListener.Listener {

    /**
     * Five slots with no includes and no id-only views: 0 root, 1 state icon, 2 action icon, 3
     * label, 4 battery.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null))

    // dirty flags: 0x1 connectionState, 0x2 visible, 0x4 connected, 0x8 connectingHandler, 0x10 all
    var mDirtyFlags = -0x1L

    /**
     * Click callback with source id 1. It is created in init and attached to the label on full
     * passes.
     */
    val mCallback16: OnClickListener?

    init {
        this.battery.tag = null
        this.stateIcon.tag = null
        this.stateLabel.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.actionIcon.tag = null

        view.setTag(2131427809, this)
        // listeners
        this.mCallback16 = OnClickListener(this, 1)
        // Sets 0x10 so the first pass binds every view and the click listener.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x10L
        }
        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, localFieldObject: Any?, localFieldInverseBindingEventId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId:Int, variable:Any?):Boolean  {
        var variableSet = true
        // Variable ids 16, 44, 80 and 42 map to their setters; any other id returns false.
        when (variableId) {
            16 -> {
                setConnectionState(variable as ConnectionState?)
            }
            44 -> {
                setVisible(variable as Boolean?)
            }
            80 -> {
                setConnected(variable as Boolean)
            }
            42 -> {
                setConnectingHandler(variable as CPDelhiConnectingHandler?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setConnectionState(connectionState:ConnectionState?) {
        this.mConnectionState = connectionState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }
    override fun setVisible(visible:Boolean?) {
        this.mVisible = visible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(44)
        super.requestRebind()
    }
    override fun setConnected(connected:Boolean) {
        this.mConnected = connected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(80)
        super.requestRebind()
    }
    /**
     * Bit 0x8 is in none of the masks in executeBindings. The handler is read only in
     * onCallbackClick.
     */
    override fun setConnectingHandler(connectingHandler:CPDelhiConnectingHandler?) {
        this.mConnectingHandler = connectingHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(42)
        super.requestRebind()
    }

    override fun onCallbackClick(sourceId: Int) {
        // connectingHandler
        val connectingHandler = this.connectingHandler

        if (connectingHandler != null) {
            // With no handler set, the click does nothing.
            connectingHandler.onConnectRequested()
        }
    }
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val connectionState: ConnectionState? = this.connectionState
        val visible: Boolean? = this.visible
        var connectedConnected: Boolean = this.connected
        var connectionStateNotNone = false
        var visibleBoolean = false
        var stateLabelText: String? = null
        var stateLabelBackground: Drawable? = null

        // 0x15 (connectionState, connected, full pass) covers every input of the label. A null
        // connectionState counts as not None here.
        if ((dirtyFlags and 0x17L) != 0L && (dirtyFlags and 0x15L) != 0L) {
            // read connectionState != None
            connectionStateNotNone = connectionState != ConnectionState.None
            if ((dirtyFlags and 0x15L) != 0L) {
                dirtyFlags = dirtyFlags or (if (connectionStateNotNone) 0x100L else 0x80L)
            }
        }
        if ((dirtyFlags and 0x13L) != 0L) {
            // A null visible unboxes to false.
            visibleBoolean = ViewDataBinding.safeUnbox(visible)
        }
        if ((dirtyFlags and 0x15L) != 0L) {
            // only shown as connected while there is a connection state
            if (!connectionStateNotNone) {
                // For example, connected = true with connectionState None gives false here, so the
                // label takes the not-connected string and background.
                connectedConnected = false
            }
            if ((dirtyFlags and 0x15L) != 0L) {
                dirtyFlags = if (connectedConnected) dirtyFlags or 0x40L or 0x400L else dirtyFlags or 0x20L or 0x200L
            }
            // Label text and background are picked as a pair from the same flag, so they never
            // disagree.
            stateLabelText = this.stateLabel.getResources().getString(if (connectedConnected) 2132017525 else 2132017523)
            stateLabelBackground = AppCompatResources.getDrawable(this.stateLabel.getContext(), if (connectedConnected) 2131231818 else 2131231819)
        }
        if ((dirtyFlags and 0x13L) != 0L) {
            // 8 is View.GONE and 0 is View.VISIBLE. The battery shows only when the state is not
            // None and visible is true, so a null state with visible true shows it.
            this.battery.setVisibility(if (connectionState == ConnectionState.None || !visibleBoolean) 8 else 0)
        }
        // A null connectionState skips this block and leaves the icons from the previous pass in
        // place.
        if ((dirtyFlags and 0x11L) != 0L && connectionState != null) {
            // icon per connection state
            val stateIconRes = when (connectionState!!.ordinal) {
                // Ordinal 0 has its own state icon and ordinals 1 and 2 share one. The action icon
                // splits the other way (0 and 1 share, 2 differs), and any ordinal above 2 throws
                // NoWhenBranchMatchedException.
                0 -> 2131232024
                1, 2 -> 2131232021
                else -> throw NoWhenBranchMatchedException()
            }
            this.stateIcon.setImageDrawable(ContextCompat.getDrawable(this.stateIcon.context, stateIconRes))
            val actionIconRes = when (connectionState.ordinal) {
                0, 1 -> 2131232299
                2 -> 2131232298
                else -> throw NoWhenBranchMatchedException()
            }
            this.actionIcon.setImageDrawable(ContextCompat.getDrawable(this.actionIcon.context, actionIconRes))
        }
        if ((dirtyFlags and 0x15L) != 0L) {
            this.stateLabel.setBackground(stateLabelBackground)
            TextViewBindingAdapter.setText(this.stateLabel, stateLabelText)
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            // mCallback16 is assigned in init before invalidateAll schedules this pass, so the !!
            // holds.
            setThrottledClickListener(this.stateLabel, this.mCallback16!!)
        }
    }
}
