/*
 * Declares the binding contract for a card layout with a header sub-binding, title, subtitle,
 * icon, dots indicator, two containers and three buttons. A subclass implements setters for the
 * card view model, card handler, indicator position and item count. The getters return the stored
 * fields, each null until set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.dashboard.models.cards.DashboardConnCardTypeViewModel;
import de.melledor.spo.hunting.dashboard.views.cards.interfaces.IDashboardConnCardHandler;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

public abstract class ElementWidgetConnectedProductsBodyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final WidgetDashboardItemHeaderBinding header;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatButton tertiaryButton;
    @Bindable
    public DashboardConnCardTypeViewModel mCardViewModel;
    @Bindable
    public Integer mIndicatorPosition;
    @Bindable
    public Integer mItemCount;
    /**
     * Marked bindable like the others, but this class gives it no setter or getter, so it is
     * reached only as a public field.
     */
    @Bindable
    public Boolean selected;
    @NonNull
    public final ObservableListDotsIndicator dotsIndicator;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @Bindable
    public IDashboardConnCardHandler mCardHandler;

    /**
     * Parameter order differs from field order: after obj and view come rootLayout, actionButton,
     * header, leftContainer, rightContainer, secondaryButton, titleView, contentLayout,
     * tertiaryButton, dotsIndicator, iconView and subtitleView. Swapping two of the same type
     * still compiles but binds the wrong view.
     */
    public ElementWidgetConnectedProductsBodyBinding(Object obj, View view, ConstraintLayout constraintLayout, AppCompatButton appCompatButton, WidgetDashboardItemHeaderBinding widgetDashboardItemHeaderBinding, FrameLayout frameLayout, FrameLayout frameLayout2, AppCompatButton appCompatButton2, TextView textView, ConstraintLayout constraintLayout2, AppCompatButton appCompatButton3, ObservableListDotsIndicator observableListDotsIndicator, ImageView imageView, TextView textView2) {
        // The 1 reserves a single observable slot in the base class; which value uses it is
        // decided by the subclass.
        super(obj, view, 1);
        this.rootLayout = constraintLayout;
        this.actionButton = appCompatButton;
        this.header = widgetDashboardItemHeaderBinding;
        this.leftContainer = frameLayout;
        this.rightContainer = frameLayout2;
        this.secondaryButton = appCompatButton2;
        this.titleView = textView;
        this.contentLayout = constraintLayout2;
        this.tertiaryButton = appCompatButton3;
        this.dotsIndicator = observableListDotsIndicator;
        this.iconView = imageView;
        this.subtitleView = textView2;
    }

    /**
     * The setters are left to a subclass; the getters below return whatever that subclass last
     * stored, with no defaults.
     */
    public abstract void setCardHandler(@Nullable IDashboardConnCardHandler dashboardConnCardHandler);

    public abstract void setCardViewModel(@Nullable DashboardConnCardTypeViewModel dashboardConnCardTypeViewModel);

    public abstract void setIndicatorPosition(@Nullable Integer num);

    public abstract void setItemCount(@Nullable Integer num);

    public DashboardConnCardTypeViewModel getCardViewModel() {
      return mCardViewModel;
    }

    public Integer getIndicatorPosition() {
      return mIndicatorPosition;
    }

    public Integer getItemCount() {
      return mItemCount;
    }

    public IDashboardConnCardHandler getCardHandler() {
      return mCardHandler;
    }
}
