/*
 * Declares the typed views and bindable variables for the overview layout and leaves the three
 * variable setters to a concrete subclass. The constructor stores the views it is handed after
 * setting up the superclass with eleven local field ids.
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

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.CPSentosaOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.CPOverviewSentosaViewModel;

public abstract class FragmentConnectedProductsSentosaOverviewBinding extends ViewDataBinding {

  // variables
  @Bindable
  public boolean isConnected;
  @Bindable
  public CPOverviewSentosaViewModel mViewModel;
  @Bindable
  public CPSentosaOverviewHandler mHandler;

  // views
  @NonNull
  public final AppCompatButton primaryButton;
  @NonNull
  public final AppCompatButton secondaryButton;
  @NonNull
  public final ImageView iconView;
  /**
   * These two fields and the next one hold bindings of included layouts rather than plain views;
   * the two card buttons share one binding type.
   */
  @NonNull
  public final WidgetCardButtonBinding firstCardButton;
  @NonNull
  public final WidgetCardButtonBinding secondCardButton;
  @NonNull
  public final WidgetConnectedProductsBottomButtonsSentosaBinding bottomButtonsBinding;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final WidgetWifiStateButtonWithBatteryBinding wifiStateButton;

  public FragmentConnectedProductsSentosaOverviewBinding(final Object _bindingComponent, final View _root, final AppCompatButton primaryButton, final AppCompatButton secondaryButton, final ImageView iconView, final WidgetCardButtonBinding firstCardButton, final WidgetCardButtonBinding secondCardButton, final WidgetConnectedProductsBottomButtonsSentosaBinding bottomButtonsBinding, final TextView titleText, final TextView subtitleText, final WidgetWifiStateButtonWithBatteryBinding wifiStateButton) {
    // 11 is the number of local field ids the superclass reserves for observable registrations.
    super(_bindingComponent, _root, 11);
    this.primaryButton = primaryButton;

    this.secondaryButton = secondaryButton;

    this.iconView = iconView;

    this.firstCardButton = firstCardButton;
    this.secondCardButton = secondCardButton;
    this.bottomButtonsBinding = bottomButtonsBinding;
    this.titleText = titleText;

    this.subtitleText = subtitleText;

    this.wifiStateButton = wifiStateButton;
  }
  /**
   * Only the view model and the handler have getters here; isConnected is reached through its
   * public field.
   */
  public abstract void setHandler(@Nullable CPSentosaOverviewHandler handler);
  public abstract void setConnected(boolean connected);
  public abstract void setViewModel(@Nullable CPOverviewSentosaViewModel viewModel);

  public CPOverviewSentosaViewModel getViewModel() {
    return mViewModel;
  }

  public CPSentosaOverviewHandler getHandler() {
    return mHandler;
  }
}
