/*
 * Holds the first-time profile layout's included LayoutMyProfileFirstTimeBinding and the bound
 * MyProfileFirstTimeViewModel. The concrete variant implements setViewModel, and getViewModel
 * returns the stored field.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileFirstTimeViewModel;

public abstract class FragmentMyProfileFirstTimeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutMyProfileFirstTimeBinding layoutMyProfileFirstTime;

  @Bindable
  public MyProfileFirstTimeViewModel mViewModel;

  public FragmentMyProfileFirstTimeBinding(Object _bindingComponent, View _root,
      LayoutMyProfileFirstTimeBinding layoutMyProfileFirstTime) {
    // One observable slot is reserved, which the concrete binding handles as the included
    // first-time layout.
    super(_bindingComponent, _root, 1);
    this.layoutMyProfileFirstTime = layoutMyProfileFirstTime;
  }

  public abstract void setViewModel(@Nullable MyProfileFirstTimeViewModel viewModel);

  public MyProfileFirstTimeViewModel getViewModel() {
    return mViewModel;
  }
}
