/*
 * Binds a settings row, a LinearLayout container with two text views, to five nullable variables:
 * onClick, selected, title, subtitle and pending. Each setter stores its value, sets one bit in
 * dirtyFlags and asks for a rebind. executeBindings then takes and clears the bits under the same
 * lock and updates only the views those bits affect. A tap on the subtitle view goes through
 * clickCallback to onCallbackClick, which reads the stored lambda at tap time, so the listener
 * itself is attached only on a full rebind.
 */
package de.melledor.spo.hunting.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.R
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.generated.callback.OnClickListener

class WidgetSettingPickableItemBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : WidgetSettingPickableItemBinding(
    component, view, os[0] as LinearLayout, os[1] as TextView, os[2] as TextView
), OnClickListener.Listener {

    /**
     * Pending-change bits: 0x1 onClick, 0x2 selected, 0x4 drives subtitleView, 0x8 drives
     * titleView, 0x10 full rebind, 0x80 pending. invalidateAll in init replaces the initial -1 with 0x10.
     */
    var dirtyFlags: Long = -1

    /**
     * Created in init and attached to subtitleView on full rebinds; each tap it receives calls
     * onCallbackClick.
     */
    val clickCallback: OnClickListener?

    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(
        component, view,
        ViewDataBinding.mapBindings(component, view, 3 /*bindingCount*/, null, null)
    )

    /**
     * Clears the tags mapBindings used to locate the views and registers this binding on the root
     * view under R.id.dataBinding. clickCallback is created before invalidateAll so the first
     * rebind has a listener to attach.
     */
    init {
        container.tag = null
        titleView.tag = null
        subtitleView.tag = null

        view.setTag(R.id.dataBinding, this)
        clickCallback = OnClickListener(this, POSITION__UPDATE)
        invalidateAll()
    }

    /**
     * Rebinds the variables with new values.
     */
    protected override fun executeBindings() {

        // Copies and zeroes the bits in one locked step, so a setter that runs during this pass
        // marks its bit for the next pass instead of losing it.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val selected = selected
        val subtitle = subtitle
        val settingTitle = mTitle

        var containerAlpha = 0.0f
        var containerIsEnabledViewContainer = false
        // Runs on a selected change or a full rebind. A null selected unboxes to false, which dims
        // the row to alpha 0.5 and disables its children; true gives alpha 1.0.
        if (dirtyFlags and 0x12L != 0L) {
            containerIsEnabledViewContainer = ViewDataBinding.safeUnbox(selected)
            if (dirtyFlags and 0x12L != 0L) {
                dirtyFlags = if (containerIsEnabledViewContainer) dirtyFlags or 0x40L else dirtyFlags or 0x20L
            }
            containerAlpha = if (containerIsEnabledViewContainer) 1.0f else 0.5f
        }
        if (dirtyFlags and 0x12L != 0L) {
            container.alpha = containerAlpha
            // Enables or disables every direct child of the container
            for (i in 0 until container.childCount) {
                container.getChildAt(i).isEnabled = containerIsEnabledViewContainer
            }
        }
        if (dirtyFlags and 0x18L != 0L) {
            TextViewBindingAdapter.setText(titleView, settingTitle)
        }
        // Only on a full rebind. The callback reads mOnClick when tapped, so changing onClick (bit
        // 0x1) needs no view update, and no branch here tests that bit.
        if (dirtyFlags and 0x10L != 0L) {
            subtitleView.setOnClickListener(clickCallback)
        }
        if (dirtyFlags and 0x14L != 0L) {
            TextViewBindingAdapter.setText(subtitleView, subtitle)
        }
        if (dirtyFlags and 0x90L != 0L) {
            // The pending flags bound here are true while no request is in flight; false blocks
            // taps until the request ends. Unset (null) leaves the row tappable.
            subtitleView.isEnabled = mPending != false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * No observable object is registered with this binding, so field changes never mark anything
     * dirty; new values arrive only through the setters.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, variableChangedFieldId: Int): Boolean {
        return false
    }

    /**
     * Dispatches by variable id to the matching setter and returns false for ids this layout does
     * not declare. A non-null value of the wrong type fails its cast with ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (109 == variableId) {
            setOnClick(variable as (() -> Unit)?)
        } else if (70 == variableId) {
            setSelected(variable as Boolean?)
        } else if (128 == variableId) {
            setSubtitle(variable as String?)
        } else if (144 == variableId) {
            setTitle(variable as String?)
        } else if (BR.pending == variableId) {
            setPending(variable as Boolean?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, announce
     * the same id that setVariable dispatches on, then schedule a rebind.
     */
    override fun setSelected(Selected: Boolean?) {
        this.mSelected = Selected
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(70)
        super.requestRebind()
    }

    override fun setOnClick(OnClick: (() -> Unit)?) {
        this.mOnClick = OnClick
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(109)
        super.requestRebind()
    }

    override fun setTitle(Title: String?) {
        this.mTitle = Title
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(144)
        super.requestRebind()
    }

    override fun setSubtitle(Subtitle: String?) {
        this.mSubtitle = Subtitle
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(128)
        super.requestRebind()
    }

    override fun setPending(Pending: Boolean?) {
        this.mPending = Pending
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        notifyPropertyChanged(BR.pending)
        super.requestRebind()
    }

    // Called by the generated click callback
    override fun onCallbackClick(position: Int) {
        // Copies mOnClick into a local so the null check and the call see the same lambda. With no
        // lambda set, a tap does nothing, and position is not consulted.
        val onClick = this.mOnClick
        onClick?.invoke()
    }

    companion object {
        /**
         * Id handed to clickCallback and passed back as position.
         */
        private val POSITION__UPDATE = 1
    }
}
