/*
 * Binds a news comment row. The comment owner drives the avatar, and the comment content, owner
 * name and date build the styled action text. The hidden flag switches an included dotted
 * separator between visible and invisible. Setters and onFieldChange set bits in mDirtyFlags and
 * request a rebind; executeBindings clears the bits, updates only the affected views, then runs
 * the separator's own bindings. Because the separator is a nested binding, pending-state checks
 * and full invalidation are passed on to it as well.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.news.helpers.buildStyledCommentText
import de.melledor.spo.hunting.news.models.NewsCommentModel
import de.melledor.spo.hunting.profile.adapters.setProfileImage
import de.melledor.spo.hunting.shared.models.UserInfoModel

class ListviewNewsCommentBindingImpl private constructor(@NonNull view: View, component: DataBindingComponent?, @NonNull os: Array<Any?>) : ListviewNewsCommentBinding(component, view, null, null, null, null, os[1] as ImageView, os[3] as SeparatorDottedBinding, os[2] as TextView) {
    /**
     * Pending-change bits: 0x1 separator changed, 0x2 comment, 0x4 hidden, 0x8 full refresh. The
     * masks 0xa and 0xc group them for the two view updates.
     */
    var mDirtyFlags: Long = -1

    constructor(@NonNull view: View, @Nullable component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 5, includes, viewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // A pending change inside the separator also counts as pending for the row.
        if (separatorBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        separatorBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Only local id 0 (the separator) with field id 0 counts, and it sets bit 0x1. That bit feeds
     * none of the view updates in executeBindings.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        val changedSeparator = obj as SeparatorDottedBinding?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Variable 101 is stored directly into comment with bit 0x2 rather than through a setter.
     * Variable 77 goes through setHidden.
     */
    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            101 -> {
                this.comment = variable as NewsCommentModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(101)
                requestRebind()
            }
            77 -> {
                setHidden(variable as Boolean?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setHidden(hidden: Boolean?) {
        this.mHidden = hidden
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(77)
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val commentViewMode: NewsCommentModel? = comment
        val value: Boolean? = this.mHidden
        val userInfoModelOfCommentViewModel: UserInfoModel? =
            if ((dirtyFlags and 0xaL) != 0L && commentViewMode != null) commentViewMode.owner else null
        // Visibility defaults to VISIBLE. A null hidden value unboxes to false and keeps it
        // visible.
        var visibility = View.VISIBLE
        val hiddenDirtyFlags = dirtyFlags and 0xcL
        if (hiddenDirtyFlags != 0L) {
            val isHidden = ViewDataBinding.safeUnbox(value)
            if (hiddenDirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or if (isHidden) 0x20L else 0x10L
            }
            if (isHidden) {
                visibility = View.INVISIBLE
            }
        }
        // Avatar and text refresh on a comment change or a full refresh (mask 0xa). A null comment
        // passes a null owner to setProfileImage.
        if ((dirtyFlags and 0xaL) != 0L) {
            avatarImage.setProfileImage(userInfoModelOfCommentViewModel)
            // Without a comment the text is cleared. Otherwise its owner is dereferenced directly.
            val model = commentViewMode
            if (model == null) {
                actionText?.text = null
            } else {
                val content = model.content
                val fullName = model.owner.fullName
                // The date part and the hour part are joined with " / " and passed to
                // buildStyledCommentText together with the content and the owner's full name.
                val yearMonthDateSpan = model.getDateFormat() + " / " + model.getDateFormatHour()
                // actionText is absent from some layout variants.
                actionText?.let { it.text = buildStyledCommentText(content, fullName, yearMonthDateSpan, it.context) }
            }
        }

        if ((dirtyFlags and 0xcL) != 0L) {
            // Only the separator's root view is changed here. INVISIBLE keeps the separator's
            // space in the layout, unlike GONE.
            this.separatorBinding.root.setVisibility(visibility)
        }
        // The nested separator bindings run last on every pass, after its root visibility has been
        // set.
        executeBindingsOn(this.separatorBinding)
    }

    companion object {
        private val includes: ViewDataBinding.IncludedLayouts?

        @JvmStatic
        val viewsWithIds: SparseIntArray?

        init {
            includes = ViewDataBinding.IncludedLayouts(5)
            // Slot 0, the root, includes one separator_dotted layout, which is bound into slot 3
            // of the 5-slot array.
            includes?.setIncludes(0, arrayOf("separator_dotted"), intArrayOf(3), intArrayOf(2131624579))
            viewsWithIds = SparseIntArray()
            // dividerTop is found by its id into slot 4.
            viewsWithIds?.put(R.id.dividerTop, 4)
        }
    }

    init {
        val contentLayout = os[4] as Barrier
        this.avatarImage.tag = null
        val _separatorBinding: ViewDataBinding? = this.separatorBinding
        if (_separatorBinding != null) {
            // Makes this row the separator's containing binding, so the separator's rebind
            // requests go through the row.
            setContainedBinding(_separatorBinding)
        }
        this.actionText?.tag = null
        (os[0] as ConstraintLayout).tag = null
        view.setTag(R.id.dataBinding, this)
        // Starts from bit 0x8 and fully invalidates the separator as well.
        invalidateAll()
    }
}
