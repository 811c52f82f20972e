/*
 * Declares two text views, an included binding named wifiStateButton and a bindable view model for
 * a gallery layout. setViewModel is abstract, and getViewModel returns the stored field. The
 * superclass gets 4 observable field slots that a subclass can register observables in.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryDisconnectedViewModel;

public abstract class FragmentConnectedProductsDti4GalleryDisconnectedBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final WidgetWifiStateButtonBinding wifiStateButton;

  @Bindable
  public CPDti4GalleryDisconnectedViewModel mViewModel;

  public FragmentConnectedProductsDti4GalleryDisconnectedBinding(Object _bindingComponent,
      View _root, TextView textView1, TextView textView2,
      WidgetWifiStateButtonBinding wifiStateButton) {
    super(_bindingComponent, _root, 4);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.wifiStateButton = wifiStateButton;
  }

  /**
   * Nothing in this class writes mViewModel, so getViewModel returns null until a subclass stores
   * one.
   */
  public abstract void setViewModel(@Nullable CPDti4GalleryDisconnectedViewModel viewModel);

  public CPDti4GalleryDisconnectedViewModel getViewModel() {
    return mViewModel;
  }
}
