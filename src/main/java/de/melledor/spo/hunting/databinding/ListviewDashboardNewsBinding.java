/*
 * Declares the dashboard news cell binding. It holds three bindable inputs (a NewsCellViewModel,
 * an ObservableInt selected index and an Integer position) and final references to the cover,
 * date, title, subtitle and body texts, dots indicator, action button and pager. Subclasses
 * implement the setters and the bind pass, and the getters return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import de.melledor.spo.hunting.news.viewmodels.NewsCellViewModel;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

public abstract class ListviewDashboardNewsBinding
        extends ViewDataBinding {

    @Bindable
    public NewsCellViewModel mViewModel;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;
    @NonNull
    public final ObservableListDotsIndicator dotsIndicator;
    @Bindable
    public ObservableInt mSelectedIndex;
    @Bindable
    public Integer mPosition;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ViewPager pager;


    /**
     * Parameters are assigned strictly by position, whatever their names: dateText, dotsIndicator,
     * actionButton, cover, pager, subtitleText, bodyText, titleText. The 1 passed to the base
     * reserves one observable slot, which holds the selected index.
     */
    public ListviewDashboardNewsBinding(Object obj, View view, TextView imageView, ObservableListDotsIndicator textView, Button constraintLayout, ImageView button, ViewPager textView1,
                                           TextView imageView1, TextView imageView2, TextView viewPager) {
        super(obj, view, 1);
        dateText = imageView;
        dotsIndicator = textView;
        actionButton = constraintLayout;
        cover = button;

        pager = textView1;
        subtitleText = imageView1;
        bodyText = imageView2;
        titleText = viewPager;
    }

    public abstract void setSelectedIndex(@Nullable ObservableInt index);

    public abstract void setViewModel(@Nullable NewsCellViewModel viewModel);

    public abstract void setPosition(@Nullable Integer position);

    public NewsCellViewModel getViewModel() {
      return mViewModel;
    }

    public ObservableInt getSelectedIndex() {
      return mSelectedIndex;
    }

    public Integer getPosition() {
      return mPosition;
    }
}
