/*
 * Base binding for a remote control screen with four image buttons, a logo image and one bindable
 * view model. The local field count is 0, so no observable fields are tracked, and setViewModel is
 * left to subclasses while getViewModel reads the stored field.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.remotecontrol.CPShanghaiRemoteControlViewModel;

public abstract class FragmentConnectedProductsShanghaiRemoteControlBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton leftButton;
  @NonNull
  public final android.widget.ImageButton menuButton;
  @NonNull
  public final android.widget.ImageButton okButton;
  @NonNull
  public final android.widget.ImageButton rightButton;
  @NonNull
  public final android.widget.ImageView logoView;
  /**
   * Null until setViewModel runs; click handling in subclasses reads it at click time.
   */
  @Bindable
  public CPShanghaiRemoteControlViewModel mViewModel;
  /**
   * Buttons are assigned by parameter position: left, menu, ok, right, then the logo.
   */
  public FragmentConnectedProductsShanghaiRemoteControlBinding(@Nullable Object _bindingComponent, @NonNull View _root, android.widget.ImageButton _leftButton, android.widget.ImageButton _menuButton, android.widget.ImageButton _okButton, android.widget.ImageButton _rightButton, android.widget.ImageView _logoView) {
    super(_bindingComponent, _root, 0);
    this.leftButton = _leftButton;
    this.menuButton = _menuButton;
    this.okButton = _okButton;
    this.rightButton = _rightButton;
    this.logoView = _logoView;
  }

  public abstract void setViewModel(@Nullable CPShanghaiRemoteControlViewModel viewModel);

  public CPShanghaiRemoteControlViewModel getViewModel() {
    // Returns whatever setViewModel last stored, which may be null.
    return mViewModel;
  }
}
