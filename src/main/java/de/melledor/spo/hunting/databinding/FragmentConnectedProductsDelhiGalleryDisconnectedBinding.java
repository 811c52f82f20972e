/*
 * Declares the abstract binding for a disconnected gallery entry. It holds the name and status
 * text views, the included connection-button binding, and two bindable variables, a connecting
 * handler and a view model. A subclass stores and applies these variables through the abstract
 * setters. The constructor only stores the views and reserves three observed slots in the base
 * binding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiConnectingHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryDisconnectedViewModel;

public abstract class FragmentConnectedProductsDelhiGalleryDisconnectedBinding extends ViewDataBinding {
  @NonNull
  public final WidgetBluetoothWifiStateButtonBinding connectionButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  /**
   * Stays null until setConnectingHandler stores a handler; getConnectingHandler returns this
   * field as it is.
   */
  @Bindable
  public CPDelhiConnectingHandler mConnectingHandler;

  /**
   * Written by the subclass's setDisconnectedViewModel, not by a setter named after the field.
   */
  @Bindable
  public CPDelhiGalleryDisconnectedViewModel mViewModel;

  public FragmentConnectedProductsDelhiGalleryDisconnectedBinding(Object _bindingComponent,
      View _root, TextView nameText, TextView statusText,
      WidgetBluetoothWifiStateButtonBinding connectionButton) {
    // Reserves three local observable slots; the Impl uses slot 0 for the view model's model
    // field, 1 for the included button and 2 for the connection state.
    super(_bindingComponent, _root, 3);
    this.nameText = nameText;
    this.statusText = statusText;
    this.connectionButton = connectionButton;
  }

  /**
   * Sets the connecting handler.
   *
   * @param connectingHandler The connecting handler.
   */
  public abstract void setConnectingHandler(@Nullable CPDelhiConnectingHandler connectingHandler);

  /**
   * Sets the disconnected view model.
   *
   * @param viewModel The disconnected view model.
   */
  public abstract void setDisconnectedViewModel(
      @Nullable CPDelhiGalleryDisconnectedViewModel viewModel);

  public CPDelhiConnectingHandler getConnectingHandler() {
    return mConnectingHandler;
  }
}
