/*
 * Abstract binding for a state button widget. It holds a battery view, action and state icons and
 * a state label, plus four bindable values: visibility, a connected flag, a ConnectionState and a
 * CPDelhiConnectingHandler. A subclass implements the setters; the getters only return the stored
 * fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ConnectionState;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiConnectingHandler;
import de.melledor.spo.hunting.shared.views.DelhiBattery;

public abstract class WidgetBluetoothWifiStateButtonBinding extends ViewDataBinding {
  @NonNull
  public final DelhiBattery battery;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView stateLabel;

  /**
   * A nullable Boolean, so visibility can stay unset, while mConnected below is a primitive that
   * defaults to false.
   */
  @Bindable
  public Boolean mVisible;

  @Bindable
  public boolean mConnected;

  @Bindable
  public ConnectionState mConnectionState;

  @Bindable
  public CPDelhiConnectingHandler mConnectingHandler;

  /**
   * Takes stateLabel before stateIcon, the reverse of the field order, so arguments must follow
   * this parameter list.
   */
  public WidgetBluetoothWifiStateButtonBinding(Object _bindingComponent, View _root,
      DelhiBattery battery, ImageView actionIcon, TextView stateLabel, ImageView stateIcon) {
    super(_bindingComponent, _root, 0);
    this.battery = battery;
    this.actionIcon = actionIcon;
    this.stateIcon = stateIcon;
    this.stateLabel = stateLabel;
  }

  public abstract void setVisible(@Nullable Boolean Visible);

  public abstract void setConnected(boolean Connected);

  public abstract void setConnectionState(@Nullable ConnectionState ConnectionState);

  public abstract void setConnectingHandler(
      @Nullable CPDelhiConnectingHandler ConnectingHandler);

  public Boolean getVisible() {
    return mVisible;
  }

  /**
   * Returns the stored primitive, which is false before any value is assigned.
   */
  public boolean getConnected() {
    return mConnected;
  }

  public ConnectionState getConnectionState() {
    return mConnectionState;
  }

  public CPDelhiConnectingHandler getConnectingHandler() {
    return mConnectingHandler;
  }
}
