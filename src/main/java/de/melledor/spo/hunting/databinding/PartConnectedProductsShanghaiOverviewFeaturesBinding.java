/*
 * Declares the shared binding surface for the Shanghai overview feature buttons: three included
 * card-button bindings plus a bindable handler and view model. Subclasses pass the child bindings
 * to the constructor and implement both setters.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.shanghai.CPShanghaiOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiViewModel;

public abstract class PartConnectedProductsShanghaiOverviewFeaturesBinding extends ViewDataBinding {

    @NonNull
    public final WidgetCardButtonBinding firstButton;

    @NonNull
    public final WidgetCardButtonBinding secondButton;

    @NonNull
    public final WidgetCardButtonBinding thirdButton;

    /**
     * Written through setHandler and read back through getHandler.
     */
    @Bindable
    public CPShanghaiOverviewHandler mHandler;

    // bindable data
    @Bindable
    public CPOverviewShanghaiViewModel mViewModel;

    public PartConnectedProductsShanghaiOverviewFeaturesBinding(Object _bindingComponent, View _root
            , WidgetCardButtonBinding firstButton
            , WidgetCardButtonBinding secondButton
            , WidgetCardButtonBinding thirdButton) {
        // 4 is the number of observable local slots this binding can register.
        super(_bindingComponent, _root, 4);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    /**
     * Implementations must store the value into mHandler, because getHandler returns that field.
     */
    public abstract void setHandler(@Nullable CPShanghaiOverviewHandler Handler);
    public abstract void setViewModel(@Nullable CPOverviewShanghaiViewModel ViewModel);

    public CPShanghaiOverviewHandler getHandler() {
      return mHandler;
    }

    public CPOverviewShanghaiViewModel getViewModel() {
      return mViewModel;
    }

}
