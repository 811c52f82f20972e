/*
 * Binds a comment-entry widget to a NewsCommentsViewModel: an author name and profile image, a
 * text box two-way bound to the view model's commentText field, and a send button. The commentText
 * and userInfo fields are observed as local fields 2 and 3. Their changes, a new view model or a
 * full invalidation set bits in mDirtyFlags, and executeBindings then updates only the views whose
 * mask matches. Typed text flows back through commentTextListener, and a send click reaches
 * onCallbackClick, which executes sendCommentCommand. The included dotted separator's bindings run
 * after this binding's.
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
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.news.viewmodels.NewsCommentsViewModel
import de.melledor.spo.hunting.profile.adapters.setProfileImage
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.models.UserInfoModel

/**
 * Indexes from mapBindings: 1 ImageView, 2 TextView, 3 EditText, 4 Button, 5 the included
 * separator; index 6 is the view registered in sViewsWithIds.
 */
class WidgetAddCommentsBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
        WidgetAddCommentsBinding(component, view, bindings[5] as SeparatorDottedBinding
                , bindings[4] as Button, bindings[3] as EditText, null
                , bindings[2] as TextView, bindings[1] as ImageView
        ), OnClickListener.Listener {

    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds))

    /**
     * sourceId is ignored, so every click callback of this binding runs the send command; nothing
     * happens while no view model is set.
     */
    override fun onCallbackClick(sourceId: Int) {
        val vm = mViewModel
        if (vm != null) {
            vm.sendCommentCommand.execute(Unit)
        }
    }

    // Local fields: 0 and 1 included bindings, 2 the comment text, 3 the user info
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only property id 0 counts. Local field 0 sets bit 0x1 and local field 1 sets 0x2;
        // neither bit lies in any mask tested in executeBindings.
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                return onSeparatorBindingChanged(fieldId)
            }
            2 -> {
                return onCommentTextChanged(fieldId)
            }
            3 -> {
                return onAuthorChanged(fieldId)
            }
        }
        return false
    }

    fun onSeparatorBindingChanged(
            propertyId: Int
    ): Boolean {
        when (propertyId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }

        return false
    }

    fun onAuthorChanged(
            propertyId: Int
    ): Boolean {
        when (propertyId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }

        return false
    }

    fun onCommentTextChanged(
            propertyId: Int
    ): Boolean {
        when (propertyId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }

        return false
    }

    /**
     * separatorBottom is nullable here, so a missing separator counts as having nothing pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (separatorBottom?.hasPendingBindings() == true) {
            return true
        }

        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            153 -> {
                setViewModel(variable as NewsCommentsViewModel?)
                variableSet = true
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Bit 0x10 is inside both 0x34 and 0x38, so the next pass re-registers and re-reads the
     * comment text and the author of the new view model.
     */
    override fun setViewModel(vm: NewsCommentsViewModel?) {
        this.mViewModel = vm
        val vmIndex: Long = 0x10L
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or vmIndex
        }
        notifyPropertyChanged(153)
        super.requestRebind()
    }

    /**
     * Assigns 0x20, which both masks and the setup branch in executeBindings include, so one pass
     * refreshes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        separatorBottom?.invalidateAll()
        super.requestRebind()
    }

    /**
     * Example: typing sets commentText, so local field 2 flags 0x4. The pass finds 0x4 and 0x34
     * non-zero but 0x4 and 0x38 zero, so only the input text is written back.
     * TextViewBindingAdapter.setText leaves the EditText alone when its text already matches, so
     * this echo does not disturb typing.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var vmGetCommentText: String? = null
        var vmGetAuthorFullName: String? = null
        var vmGetAuthor: UserInfoModel? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelData = mViewModel
        val dataBindingUtilSafeUnboxViewModelGetCommentTextViewModelF34returnViewModelCommentText34 = (dirtyFlags and 0x34L) != 0L
        val viewModelCommentText = viewModelData?.commentText
        val dataBindingUtilSafeUnboxViewModelGetAuthorViewModelF38returnViewModelAuthor38 = (dirtyFlags and 0x38L) != 0L
        val viewModelAuthor = viewModelData?.userInfo
        if (dataBindingUtilSafeUnboxViewModelGetCommentTextViewModelF34returnViewModelCommentText34) {
            updateRegistration(2, viewModelCommentText)
            vmGetCommentText = viewModelCommentText?.get()

        }
        if (dataBindingUtilSafeUnboxViewModelGetAuthorViewModelF38returnViewModelAuthor38) {
            updateRegistration(3, viewModelAuthor)
            vmGetAuthor = viewModelAuthor?.get()

            // A null author leaves the name null, which clears the title, while setProfileImage
            // still receives the null author.
            if (vmGetAuthor != null) {
                vmGetAuthorFullName = vmGetAuthor.fullName
            }
        }

        if ((dirtyFlags and 0x20L) != 0L) {
            // The click listener and the text watcher do not depend on the view model, so they are
            // attached only on full invalidation.
            sendButton.setOnClickListener(mCallback0)
            // Only the inverse listener is passed. It fires on each text change and pushes the
            // text into the view model.
            TextViewBindingAdapter.setTextWatcher(commentInput, null, null, null, commentTextListener)
        }
        if (dataBindingUtilSafeUnboxViewModelGetCommentTextViewModelF34returnViewModelCommentText34) {
            TextViewBindingAdapter.setText(commentInput, vmGetCommentText)
        }
        if (dataBindingUtilSafeUnboxViewModelGetAuthorViewModelF38returnViewModelAuthor38) {
            TextViewBindingAdapter.setText(titleText, vmGetAuthorFullName)
            sendIcon.setProfileImage(vmGetAuthor)
        }

        executeBindingsOn(separatorBottom)
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(7)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(0, arrayOf("separator_dotted"), intArrayOf(5), intArrayOf(2131624579))
            sViewsWithIds.put(R.id.newsCommentsFooter, 6)
        }
    }
    /**
     * Bits: 0x4 comment text, 0x8 author, 0x10 view model, 0x20 full rebind. All bits start set
     * until init's invalidateAll assigns 0x20.
     */
    var mDirtyFlags: Long = -1

    val mCallback0: OnClickListener
    // Writes the edited text back into the view model's comment field
    val commentTextListener = object : InverseBindingListener {
        // With no view model or commentText field the typed text is dropped. Otherwise set() comes
        // back through local field 2 as bit 0x4.
        override fun onChange() {
            val commentTextGet = TextViewBindingAdapter.getTextString(commentInput)
            val commentTextCommVmGetCommentTextObje = mViewModel
            val commentTextCommVmCommentText = commentTextCommVmGetCommentTextObje?.commentText
            if (commentTextCommVmCommentText != null) {
                commentTextCommVmCommentText.set(commentTextGet)
            }
        }
    }
    /**
     * Clears the tags of the root and the bound views after mapping and stores this binding under
     * R.id.dataBinding. mCallback0 is created before invalidateAll requests the first rebind,
     * whose 0x20 pass attaches it to the button.
     */
    init {
        setContainedBinding(separatorBottom)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.sendButton.setTag(null)
        this.commentInput.setTag(null)

        this.titleText.setTag(null)
        this.sendIcon.setTag(null)
        view.setTag(R.id.dataBinding, this)
        mCallback0 = OnClickListener(this, 1)
        invalidateAll()
    }
}
