/*
 * Declares the shared surface of the DTI4 overview feature-button binding: three included
 * card-button bindings, an optional root layout, and a bindable handler and view model. Subclasses
 * fill these fields through the constructor and implement both setters, which decide what each
 * binding pass recomputes.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur.CPSingapurOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4ViewModel;

public abstract class PartConnectedProductsDti4OverviewFeaturesBinding extends ViewDataBinding {

    @NonNull
    public final WidgetCardButtonBinding firstButton;

    @NonNull
    public final WidgetCardButtonBinding secondButton;

    @NonNull
    public final WidgetCardButtonBinding thirdButton;

    /**
     * Written through setHandler. The subclasses read it when a click arrives, not during binding.
     */
    @Bindable
    public CPSingapurOverviewHandler mHandler;

    /**
     * Nullable because the sw600dp subclass passes null here. Only the default subclass supplies
     * its root ConstraintLayout.
     */
    @Nullable
    public final ConstraintLayout featuresLayout;

    // bindable data
    @Bindable
    public CPOverviewDti4ViewModel mViewModel;

    public PartConnectedProductsDti4OverviewFeaturesBinding(Object _bindingComponent, View _root
            , WidgetCardButtonBinding firstButton
            , WidgetCardButtonBinding secondButton
            , WidgetCardButtonBinding thirdButton
            , ConstraintLayout featuresLayout) {
        // 4 is the number of observable slots this binding can register, matching the local field
        // ids 0 to 3 handled in the subclasses' onFieldChange.
        super(_bindingComponent, _root, 4);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.featuresLayout = featuresLayout;
    }

    /**
     * Implementations store the model and request a rebind, so the buttons' selected state is
     * recomputed from it.
     */
    public abstract void setViewModel(@Nullable CPOverviewDti4ViewModel ViewModel);
    public abstract void setHandler(@Nullable CPSingapurOverviewHandler Handler);

    public CPSingapurOverviewHandler getHandler() {
      return mHandler;
    }

    public CPOverviewDti4ViewModel getViewModel() {
      return mViewModel;
    }

}
