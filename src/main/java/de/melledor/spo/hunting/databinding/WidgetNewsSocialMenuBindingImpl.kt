/*
 * Binds a news-feed cell's social row to a NewsFeedCellViewModel: the like icon, the like count as
 * text, a comment count that hides at zero, and a group driven by whether there are any likes. The
 * only inputs are the view model and a full invalidation, both under mask 0x3, so any change
 * redoes every view in one pass after the flags are taken and cleared under the lock. Nothing
 * observable is registered, so the row changes only through setViewModel or invalidateAll.
 */
package de.melledor.spo.hunting.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedCellViewModel
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter

class WidgetNewsSocialMenuBindingImpl private constructor(view: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) :
    WidgetNewsSocialMenuBinding(bindingComponent, view, bindings[4] as TextView?, bindings[9] as ConstraintLayout?, bindings[3] as ImageView?, bindings[2] as TextView?, bindings[1] as Group?, bindings[6] as ConstraintLayout?) {
    /**
     * Twelve slots: 1–4, 6 and 9 go to the base class, and the rest are id-only views listed in
     * sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds))

    // dirty flags: 0x1 viewModel, 0x2 all
    var mDirtyFlags = -0x1L

    init {
        // Slots 5, 7, 8, 10 and 11 are cast but not kept.
        bindings[10] as ImageView?
        bindings[11] as TextView?
        bindings[5] as View?
        bindings[8] as TextView?
        bindings[7] as ImageView?
        (bindings[0] as ConstraintLayout).tag = null
        this.countView.tag = null
        this.iconView.tag = null
        this.labelView.tag = null
        this.menuGroup.tag = null

        view.setTag(2131427809, this)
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
            this.mDirtyFlags = 0x2L
        }
        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, localFieldObject: Any?, localFieldInverseBindingEventId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId:Int, variable:Any?):Boolean  {
        var variableSet = true
        when (variableId) {
            // Only variable id 101 is accepted; any other id returns false.
            101 -> {
                setViewModel(variable as NewsFeedCellViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewModel(viewModel:NewsFeedCellViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(101)
        super.requestRebind()
    }


    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Counts default to 0 and isLiked to null. A missing view model or feed therefore renders
        // as label "0", the unliked icon, a hidden comment count and a false group flag.
        var viewModelFeedLikesCount: Int = 0
        var viewModelFeedCommentCount: Int = 0
        val viewModel: NewsFeedCellViewModel? = this.viewModel
        var viewModelFeed: NewsFeedModel? = null
        var viewModelFeedIsLiked: Boolean? = null
        var androidxDatabindingViewDataBindingSafeUnboxViewModelFeedIsLiked: Boolean = false
        var iconViewDrawable: Drawable? = null
        var androidxDatabindingViewDataBindingSafeUnboxViewModelFeedLikesCountLong0L: Boolean = false
        var androidxDatabindingViewDataBindingSafeUnboxViewModelFeedCommentCountEQJavaUtilUncheckedSafeUnboxR_0: Boolean = false
        var androidxDatabindingViewDataBindingSafeUnboxViewModelFeedCommentCountEQJavaUtilUncheckedSafeUnboxR_0ViewGONEViewVISIBLE: Int = 0
        var localeValueOfViewModelFeedLikesCount: String? = null

        if ((dirtyFlags and 0x3L) != 0L) {
            if (viewModel != null) {
                // read viewModel.feed
                viewModelFeed = viewModel.feed
            }

            // All three values come from the same feed object, read once per pass.
            if (viewModelFeed != null) {
                // read viewModel.feed.likesCount
                viewModelFeedLikesCount = viewModelFeed.likesCount
                // read viewModel.feed.isLiked
                viewModelFeedIsLiked = viewModelFeed.isLiked
                // read viewModel.feed.commentCount
                viewModelFeedCommentCount = viewModelFeed.commentCount
            }

            // read viewModel.feed.likesCount > 0
            androidxDatabindingViewDataBindingSafeUnboxViewModelFeedLikesCountLong0L = viewModelFeedLikesCount > 0

            // read String.valueOf(viewModel.feed.likesCount)
            localeValueOfViewModelFeedLikesCount = java.lang.String.valueOf(viewModelFeedLikesCount)

            // read viewModel.feed.isLiked
            androidxDatabindingViewDataBindingSafeUnboxViewModelFeedIsLiked = ViewDataBinding.safeUnbox(viewModelFeedIsLiked)

            // read viewModel.feed.commentCount == 0
            androidxDatabindingViewDataBindingSafeUnboxViewModelFeedCommentCountEQJavaUtilUncheckedSafeUnboxR_0 = viewModelFeedCommentCount == 0

            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = dirtyFlags or (if (androidxDatabindingViewDataBindingSafeUnboxViewModelFeedIsLiked) 0x8L else 0x4L)
            }
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = dirtyFlags or (if (androidxDatabindingViewDataBindingSafeUnboxViewModelFeedCommentCountEQJavaUtilUncheckedSafeUnboxR_0) 0x20L else 0x10L)
            }
            // The icon is chosen by isLiked; a null isLiked unboxes to false and selects the
            // second drawable.
            iconViewDrawable = AppCompatResources.getDrawable(this@WidgetNewsSocialMenuBindingImpl.iconView.getContext(), if (androidxDatabindingViewDataBindingSafeUnboxViewModelFeedIsLiked) 2131232542 else 2131232540)
            // comment count is hidden when there are no comments
            androidxDatabindingViewDataBindingSafeUnboxViewModelFeedCommentCountEQJavaUtilUncheckedSafeUnboxR_0ViewGONEViewVISIBLE = if (androidxDatabindingViewDataBindingSafeUnboxViewModelFeedCommentCountEQJavaUtilUncheckedSafeUnboxR_0) 8 else 0
        }
            if ((dirtyFlags and 0x3L) != 0L) {
                // 8 is View.GONE and 0 is View.VISIBLE. For example, commentCount 0 hides
                // countView and commentCount 3 shows it.
                this.countView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelFeedCommentCountEQJavaUtilUncheckedSafeUnboxR_0ViewGONEViewVISIBLE)
                // The plural resource gets the count twice, once to choose the quantity form and
                // once as its format argument. The text is set even while the view is hidden.
                this.countView.setText(this.countView.context.resources.getQuantityString(2131886083, viewModelFeedCommentCount, viewModelFeedCommentCount))
                this.iconView.setImageDrawable(iconViewDrawable)
                // The likes count is shown as plain decimal, for example 3 → "3".
                TextViewBindingAdapter.setText(this.labelView, localeValueOfViewModelFeedLikesCount)
            // Passes likesCount > 0 for menuGroup, so 0 likes gives false and 1 or more gives
            // true.
            BindableAdapter.bindGoneUnless(this.menuGroup, androidxDatabindingViewDataBindingSafeUnboxViewModelFeedLikesCountLong0L)
            }
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            // conComment (6) and conShare (9) are handed to the base class. The other id-only
            // views are dropped in init.
            sViewsWithIds.put(R.id.conLike, 5)
            sViewsWithIds.put(R.id.conComment, 6)
            sViewsWithIds.put(R.id.conMessageIcon, 7)
            sViewsWithIds.put(R.id.conMessageLabel, 8)
            sViewsWithIds.put(R.id.conShare, 9)
            sViewsWithIds.put(R.id.conShareIcon, 10)
            sViewsWithIds.put(R.id.conShareLabel, 11)
        }
    }
}
