/*
 * Holds the profile fragment layout's MyProfileViewModel. The concrete variants implement
 * setViewModel, and getViewModel returns the stored field. It exposes no view fields of its own
 * and reserves 0 observable slots in ViewDataBinding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileViewModel;

public abstract class FragmentMyProfileBinding extends ViewDataBinding {
  @Bindable
  public MyProfileViewModel mViewModel;

  public FragmentMyProfileBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }
}
