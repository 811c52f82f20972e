/*
 * Holds the profile edit layout's Button, the included LayoutEditMyProfileBinding and the bound
 * MyProfileEditViewModel. The concrete variants implement setViewModel, and getViewModel returns
 * the field as stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileEditViewModel;

public abstract class FragmentMyProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final LayoutEditMyProfileBinding layoutEditMyProfile;

  @Bindable
  public MyProfileEditViewModel mViewModel;

  public FragmentMyProfileEditBinding(Object _bindingComponent, View _root,
      LayoutEditMyProfileBinding layoutEditMyProfile, Button button) {
    // Two observable slots are reserved; the concrete bindings use slot 0 for the view model's
    // saving flag and handle slot 1 as the included edit layout.
    super(_bindingComponent, _root, 2);
    this.layoutEditMyProfile = layoutEditMyProfile;
    this.button = button;
  }

  public abstract void setViewModel(@Nullable MyProfileEditViewModel viewModel);

  public MyProfileEditViewModel getViewModel() {
    return mViewModel;
  }
}
