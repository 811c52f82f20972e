/*
 * Binds a switch settings row to its variables. The row is a ConstraintLayout holding a
 * SwitchCompat, a summary text view, a separate clickArea view and a divider. Setters store a
 * value, set one bit in dirtyFlags and request a rebind. executeBindings copies and clears the
 * bits under the lock, then updates only the views tied to the bits that were set. Taps go to
 * clickArea, whose listener is onClick only while the enabled variable is true. The switch itself
 * is made non-clickable and mirrors the checked value, while visible dims the container and
 * pending can block taps on clickArea.
 */
package de.melledor.spo.hunting.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.R
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.shared.binding.adapters.MoveBlockingTouchListener

class WidgetSettingSwitchBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : WidgetSettingSwitchBinding(
    component, view, os[0] as ConstraintLayout, os[2] as SwitchCompat, os[1] as TextView
) {

    /**
     * Pending-change bits: 0x1 onClick, 0x2 checked, 0x4 enabled, 0x8 title, 0x10 visible, 0x20
     * full rebind, 0x400 showDivider, 0x800 pending.
     */
    var dirtyFlags: Long = -1

    /**
     * Declared before init, so it is already assigned from index 3 of the mapped views when init
     * clears its tag.
     */
    val clickArea: View = os[3] as View

    /**
     * The line under the row, shown only while showDivider is true.
     */
    val divider: View = os[4] as View

    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(
        component, view,
        ViewDataBinding.mapBindings(component, view, 5 /*bindingCount*/, null, null)
    )

    /**
     * Clears the tags mapBindings used to find the views, then registers this binding on the root
     * view under R.id.dataBinding before the first invalidation.
     */
    init {
        clickArea.tag = null
        container.tag = null
        switchView.tag = null
        summaryView.tag = null
        divider.tag = null

        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Rebinds the variables with new values.
     */
    protected override fun executeBindings() {

        // Takes and clears the bits in one locked step, so a setter running meanwhile keeps its
        // bit for the next pass.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val onClick = onClick
        val checked = checked
        val enabled = enabled
        val settingTitle = mTitle
        val visible = visible

        var containerEnabled = false
        var clickAreaListener: View.OnClickListener? = null
        var switchChecked = false
        var containerAlpha = 0.0f
        var switchViewEnabled = false
        // Runs on a checked change or a full rebind. A null checked unboxes to false and shows the
        // switch off.
        if (dirtyFlags and 0x22L != 0L) {
            switchChecked = ViewDataBinding.safeUnbox(checked)
        }
        // Mask 0x25 covers onClick, enabled and full rebind, because the listener chosen depends
        // on both variables. Example: with enabled null or false, clickAreaListener stays null, so
        // the setOnClickListener call below removes any listener set on an earlier pass.
        if (dirtyFlags and 0x25L != 0L) {
            switchViewEnabled = ViewDataBinding.safeUnbox(enabled)
            if (dirtyFlags and 0x25L != 0L) {
                dirtyFlags = if (switchViewEnabled) dirtyFlags or 0x200L else dirtyFlags or 0x100L
            }
            // The click listener is only set while the switch is enabled
            if (switchViewEnabled) {
                clickAreaListener = onClick
            }
        }
        // The visible variable drives the container alpha (1.0 or 0.5) and switchView.isEnabled. A
        // null visible dims the row and disables the switch.
        if (dirtyFlags and 0x30L != 0L) {
            containerEnabled = ViewDataBinding.safeUnbox(visible)
            if (dirtyFlags and 0x30L != 0L) {
                dirtyFlags = if (containerEnabled) dirtyFlags or 0x80L else dirtyFlags or 0x40L
            }
            containerAlpha = if (containerEnabled) 1.0f else 0.5f
        }
        if (dirtyFlags and 0x25L != 0L) {
            clickArea.setOnClickListener(clickAreaListener)
        }
        if (dirtyFlags and 0x30L != 0L) {
            container.alpha = containerAlpha
            switchView.isEnabled = containerEnabled
        }
        if (dirtyFlags and 0x22L != 0L) {
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so an unchanged value does not fire the switch's change listener.
            CompoundButtonBindingAdapter.setChecked(switchView, switchChecked)
        }
        if (dirtyFlags and 0x20L != 0L) {
            // Set once per full rebind and tied to no variable, so no setter's bit reruns it.
            switchView.isClickable = false
            switchView.setOnTouchListener(MoveBlockingTouchListener())
        }
        if (dirtyFlags and 0x28L != 0L) {
            // Runs on a title change or a full rebind; the title text goes into summaryView.
            TextViewBindingAdapter.setText(summaryView, settingTitle)
        }
        if (dirtyFlags and 0x420L != 0L) {
            // A null showDivider unboxes to false and hides the divider with GONE, which also
            // removes it from the layout.
            divider.visibility = if (ViewDataBinding.safeUnbox(mShowDivider)) View.VISIBLE else View.GONE
        }
        if (dirtyFlags and 0x820L != 0L) {
            // The pending flags bound here are true while no request is in flight; false blocks
            // taps until the request ends. Unset (null) leaves the row tappable.
            clickArea.isEnabled = mPending != false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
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

    override fun onFieldChange(localFieldId: Int, variable: Any?, variableChangedFieldId: Int): Boolean {
        return false
    }

    /**
     * Dispatches by variable id to the matching setter and returns false for ids this layout does
     * not declare.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (111 == variableId) {
            setOnClick(variable as View.OnClickListener?)
        } else if (61 == variableId) {
            setChecked(variable as Boolean?)
        } else if (63 == variableId) {
            setEnabled(variable as Boolean?)
        } else if (24 == variableId) {
            setTitle(variable as String?)
        } else if (58 == variableId) {
            setVisible(variable as Boolean?)
        } else if (BR.showDivider == variableId) {
            setShowDivider(variable as Boolean?)
        } else if (BR.pending == variableId) {
            setPending(variable as Boolean?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setTitle(Title: String?) {
        this.mTitle = Title
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun setVisible(Visible: Boolean?) {
        this.mVisible = Visible
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(58)
        super.requestRebind()
    }

    override fun setChecked(Checked: Boolean?) {
        this.mChecked = Checked
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(61)
        super.requestRebind()
    }

    override fun setEnabled(Enabled: Boolean?) {
        this.mEnabled = Enabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(63)
        super.requestRebind()
    }

    override fun setOnClick(OnClick: View.OnClickListener?) {
        this.mOnClick = OnClick
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(111)
        super.requestRebind()
    }

    /**
     * Bit 0x400 reruns only the divider visibility.
     */
    override fun setShowDivider(ShowDivider: Boolean?) {
        this.mShowDivider = ShowDivider
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
        }
        notifyPropertyChanged(BR.showDivider)
        super.requestRebind()
    }

    /**
     * Bit 0x800 reruns only clickArea's enabled state.
     */
    override fun setPending(Pending: Boolean?) {
        this.mPending = Pending
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800L
        }
        notifyPropertyChanged(BR.pending)
        super.requestRebind()
    }
}
