/*
 * Declares the overview screen's binding as final references to two buttons, an image, two text
 * views and three included bindings for features, firmware and Wi-Fi state. It also holds a view
 * model and a handler as bindable variables. A subclass implements the setters, and the getters
 * return the stored values.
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
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurViewModel;

public abstract class FragmentConnectedProductsSingapurOverviewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final ImageView image;
    @NonNull
    public final PartConnectedProductsSingapurOverviewFeaturesBinding featuresPart;
    @NonNull
    public final WidgetSingapurFirmwareBinding firmwarePart;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final WidgetWifiStateButtonBinding wifiStatePart;

    /**
     * Write these through their setters so the change is flagged and rebound; null is accepted by
     * both setters.
     */
    @Bindable
    public CPOverviewSingapurViewModel mViewModel;
    @Bindable
    public CPSingapurOverviewHandler mHandler;

    public FragmentConnectedProductsSingapurOverviewBinding(Object _bindingComponent, View _root
        , AppCompatButton primaryButton
        , AppCompatButton secondaryButton
        , ImageView image
        , PartConnectedProductsSingapurOverviewFeaturesBinding featuresPart
        , WidgetSingapurFirmwareBinding firmwarePart
        , TextView titleText
        , TextView subtitleText
        , WidgetWifiStateButtonBinding wifiStatePart
    ) {
        // Reserves 11 observable slots for the subclass's updateRegistration calls.
        super(_bindingComponent, _root, 11);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.image = image;
        this.featuresPart = featuresPart;
        this.firmwarePart = firmwarePart;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.wifiStatePart = wifiStatePart;
    }
    /**
     * Each setter has to store its argument in the matching m-field, because the getters below
     * read those fields.
     */
    public abstract void setHandler(@Nullable CPSingapurOverviewHandler Handler);
    public abstract void setViewModel(@Nullable CPOverviewSingapurViewModel ViewModel);

    public CPOverviewSingapurViewModel getViewModel() {
      return mViewModel;
    }

    public CPSingapurOverviewHandler getHandler() {
      return mHandler;
    }
}
