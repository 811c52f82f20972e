/*
 * Declares an abstract binding that exposes three TextViews and a bindable MyProfileViewModel,
 * leaving setViewModel to the concrete binding. It passes 6 to ViewDataBinding as the number of
 * local fields the concrete binding may observe.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileViewModel;

public abstract class LayoutMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Read through getViewModel; only the subclass setter assigns it.
   */
  @Bindable
  public MyProfileViewModel mViewModel;

  public LayoutMyProfileBinding(Object _bindingComponent, View _root, TextView textView1,
      TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, 6);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }
}
