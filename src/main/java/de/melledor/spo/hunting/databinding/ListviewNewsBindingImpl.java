/*
 * Binds a news card to its cell view model, the item count and an observable page position.
 * Setters and the position observer OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings takes a snapshot of the bits, reads only the values whose masks overlap
 * it, and then updates the texts, the action button and the dots indicator in matching groups.
 * Replacing the position object and changing its value both use bit 0x1, so either case reselects
 * the indicator dot.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import de.melledor.spo.hunting.news.models.NewsModel;
import de.melledor.spo.hunting.news.viewmodels.NewsCellViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.DateTimeBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.TextBindingAdapterKt;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

import org.joda.time.DateTime;

public class ListviewNewsBindingImpl extends ListviewNewsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // view ids of the pager and the image
        sViewsWithIds.put(2131428665, 7);
        sViewsWithIds.put(2131428664, 8);
    }
    /**
     * Bit meanings: 0x1 position replaced or its value changed, 0x2 view model set, 0x4 item count
     * set, 0x8 full invalidation.
     */
    public long mDirtyFlags = -1L;

    public ListviewNewsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots with no included layouts; slots 7 and 8 come from the id table above, the
        // others from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ListviewNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (ObservableListDotsIndicator) bindings[1]
            , (Button) bindings[6]
            , (ViewPager) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        ImageView image = (ImageView) bindings[8];
        this.dateText.setTag(null);
        this.pageIndicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with bit 0x8, which is part of every mask in executeBindings, so the first pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, only this object's bits count as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 101, 21 and 112 are the BR ids of the view model, the position and the item count
        if (101 == variableId) {
            this.viewModel = (NewsCellViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(101);
            super.requestRebind();
        }
        else if (21 == variableId) {
            setPosition((ObservableInt) variable);
        }
        else if (112 == variableId) {
            setItemCount((Integer) variable);
        }
        else {
            // Unknown ids return false, signalling that the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPosition(@Nullable ObservableInt position) {
        // Registering before storing ties slot 0 to the new ObservableInt, so its later value
        // changes reach onFieldChange and raise bit 0x1.
        updateRegistration(0, position);
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public final void setItemCount(@Nullable Integer itemCount) {
        // A plain Integer is not observed; only a new call here updates the dot count.
        this.mItemCount = itemCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the position, is observed. A BR._all change marks bit 0x1; any other id
        // returns false.
        if (localFieldId != 0) {
            return false;
        }
        ObservableInt position = (ObservableInt) object;
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Bits raised after this locked snapshot remain in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateTime newsDate = null;
        int itemCountUnbox = 0;
        String newsText = null;
        int viewModelTitleMaxLines = 0;
        String newsSubtitle = null;
        int viewModelTextMaxLines = 0;
        NewsCellViewModel viewModel = this.viewModel;
        int viewModelSubtitleMaxLines = 0;
        Integer itemCount = this.mItemCount;
        String newsButtonText = null;
        boolean viewModelIndicatorVisible = false;
        String newsTitle = null;
        NewsModel viewModelNews = null;
        int positionIntValue = 0;
        ObservableInt position = this.mPosition;

        // 0xa is the view model or full bit. The three int values read here become the ellipsize
        // limits of the title, body and subtitle further down, and compact drives the page
        // indicator.
        if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageWidth
                    viewModelTitleMaxLines = viewModel.getImageWidth();
                    // read viewModel.news
                    viewModelNews = viewModel.getNews();
                    // read viewModel.imageMaxWidth
                    viewModelTextMaxLines = viewModel.getImageMaxWidth();
                    // read viewModel.imageHeight
                    viewModelSubtitleMaxLines = viewModel.getImageHeight();
                    // read viewModel.compact
                    viewModelIndicatorVisible = viewModel.getCompact();
                }


                // Without a view model or news, date and texts stay null and are passed on as
                // null.
                if (viewModelNews != null) {
                    // read viewModel.news.getDate()
                    newsDate = viewModelNews.getDate();
                    // read viewModel.news.getText()
                    newsText = viewModelNews.getText();
                    // read viewModel.news.getSubtitle()
                    newsSubtitle = viewModelNews.getSubtitle();
                    // read viewModel.news.getTitle()
                    newsTitle = viewModelNews.getTitle();
                    // read viewModel.news.getButtonText()
                    newsButtonText = viewModelNews.getButtonText();
                }
        }
        // Example: a null itemCount unboxes to 0, so setCount(0) is called.
        if ((dirtyFlags & 0xcL) != 0) {

                // read ViewDataBinding.safeUnbox(itemCount)
                itemCountUnbox = ViewDataBinding.safeUnbox(itemCount);
        }
        // A null position leaves positionIntValue at 0, so dot 0 is selected.
        if ((dirtyFlags & 0x9L) != 0) {

                if (position != null) {
                    // read position.get()
                    positionIntValue = position.get();
                }
        }
        // Each text is set before its ellipsize limit is applied.
        if ((dirtyFlags & 0xaL) != 0) {

            DateTimeBindingAdapterKt.setDateText(this.dateText, newsDate);
            BindableAdapter.bindGoneUnless(this.pageIndicator, viewModelIndicatorVisible);
            TextViewBindingAdapter.setText(this.actionButton, newsButtonText);
            TextViewBindingAdapter.setText(this.subtitleText, newsSubtitle);
            TextBindingAdapterKt.ellipsizeText(this.subtitleText, viewModelSubtitleMaxLines);
            TextViewBindingAdapter.setText(this.bodyText, newsText);
            TextBindingAdapterKt.ellipsizeText(this.bodyText, viewModelTextMaxLines);
            TextViewBindingAdapter.setText(this.titleText, newsTitle);
            TextBindingAdapterKt.ellipsizeText(this.titleText, viewModelTitleMaxLines);
        }
        // Runs only on item count or full bits, so a position change alone does not reset the dot
        // count.
        if ((dirtyFlags & 0xcL) != 0) {

            this.pageIndicator.setCount(itemCountUnbox);
        }
        // Runs on position or full bits, selecting the dot at the current page.
        if ((dirtyFlags & 0x9L) != 0) {

            this.pageIndicator.setSelected(positionIntValue);
        }
    }
}
