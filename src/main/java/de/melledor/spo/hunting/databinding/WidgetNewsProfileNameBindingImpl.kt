/*
 * Fills a news-feed cell header from a NewsFeedCellViewModel: the feed date goes to nameView, the
 * view model's icon resource to avatarView, the owner's full name to subtitleView and the owner
 * model to badgeView's profile image. Setting the view model or invalidating sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and, if any bit is
 * set, rewrites all four views. No observable fields are registered, so changes inside the view
 * model show only after setViewModel or invalidateAll.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedCellViewModel
import de.melledor.spo.hunting.profile.adapters.setProfileImage
import de.melledor.spo.hunting.shared.models.UserInfoModel
import org.joda.time.DateTime

class WidgetNewsProfileNameBindingImpl private constructor(view: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) :
    WidgetNewsProfileNameBinding(bindingComponent, view, bindings[3] as TextView?, bindings[4] as ImageView?, bindings[2] as TextView?, bindings[1] as ImageView?) {
    /**
     * Seven slots: 1–4 are the bound views, and 5 and 6 are the id-only barrier and view listed in
     * sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds))

    // dirty flags: 0x1 viewModel, 0x2 all
    var mDirtyFlags = -0x1L

    init {
        // Slots 5 and 6 are cast but not kept.
        bindings[5] as Barrier?
        bindings[6] as View?
        (bindings[0] as ConstraintLayout).tag = null
        this.nameView.tag = null
        this.avatarView.tag = null
        this.subtitleView.tag = null
        this.badgeView.tag = null

        view.setTag(2131427809, this)
        // Sets 0x2 so the first pass binds every view.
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
        var viewModelFeed: NewsFeedModel? = null
        val viewModel: NewsFeedCellViewModel? = this.mViewModel
        var viewModelFeedOwner: UserInfoModel? = null
        var nameViewTextViewBindingAdapterConvert: DateTime? = null
        var viewModelGetIconResId: Int = 0
        var viewModelFeedOwnerFullName: String? = null

        // Both bits fall under mask 0x3, so a new view model and a full invalidation do the same
        // work. A null anywhere in viewModel → feed → owner leaves the later values null, and
        // iconResId stays 0 with no view model.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (viewModel != null) {
                // read viewModel.feed
                viewModelFeed = viewModel.feed
                // read viewModel.iconResId
                viewModelGetIconResId = viewModel.iconResId
            }

            if (viewModelFeed != null) {
                // read viewModel.feed.date
                nameViewTextViewBindingAdapterConvert = viewModelFeed.date
                // read viewModel.feed.owner
                viewModelFeedOwner = viewModelFeed.owner
            }

            if (viewModelFeedOwner != null) {
                // read viewModel.feed.owner.fullName
                viewModelFeedOwnerFullName = viewModelFeedOwner.fullName
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // time of day for today's entries, the date otherwise
            val date = nameViewTextViewBindingAdapterConvert
            // For example, a date today at 09:05 prints "09:05", and any other day prints day,
            // month and four-digit year. kk counts hours 1–24, so 00:30 today prints "24:30", and
            // a null date sets null text.
            this.nameView.setText(date?.let { it.toString(if (it.toLocalDate() == DateTime.now().toLocalDate()) "kk:mm" else "dd.MM.yyyy") })
            this.avatarView.setImageResource(viewModelGetIconResId)
            TextViewBindingAdapter.setText(this.subtitleView, viewModelFeedOwnerFullName)
        // badgeView receives the owner model itself, possibly null.
        this.badgeView.setProfileImage(viewModelFeedOwner)
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.conAvatarView, 5)
            sViewsWithIds.put(R.id.conBadgeView, 6)
        }
    }
}
