/*
 * Declares the binding for a row of four card buttons. The included card bindings are fixed at
 * construction, while the view model and handler sit in bindable fields that subclasses assign
 * through the abstract setters.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioViewModel;

public abstract class PartConnectedProductsTokioOverviewFeaturesBinding extends ViewDataBinding {
    @NonNull
    public final WidgetCardButtonBinding firstCardButton;
    @NonNull
    public final WidgetCardButtonBinding secondCardButton;
    @NonNull
    public final WidgetCardButtonBinding thirdCardButton;
    @NonNull
    public final WidgetCardButtonBinding fourthCardButton;
    @Bindable
    public CPOverviewTokioViewModel mViewModel;
    @Bindable
    public CPTokioOverviewHandler mHandler;

    public PartConnectedProductsTokioOverviewFeaturesBinding(Object _bindingComponent, View _root
        , WidgetCardButtonBinding firstCardButton
        , WidgetCardButtonBinding secondCardButton
        , WidgetCardButtonBinding thirdCardButton
        , WidgetCardButtonBinding fourthCardButton
        ) {
        // The 5 is the number of local observable slots the subclass may register, matching slots
        // 0 to 4 in its onFieldChange.
        super(_bindingComponent, _root, 5);
        this.firstCardButton = firstCardButton;
        this.secondCardButton = secondCardButton;
        this.thirdCardButton = thirdCardButton;
        this.fourthCardButton = fourthCardButton;
    }
    public abstract void setViewModel(@Nullable CPOverviewTokioViewModel ViewModel);
    public abstract void setHandler(@Nullable CPTokioOverviewHandler Handler);

    /**
     * Returns the last value given to setViewModel, which may be null.
     */
    public CPOverviewTokioViewModel getViewModel() {
      return mViewModel;
    }

    /**
     * Returns the last value given to setHandler, which may be null.
     */
    public CPTokioOverviewHandler getHandler() {
      return mHandler;
    }
}
