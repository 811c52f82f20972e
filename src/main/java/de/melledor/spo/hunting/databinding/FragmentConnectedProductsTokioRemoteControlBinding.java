/*
 * Holds the four image buttons and the image view of the Tokio remote control screen, plus the
 * bindable view model that a subclass sets through the abstract setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.remotecontrol.CPTokioRemoteControlViewModel;

public abstract class FragmentConnectedProductsTokioRemoteControlBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton imageButtonOne;

  @NonNull
  public final ImageButton imageButtonTwo;

  @NonNull
  public final ImageButton imageButtonThree;

  @NonNull
  public final ImageButton imageButtonFour;

  @NonNull
  public final ImageView imageView;

  /**
   * Null until the subclass assigns it through setViewModel.
   */
  @Bindable
  public CPTokioRemoteControlViewModel mViewModel;

  public FragmentConnectedProductsTokioRemoteControlBinding(Object _bindingComponent, View _root,
      ImageButton imageButtonOne, ImageButton imageButtonTwo,
      ImageButton imageButtonThree, ImageButton imageButtonFour, ImageView imageView) {
    // Zero observable slots, so this binding reserves no room for observable fields of its own.
    super(_bindingComponent, _root, 0);
    this.imageButtonOne = imageButtonOne;
    this.imageButtonTwo = imageButtonTwo;
    this.imageButtonThree = imageButtonThree;
    this.imageButtonFour = imageButtonFour;
    this.imageView = imageView;
  }

  public abstract void setViewModel(
      @Nullable CPTokioRemoteControlViewModel viewModel);

  /**
   * Returns the view model as last stored, or null before setViewModel has run.
   */
  public CPTokioRemoteControlViewModel getViewModel() {
    return mViewModel;
  }
}
