/*
 * Declares the views and view model variable of a map filter layout and leaves binding logic to a
 * subclass. The constructor stores four views, setViewModel is abstract, and getViewModel returns
 * the stored field.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapFilterViewModel;

public abstract class FragmentHuntingGroundMapFilterBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox cbVisible;

  @NonNull
  public final LinearLayout layoutFilterRemovePoints;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final RadioGroup rgMode;

  /**
   * getViewModel only returns this field, so it reflects whatever the subclass setter stores.
   */
  @Bindable
  public HuntingGroundMapFilterViewModel mViewModel;

  public FragmentHuntingGroundMapFilterBinding(Object _bindingComponent, View _root,
      AppCompatCheckBox cbVisible, LinearLayout layoutFilterRemovePoints,
      LinearLayout layoutFooter, RadioGroup rgMode) {
    // The 1 is the number of observable registration slots the base class reserves for this
    // layout.
    super(_bindingComponent, _root, 1);
    this.cbVisible = cbVisible;
    this.layoutFilterRemovePoints = layoutFilterRemovePoints;
    this.layoutFooter = layoutFooter;
    this.rgMode = rgMode;
  }

  public  abstract void setViewModel(@Nullable HuntingGroundMapFilterViewModel viewModel);

  public HuntingGroundMapFilterViewModel getViewModel() {
    return mViewModel;
  }
}
