/*
 * Binds one drawer menu row: its icon, label, arrow and click. The setters mark a bit and request
 * a rebind. executeBindings reads the menu item's drawable and title resources, decides the icon's
 * selected state, the arrow's visibility, the row's visibility and the label text, and writes only
 * the parts whose bits are set. A click goes from the row's OnClickListener to onCallbackClick,
 * which passes the current menu item to the handler.
 */
package de.melledor.spo.hunting.databinding

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.main.interfaces.OnMenuItemClickHandler
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.main.models.IMenuItem
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter
import de.melledor.spo.hunting.shared.views.TintableImageView

open class DrawerViewItemBindingImpl : DrawerViewItemBinding, OnClickListener.Listener {

    /**
     * Bits: 0x1 menu item, 0x2 title, 0x4 checkable item, 0x8 visible, 0x10 checked, 0x20 handler,
     * 0x40 full bind.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val rootLayout: RelativeLayout
    /**
     * Created with source id 1; onCallbackClick does not read the id.
     */
    @JvmField
    val clickListener: OnClickListener?

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null))

    private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(
        bindingComponent,
        view,
        bindings[1] as TintableImageView?,
        bindings[3] as ImageView?,
        bindings[2] as TextView?
    ) {
        icon.tag = null
        arrow.tag = null
        rootLayout = bindings[0] as RelativeLayout
        rootLayout.tag = null
        label.tag = null

        view.setTag(2131427809, this)
        // Created before invalidateAll, so the first full bind attaches it to the row.
        clickListener = OnClickListener(this, 1)
        invalidateAll()
    }

    final override fun executeBindings() {
        var dirtyVal = 0L

        synchronized(this) {
            dirtyVal = dirtyFlags
            dirtyFlags = 0L
        }

        val item = menuItem
        val itemTitle = title
        val selected = checkableMenuItem
        val isVisible = visible
        val isChecked = checked
        var drawableRes = 0
        var titleRes = 0
        // Both resource ids stay 0 when the menu item is null.
        if ((dirtyVal and 0x47L) != 0L) {
            if ((dirtyVal and 0x41L) != 0L && item != null) {
                drawableRes = item.drawableRes
            }
            // titleRes is also read when only the title changed, because the label choice depends
            // on both values.
            if ((dirtyVal and 0x43L) != 0L && item != null) {
                titleRes = item.titleRes
            }
        }
        val arrowDirty = dirtyVal and 0x50L
        var arrowVisibility = 0
        // A null checked value counts as false and hides the arrow with GONE, so the arrow takes
        // no space.
        if (arrowDirty != 0L) {
            val showArrow = safeUnbox(isChecked)
            dirtyVal = dirtyVal or if (showArrow) 0x100L else 0x80L
            arrowVisibility = if (!showArrow) View.GONE else View.VISIBLE
        }
        if ((dirtyVal and 0x41L) != 0L) {
            icon.setImageResource(drawableRes)
        }
        if ((dirtyVal and 0x45L) != 0L) {
            // Only checkable items mark the icon as selected
            if (selected != null) {
                // Selection uses identity (===), so an equal but distinct CheckableMenuItem does
                // not count.
                val isSelectedItem = selected === item
                // The selected state is written only when it differs from the icon's current
                // state.
                if (icon.isSelected != isSelectedItem && item!!.isCheckable) {
                    icon.isSelected = selected === item
                }
            }
        }
        if ((dirtyVal and 0x50L) != 0L) {
            arrow.visibility = arrowVisibility
        }
        if ((dirtyVal and 0x40L) != 0L) {
            // Attached only on a full bind; changing the handler needs no rebind, since a click
            // reads the handler when it happens.
            rootLayout.setOnClickListener(clickListener)
        }
        if ((dirtyVal and 0x48L) != 0L) {
            // The nullable visible flag is passed as it is to BindableAdapter.bindGoneUnless.
            BindableAdapter.bindGoneUnless(rootLayout, isVisible)
        }
        if ((dirtyVal and 0x43L) != 0L) {
            // A title resource other than 0 or -1 wins; for example, titleRes 0 with the title
            // "Map" shows "Map".
            if (titleRes != -1 && titleRes != 0) {
                label.setText(titleRes)
            } else {
                label.text = itemTitle
            }
        }
    }

    final override fun setVariable(variableId: Int, value: Any?): Boolean {
        when {
            151 == variableId -> {
                setMenuItem(value as IMenuItem?)
            }

            23 == variableId -> {
                setTitle(value as String?)
            }
            13 == variableId -> {
                setCheckableMenuItem(value as CheckableMenuItem?)
            }
            154 == variableId -> {
                setVisible(value as Boolean?)
            }
            134 == variableId -> {
                setChecked(value as Boolean?)
            }
            14 == variableId -> {
                setHandler(value as OnMenuItemClickHandler?)
            }
            else -> return false
        }
        return true
    }

    final override fun setCheckableMenuItem(checkableMenuItem: CheckableMenuItem?) {
        this.mCheckableMenuItem = checkableMenuItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    final override fun setHandler(handler: OnMenuItemClickHandler?) {
        this.mHandler = handler
        synchronized(this) {
            // 0x20 appears in no mask of executeBindings; the handler takes effect only through
            // onCallbackClick.
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    final override fun setTitle(title: String?) {
        this.mTitle = title
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    final override fun setChecked(isChecked: Boolean?) {
        this.mChecked = isChecked
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(134)
        requestRebind()
    }

    final override fun setMenuItem(menuItem: IMenuItem?) {
        this.mMenuItem = menuItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(151)
        requestRebind()
    }

    final override fun setVisible(visible: Boolean?) {
        this.mVisible = visible
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(154)
        requestRebind()
    }

    /**
     * Reads menuItem and handler when the click happens; with no handler the click is ignored, and
     * a null menu item is passed on as it is.
     */
    final override fun onCallbackClick(sourceId: Int) {
        val item = menuItem
        val clickHandler = handler
        if (clickHandler != null) {
            clickHandler.onMenuItemClick(item)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * 0x40 is part of every mask in executeBindings, so each view is rebound.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so this always returns false.
     */
    final override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean {
        return false
    }
}
