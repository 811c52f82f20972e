/*
 * Declares the title and subtitle text views, an included Wi-Fi state button binding, and two
 * bindable values: a gallery view model and a CPSentosaConnectingHandler. The subclass implements
 * both setters so it can set the matching dirty bit. The getters return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.CPSentosaConnectingHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryDisconnectedViewModel;

public abstract class FragmentConnectedProductsSentosaGalleryDisconnectedBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * This is the binding of an included layout. The parent sets its handler, its visibility and its
   * connected state.
   */
  @NonNull
  public final WidgetWifiStateButtonWithBatteryBinding wifiStateButton;

  @Bindable
  public CPSentosaGalleryDisconnectedViewModel mViewModel;

  @Bindable
  public CPSentosaConnectingHandler mConnectingHandler;

  public FragmentConnectedProductsSentosaGalleryDisconnectedBinding(Object _bindingComponent,
      View _root, TextView titleView, TextView subtitleView,
      WidgetWifiStateButtonWithBatteryBinding wifiStateButton) {
    // There are two local field ids: the subclass uses 0 for the view model's sentosaModel
    // observable and 1 for the included wifiStateButton binding.
    super(_bindingComponent, _root, 2);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.wifiStateButton = wifiStateButton;
  }

  public abstract void setViewModel(@Nullable CPSentosaGalleryDisconnectedViewModel viewModel);

  public abstract void setConnectingHandler(@Nullable CPSentosaConnectingHandler connectingHandler);

  public CPSentosaGalleryDisconnectedViewModel getViewModel() {
    return mViewModel;
  }

  public CPSentosaConnectingHandler getConnectingHandler() {
    return mConnectingHandler;
  }
}
