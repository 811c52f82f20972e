/*
 * Binds the wide-screen add-comment widget to a NewsCommentsViewModel: the comment input is
 * two-way bound to viewModel.commentText, the title and icon follow viewModel.userInfo, and a send
 * click runs the view model's send command. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. The included dotted separator is a
 * nested binding that is invalidated, asked for pending work and executed along with this one, and
 * the click and text listeners are attached only on a full-invalidation pass.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.news.viewmodels.NewsCommentsViewModel
import de.melledor.spo.hunting.profile.adapters.setProfileImage
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.models.UserInfoModel

class WidgetAddCommentsBindingSw600dpImpl private constructor(view: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) :
    WidgetAddCommentsBinding(bindingComponent, view, bindings[5] as SeparatorDottedBinding?, bindings[4] as Button?, bindings[3] as EditText?, null, bindings[2] as TextView?, bindings[1] as ImageView?), OnClickListener.Listener {
    /**
     * mapBindings walks the view tree into 7 slots, using sIncludes to place the included
     * separator binding in slot 5 and sViewsWithIds for the id-only view in slot 6.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds))

    // writes the edited text back into viewModel.commentText
    val commentTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // This listener is handed to the input's TextWatcher in executeBindings on a full
            // pass, so it runs on each edit once that pass has happened.
            val callbackArg0 = TextViewBindingAdapter.getTextString(this@WidgetAddCommentsBindingSw600dpImpl.commentInput)
            // viewModel
            val viewModel = this@WidgetAddCommentsBindingSw600dpImpl.viewModel
            // viewModel.commentText
            val viewModelCommentText = viewModel?.let { it.commentText}
            // viewModel.commentText != null
            val viewModelCommentTextJavaLangObjectNull = viewModelCommentText != null

            // With no view model or no commentText field the edit is dropped. Setting the field
            // fires its change callback, which sets 0x4 and rebinds; the rebind hands the same
            // text back to TextViewBindingAdapter.setText, which leaves the view alone when the
            // contents already match.
            if (viewModelCommentTextJavaLangObjectNull) {
                viewModelCommentText?.set(callbackArg0)
            }
        }
    }

    // dirty flags: 0x1 and 0x2 separatorTop, 0x4 viewModel.commentText, 0x8 viewModel.userInfo, 0x10 viewModel, 0x20 all
    var mDirtyFlags = -0x1L

    /**
     * Click callback with source id 1; it forwards to onCallbackClick and is attached to the send
     * button only on a full pass.
     */
    val mCallback14: OnClickListener?

    init {
        // Slot 6 is cast but not kept. The separator is then registered as a child binding of this
        // one.
        bindings[6] as TextView?
        setContainedBinding(this.separatorTop)
        (bindings[0] as ConstraintLayout).tag = null
        this.sendButton.tag = null
        this.commentInput.tag = null
        this.titleText.tag = null
        this.sendIcon.tag = null

        // The root view stores this binding under that tag key.
        view.setTag(2131427809, this)
        // listeners
        this.mCallback14 = OnClickListener(this, 1)
        // Starts from the full-invalidation bit 0x20, so the first pass sets every view and
        // attaches the listeners.
        invalidateAll()
    }

    /**
     * Pending work means either a local bit is set or the included separator still has unbound
     * changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.separatorTop?.hasPendingBindings() == true) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x20 instead of ORing. Every mask tested in executeBindings
            // includes that bit, so the next pass redoes everything.
            this.mDirtyFlags = 0x20L
        }
        this.separatorTop?.let {

            it.invalidateAll()
        }
        this.requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration. Each case ORs its own bit and returns
     * true only for a BR._all notification; returning true asks for a rebind, so other property
     * ids change nothing.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObject: Any?, localFieldInverseBindingEventId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                localFieldObject as SeparatorDottedBinding?
                if (localFieldInverseBindingEventId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                 localFieldObject as SeparatorDottedBinding?
                 return onSeparatorChanged(localFieldInverseBindingEventId)
            }
            2 -> {
                 localFieldObject as ObservableField<*>?
                 return onCommentTextChanged(localFieldInverseBindingEventId)
            }
            3 -> {
                 localFieldObject as ObservableField<*>?
                 return onOwnerChanged(localFieldInverseBindingEventId)
            }
        }
        return false
    }

    /**
     * Only variable id 153, the view model, is accepted; any other id returns false to tell the
     * caller it is not part of this layout.
     */
    override fun setVariable(variableId:Int, variable:Any?):Boolean  {
        var variableSet = true
        when (variableId) {
            153 -> {
                setViewModel(variable as NewsCommentsViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Marks 0x10. Both data masks in executeBindings include 0x10, so the next pass re-reads
     * commentText and userInfo and re-registers on them.
     */
    override fun setViewModel(viewModel:NewsCommentsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(153)
        super.requestRebind()
    }

    fun onSeparatorChanged(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    fun onOwnerChanged(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    fun onCommentTextChanged(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * sourceId is ignored because mCallback14 is the only callback. With no view model the click
     * does nothing.
     */
    override fun onCallbackClick(sourceId: Int) {
        // viewModel
        val viewModel = this.viewModel

        if (viewModel != null) {
            executeCommand(viewModel.sendCommentCommand)
        }
    }

    override fun executeBindings() {
        // Copies and clears the pending bits in one locked step, so a change that arrives while
        // views are being updated sets fresh bits for the next pass.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var commentTextCommentTextGet: String? = null
        var viewModelCommentText: ObservableField<String>? = null
        var ownerFullName: String? = null
        var ownerObservableFieldGet: UserInfoModel? = null
        var viewModelUserInfo: ObservableField<UserInfoModel>? = null
        var viewModelUserInfoObservableFieldGet: UserInfoModel? = null
        val viewModel: NewsCommentsViewModel? = this.viewModel

        // 0x3c is 0x4|0x8|0x10|0x20. For example, setViewModel sets only 0x10, so both inner
        // blocks run but the 0x20-only listener setup below is skipped.
        if ((dirtyFlags and 0x3cL) != 0L) {
            if ((dirtyFlags and 0x34L) != 0L) {
                // read viewModel.commentText
                viewModelCommentText = viewModel?.commentText
                // Points observable slot 2 at the field just read, so later changes to it reach
                // onFieldChange with id 2 and set 0x4.
                updateRegistration(2, viewModelCommentText)

                if (viewModelCommentText != null) {
                    // read viewModel.commentText.get()
                    commentTextCommentTextGet = viewModelCommentText.get()
                }
            }

            if ((dirtyFlags and 0x38L) != 0L) {
                // read viewModel.userInfo
                viewModelUserInfo = viewModel?.userInfo
                // Slot 3 tracks userInfo the same way and sets 0x8 on change.
                updateRegistration(3, viewModelUserInfo)

                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.get()
                    viewModelUserInfoObservableFieldGet = viewModelUserInfo.get()
                    ownerObservableFieldGet = viewModelUserInfoObservableFieldGet
                }

                // ownerFullName stays null when there is no view model, no userInfo field or no
                // value in it, and the title is then set from null.
                if (ownerObservableFieldGet != null) {
                    // read viewModel.userInfo.get().fullName
                    ownerFullName = ownerObservableFieldGet.fullName
                }
            }
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            // Runs only on a full pass, that is after init and after any invalidateAll.
            this.sendButton.setOnClickListener(this.mCallback14)
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, this.commentTextListener)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.commentInput, commentTextCommentTextGet)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, ownerFullName)
        // The icon receives the whole UserInfoModel, possibly null, not just the name.
        this.sendIcon.setProfileImage(ownerObservableFieldGet)
        }
        // Runs on every pass, whatever the flags (the separator when the layout holds it).
        this.separatorTop?.let { executeBindingsOn(it) }
    }

    companion object {
        /**
         * Seven slots. The root (layout index 0) includes separator_dotted, whose binding goes
         * into slot 5.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(7)
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sIncludes.setIncludes(0, 
                arrayOf("separator_dotted"),
                 intArrayOf(5),
                 intArrayOf(2131624579))
            // conWriteQuestion has an id but no binding expression. It is mapped to slot 6.
            sViewsWithIds.put(R.id.conWriteQuestion, 6)
        }
    }
}
