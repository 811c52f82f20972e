/*
 * Binds a settings row to its root LinearLayout and two TextViews: a title, a subtitle, a selected
 * flag and a click action. Each setter stores its value, ORs in its own bit (1 action, 2 selected,
 * 4 subtitle, 8 title) and schedules a rebind. invalidateAll sets 0x10, which every mask in
 * executeBindings includes. The selected flag enables or disables all children of the row, and
 * clicks on titleView go through an OnClickListener into onCallbackClick, which runs the stored
 * action.
 */
package de.melledor.spo.hunting.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import de.melledor.spo.hunting.generated.callback.OnClickListener

class GeneralSettingsPickableItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : GeneralSettingsPickableItemBinding(
    bindingComponent, view, bindings[0] as LinearLayout?, bindings[1] as TextView?, bindings[2] as TextView?
), OnClickListener.Listener {
    var mDirtyFlags: Long = -1L
    /**
     * Click listener with source id 1 that forwards to onCallbackClick; it is created once in
     * init.
     */
    val mCallback2: OnClickListener?

    init {
        rootLayout.tag = null
        subtitleView.tag = null
        titleView.tag = null
        view.setTag(2131427809, this)
        mCallback2 = OnClickListener(this, 1)
        invalidateAll()
    }

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null)
    )

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val setting = mSelected
        val title = mSubtitle
        val userTypeDescription = mTitle
        var i = 0
        val settingFlags = dirtyFlags and 0x12L
        // safeUnbox turns a null selected value into false, so an unset flag disables every child
        // of the row.
        val setSettingsViewsEnabledSettingLButtonSetOnClickListenerAllowChangeHuntingtypeButtonZero =
            if (settingFlags != 0L) ViewDataBinding.safeUnbox(setting) else false
        val subtitleFlags = dirtyFlags and 0x14L
        val titleFlags = dirtyFlags and 0x18L
        if (settingFlags != 0L) {
            // enable or disable every child of the item layout
            val group: ViewGroup = rootLayout
            val childCount = group.childCount
            while (i < childCount) {
                val childAt = group.getChildAt(i)
                childAt.setEnabled(setSettingsViewsEnabledSettingLButtonSetOnClickListenerAllowChangeHuntingtypeButtonZero)
                i++
            }
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(subtitleView, userTypeDescription)
        }
        // The listener depends on no variable, because onCallbackClick reads mOnClickAction when
        // the click happens, so it is attached only on a full refresh.
        if ((dirtyFlags and 0x10L) != 0L) {
            titleView.setOnClickListener(mCallback2)
        }
        if (subtitleFlags != 0L) {
            TextViewBindingAdapter.setText(titleView, title)
        }
    }

    override fun onFieldChange(localizedFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The four ids map to the action, selected, subtitle and title setters; any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (109 == variableId) {
            setOnClickAction(value as (() -> Unit)?)
        } else if (70 == variableId) {
            setSelected(value as Boolean?)
        } else if (128 == variableId) {
            setSubtitle(value as String?)
        } else if (144 == variableId) {
            setTitle(value as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 1 is in none of the masks in executeBindings; the new action takes effect at the next
     * click without any view update.
     */
    override fun setOnClickAction(onClickAction: (() -> Unit)?) {
        mOnClickAction = onClickAction
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(109)
        requestRebind()
    }

    override fun setSelected(setSettingsViewsEnabledSettingLButtonSetOnClickListenerAllowChangeHuntingtypeButtonZero: Boolean?) {
        mSelected = setSettingsViewsEnabledSettingLButtonSetOnClickListenerAllowChangeHuntingtypeButtonZero
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(70)
        requestRebind()
    }

    override fun setTitle(title: String?) {
        mTitle = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(144)
        requestRebind()
    }

    override fun setSubtitle(title: String?) {
        mSubtitle = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(128)
        requestRebind()
    }

    /**
     * sourceId is not checked, since this binding has only one callback; a null action makes the
     * click do nothing.
     */
    override fun onCallbackClick(sourceId: Int) {
        val onClickAction = mOnClickAction ?: return
        onClickAction.invoke()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Overwriting the flags with 0x10 loses nothing, since every mask in executeBindings contains
     * 0x10.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }
}
