/*
 * Binds a news cell. The view model supplies image sizes, a compact flag and a NewsModel whose
 * date, title, subtitle, body and button text fill the views. The position sets the dots indicator
 * count, and the observed ObservableInt picks the selected dot. Bits in mDirtyFlags are 1 for the
 * selected index or a change inside it, 2 for the view model, 4 for the position and 8 for
 * invalidateAll; masks 0xA, 9 and 0xC each pair one input with bit 8. Because the ObservableInt is
 * observed, a plain set on it moves the selected dot without calling any setter.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import de.melledor.spo.hunting.news.models.NewsModel;
import de.melledor.spo.hunting.news.viewmodels.NewsCellViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.DateTimeBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.TextBindingAdapterKt;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

import org.joda.time.DateTime;

public class ListviewDashboardNewsBindingImpl extends ListviewDashboardNewsBinding {

    @Nullable
    public final static android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Layout ids for the pager and the cover map to slots 7 and 8; neither gets a binding
        // expression below.
        viewIdMap.put(2131428665, 7);
        viewIdMap.put(2131428664, 8);
    }

    public ListviewDashboardNewsBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 9, null, viewIdMap));
    }

    private ListviewDashboardNewsBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (TextView) objects[2], (ObservableListDotsIndicator) objects[1], (Button) objects[6], (ImageView) objects[8], (ViewPager) objects[7],
                (TextView) objects[4], (TextView) objects[5], (TextView) objects[3]);


        dateText.setTag(null);
        dotsIndicator.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        actionButton.setTag(null);

        subtitleText.setTag(null);
        bodyText.setTag(null);
        titleText.setTag(null);

        view.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int selectedIndex = 0;
        int position = 0;
        int imageWidth = 0;
        int imageMaxWidth = 0;
        int imageHeight = 0;

        NewsCellViewModel viewModel = mViewModel;
        ObservableInt observableInt = mSelectedIndex;
        Integer pos = mPosition;
        String text = null;

        NewsModel news = null;

        DateTime date = null;
        String subtitle = null;
        String title = null;

        String actionButtonText = null;
        boolean compact = false;

        // Only the viewModel block sits under this mask. The news block below runs on every pass,
        // but news stays null unless that block ran, so a pass with only bit 1 or 4 leaves the
        // text values null.
        if ((flags & 0xAL) != 0L)
            if (viewModel != null) {
                imageWidth = viewModel.getImageWidth();
                news = viewModel.getNews();
                imageMaxWidth = viewModel.getImageMaxWidth();
                imageHeight = viewModel.getImageHeight();
                compact = viewModel.getCompact();
            }

            if (news != null) {
                date = news.getDate();
                text = news.getText();
                subtitle = news.getSubtitle();
                title = news.getTitle();
                actionButtonText = news.getButtonText();
            }

        if ((flags & 9L) != 0L)
            if (observableInt != null)
                selectedIndex = observableInt.get();


        // A null position unboxes to 0.
        if ((flags & 0xCL) != 0L)
            position = safeUnbox(pos);


        // Each text view gets its text and then ellipsizeText with a size from the view model:
        // image height for the subtitle, image max width for the body and image width for the
        // title.
        if ((flags & 0xAL) != 0L) {
            DateTimeBindingAdapterKt.setDateText(dateText, date);
            // The dotsIndicator visibility is driven by compact.
            BindableAdapter.bindGoneUnless(dotsIndicator, compact);
            TextViewBindingAdapter.setText(actionButton, actionButtonText);
            TextViewBindingAdapter.setText(subtitleText, subtitle);
            TextBindingAdapterKt.ellipsizeText(subtitleText, imageHeight);

            TextViewBindingAdapter.setText(bodyText, text);
            TextBindingAdapterKt.ellipsizeText(bodyText, imageMaxWidth);

            TextViewBindingAdapter.setText(titleText, title);
            TextBindingAdapterKt.ellipsizeText(titleText, imageWidth);

        }
        // The indicator count comes from position. For example, setPosition(3) leaves flags at 4,
        // so only this call runs, with 3.
        if ((flags & 0xCL) != 0L)
            dotsIndicator.setCount(position);

        if ((flags & 0x9L) != 0L)
            dotsIndicator.setSelected(selectedIndex);

    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object obj, int type) {
        boolean result = false;
        // Slot 0 holds the selected index. A notification with property id 0 marks bit 1 and
        // returns true so a rebind follows. For example, set(2) on it leads to only
        // dotsIndicator.setSelected(2) on the next pass.
        if (fieldIndex == 0) {
            ObservableInt observableInt = (ObservableInt) obj;
            if (type == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        // Ids 101, 21 and 112 reach their setters; any other id returns false.
        if (101 == variableId)
            setViewModel((NewsCellViewModel) obj);
        else if (21 == variableId)
            setSelectedIndex((ObservableInt) obj);
        else {
            if (112 != variableId)
                return false;
            setPosition((Integer) obj);
        }
        return true;
    }

    @Override
    public final void setSelectedIndex(@Nullable ObservableInt selectedIndex) {
        // Observation moves to the new ObservableInt before it is stored, so changes on a replaced
        // one no longer reach onFieldChange. Passing null stops observation.
        updateRegistration(0, selectedIndex);
        mSelectedIndex = selectedIndex;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable NewsCellViewModel model) {
        mViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final void setPosition(@Nullable Integer position) {
        mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Leaves only bit 8, which all three masks include, so the next pass is a full one.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
