/*
 * Holds the views and bindable variables of a product overview screen: two buttons, two labels, a
 * status image and three nested bindings for features, firmware and Wi-Fi state. A concrete
 * subclass supplies setHandler and setViewModel, and the getters return the mHandler and
 * mViewModel fields those setters are meant to fill.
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

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioViewModel;

public abstract class FragmentConnectedProductsTokioOverviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final PartConnectedProductsTokioOverviewFeaturesBinding featuresPart;

  @NonNull
  public final WidgetSingapurFirmwareBinding firmwareWidget;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final WidgetWifiStateButtonBinding wifiStateButton;

  /**
   * The handler and view model fields stay null until set, and both setters accept null per their
   * annotations.
   */
  @Bindable
  public CPTokioOverviewHandler mHandler;

  @Bindable
  public CPOverviewTokioViewModel mViewModel;

  public FragmentConnectedProductsTokioOverviewBinding(Object _bindingComponent, View _root,
      AppCompatButton firstButton, AppCompatButton secondButton,
      ImageView statusImage, PartConnectedProductsTokioOverviewFeaturesBinding featuresPart,
      WidgetSingapurFirmwareBinding firmwareWidget, TextView firstLabel, TextView secondLabel,
      WidgetWifiStateButtonBinding wifiStateButton) {
    // 11 is the number of observable-field slots a subclass may register for change tracking.
    super(_bindingComponent, _root, 11);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.statusImage = statusImage;
    this.featuresPart = featuresPart;
    this.firmwareWidget = firmwareWidget;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.wifiStateButton = wifiStateButton;
  }

  public abstract void setHandler(@Nullable CPTokioOverviewHandler Handler);

  public abstract void setViewModel(@Nullable CPOverviewTokioViewModel ViewModel);

  /**
   * The getters return the fields as they stand, with no copy or null check.
   */
  public CPTokioOverviewHandler getHandler() {
    return mHandler;
  }

  public CPOverviewTokioViewModel getViewModel() {
    return mViewModel;
  }
}
