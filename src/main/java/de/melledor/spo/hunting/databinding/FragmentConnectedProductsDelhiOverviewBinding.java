/*
 * Declares the view references and bound variables of a Delhi overview layout. The constructor
 * sets fourteen final fields once: buttons, an image, text views and child bindings. Three
 * @Bindable fields hold a loading flag, a handler and a view model; their setters are abstract,
 * and their getters return the fields directly.
 */
package de.melledor.spo.hunting.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Fields typed as bindings (separator, card buttons, widgets) hold child bindings rather than
 * plain views, so their own variables are set through them.
 */
public abstract class FragmentConnectedProductsDelhiOverviewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton buttonPrimary;

    @NonNull
    public final AppCompatButton buttonSecondary;

    @NonNull
    public final de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding separatorDotted;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final de.melledor.spo.hunting.databinding.WidgetCardButtonBinding cardButtonFirst;

    @NonNull
    public final de.melledor.spo.hunting.databinding.WidgetCardButtonBinding cardButtonSecond;

    @NonNull
    public final de.melledor.spo.hunting.databinding.WidgetCardButtonBinding cardButtonThird;

    @NonNull
    public final de.melledor.spo.hunting.databinding.WidgetCardButtonBinding cardButtonFourth;

    @NonNull
    public final de.melledor.spo.hunting.databinding.WidgetConnectedProductsFirmwareBinding firmwareWidget;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final de.melledor.spo.hunting.databinding.WidgetBluetoothWifiStateButtonBinding bluetoothWifiStateWidget;

    @NonNull
    public final de.melledor.spo.hunting.databinding.WidgetConnectedProductsSyncSettingsBinding syncSettingsWidget;
    /**
     * Stays false until setIsLoading stores a value.
     */
    @Bindable
    public boolean mIsLoading;
    /**
     * mHandler and mViewModel stay null until their setters run, so readers must accept null.
     */
    @Bindable
    public de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiOverviewHandler mHandler;

    @Bindable
    public de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiViewModel mViewModel;

    public FragmentConnectedProductsDelhiOverviewBinding(Object _bindingComponent, android.view.View _root
        , AppCompatButton buttonPrimary
        , AppCompatButton buttonSecondary
        , de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding separatorDotted
        , ImageView iconView
        , de.melledor.spo.hunting.databinding.WidgetCardButtonBinding cardButtonFirst
        , de.melledor.spo.hunting.databinding.WidgetCardButtonBinding cardButtonSecond
        , de.melledor.spo.hunting.databinding.WidgetCardButtonBinding cardButtonThird
        , de.melledor.spo.hunting.databinding.WidgetCardButtonBinding cardButtonFourth
        , de.melledor.spo.hunting.databinding.WidgetConnectedProductsFirmwareBinding firmwareWidget
        , TextView titleText
        , TextView valueText
        , TextView statusText
        , de.melledor.spo.hunting.databinding.WidgetBluetoothWifiStateButtonBinding bluetoothWifiStateWidget
        , de.melledor.spo.hunting.databinding.WidgetConnectedProductsSyncSettingsBinding syncSettingsWidget
    ) {
        // The 14 sets how many observable listener slots the superclass reserves for
        // updateRegistration calls. It is separate from how many view fields are assigned below.
        super(_bindingComponent, _root, 14);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.separatorDotted = separatorDotted;
        this.iconView = iconView;
        this.cardButtonFirst = cardButtonFirst;
        this.cardButtonSecond = cardButtonSecond;
        this.cardButtonThird = cardButtonThird;
        this.cardButtonFourth = cardButtonFourth;
        this.firmwareWidget = firmwareWidget;
        this.titleText = titleText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.bluetoothWifiStateWidget = bluetoothWifiStateWidget;
        this.syncSettingsWidget = syncSettingsWidget;
    }

    /**
     * The three setters are abstract, so a concrete binding decides how a new value is stored and
     * rebound.
     */
    public abstract void setIsLoading(boolean isLoading);

    public abstract void setHandler(@Nullable de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiOverviewHandler handler);

    public abstract void setViewModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiViewModel viewModel);

    /**
     * Returns the last stored value without locking and without running a pending rebind.
     */
    public boolean getIsLoading() {
      return mIsLoading;
    }

    public de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiOverviewHandler getHandler() {
      return mHandler;
    }

    public de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiViewModel getViewModel() {
      return mViewModel;
    }
}
