/*
 * Declares the view handles and bindable inputs for one news card, so that a subclass can fill the
 * texts and action button from the cell view model and drive the dots page indicator from an item
 * count and an observable position. The static inflate helper builds an instance from the
 * listview_news layout with the default binding component, and the subclass implements the two
 * setters together with the binding logic.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import de.melledor.spo.hunting.news.viewmodels.NewsCellViewModel;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class ListviewNewsBinding extends ViewDataBinding {
    public ListviewNewsBinding(Object _bindingComponent, View _root, TextView dateText, ObservableListDotsIndicator pageIndicator, Button actionButton, ViewPager pager, TextView subtitleText, TextView bodyText, TextView titleText) {
        // The 1 reserves a single observed-field slot, which the subclass uses for the position
        // ObservableInt.
        super(_bindingComponent, _root, 1);
        this.dateText = dateText;
        this.pageIndicator = pageIndicator;
        this.actionButton = actionButton;
        this.pager = pager;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }
    /**
     * Takes an observable, so later value changes can update the indicator without calling this
     * setter again.
     */
    public abstract void setPosition(@Nullable ObservableInt position);

    /**
     * Null is allowed; the subclass unboxes it to 0.
     */
    public abstract void setItemCount(@Nullable Integer itemCount);

    public ObservableInt getPosition() {
      return mPosition;
    }

    public Integer getItemCount() {
      return mItemCount;
    }


    @NonNull
    public final TextView dateText;
    @NonNull
    public final ObservableListDotsIndicator pageIndicator;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView titleText;
    @Bindable
    public ObservableInt mPosition;
    @Bindable
    public Integer mItemCount;

    @Bindable
    public NewsCellViewModel viewModel;

    public final static int defaultPosition = 0;

    @NonNull
    public static ListviewNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Inflates the layout and returns its binding typed as this class; attachToRoot decides
      // whether the card is added to root.
      return ViewDataBinding.<ListviewNewsBinding>inflateInternal(inflater, R.layout.listview_news, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
