/*
 * Declares the abstract binding for a device overview screen. It exposes two buttons, an image,
 * two labels and three included bindings (features, firmware and wifi state), all received through
 * the constructor, plus a bindable view model and handler. Subclasses supply setViewModel and
 * setHandler, and the getters return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur.CPSingapurOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4ViewModel;

public abstract class FragmentConnectedProductsDti4OverviewBinding extends ViewDataBinding {
    /**
     * getViewModel returns this field as is, so it yields null until a view model has been stored.
     */
    @Bindable
    public CPOverviewDti4ViewModel mViewModel;

    @Bindable
    public CPSingapurOverviewHandler mHandler;

    @NonNull
    public final AppCompatButton buttonPrimary;

    @NonNull
    public final AppCompatButton buttonSecondary;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final PartConnectedProductsDti4OverviewFeaturesBinding featuresBinding;

    @NonNull
    public final WidgetSingapurFirmwareBinding firmwareBinding;

    @NonNull
    public final TextView labelPrimary;

    @NonNull
    public final TextView labelSecondary;

    @NonNull
    public final WidgetWifiStateButtonBinding wifiButtonBinding;

    public FragmentConnectedProductsDti4OverviewBinding(Object component, View view, AppCompatButton buttonPrimary, AppCompatButton buttonSecondary, ImageView imageView, PartConnectedProductsDti4OverviewFeaturesBinding featuresBinding, WidgetSingapurFirmwareBinding firmwareBinding, TextView labelPrimary, TextView labelSecondary, WidgetWifiStateButtonBinding wifiButtonBinding) {
        // 11 is passed to the base class as the number of observable slots a subclass may
        // register.
        super(component, view, 11);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.imageView = imageView;
        this.featuresBinding = featuresBinding;
        this.firmwareBinding = firmwareBinding;
        this.labelPrimary = labelPrimary;
        this.labelSecondary = labelSecondary;
        this.wifiButtonBinding = wifiButtonBinding;
    }


    /**
     * Left to a subclass, which decides how a new view model is stored and applied to the views.
     */
    public abstract void setViewModel(@Nullable CPOverviewDti4ViewModel viewModel);


    public abstract void setHandler(@Nullable CPSingapurOverviewHandler handler);

    public CPOverviewDti4ViewModel getViewModel() {
      return mViewModel;
    }

    /**
     * Returns the stored handler unchanged, null if none was stored.
     */
    public CPSingapurOverviewHandler getHandler() {
      return mHandler;
    }
}
