/*
 * Exposes the title, the subtitle and an included Wi-Fi state button binding for the gallery
 * screen shown while the device is disconnected. A view model is the single bindable variable. The
 * base class reserves four observable slots for the subclass to register listeners in.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryDisconnectedViewModel;

public abstract class FragmentConnectedProductsSingapurGalleryDisconnectedBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public CPSingapurGalleryDisconnectedViewModel mViewModel;

  /**
   * A nested binding of the included button layout. The subclass pushes state into it and runs its
   * bindings as part of its own pass.
   */
  @NonNull
  public final WidgetWifiStateButtonBinding wifiStateButtonBinding;

  public FragmentConnectedProductsSingapurGalleryDisconnectedBinding(Object _bindingComponent,
      View _root, TextView titleView, TextView subtitleView,
      WidgetWifiStateButtonBinding wifiStateButtonBinding) {
    // 4 is the number of listener slots; the subclass uses ids 0 to 3.
    super(_bindingComponent, _root, 4);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.wifiStateButtonBinding = wifiStateButtonBinding;
  }

  public abstract void setViewModel(@Nullable CPSingapurGalleryDisconnectedViewModel viewModel);

  public CPSingapurGalleryDisconnectedViewModel getViewModel() {
    return mViewModel;
  }
}
