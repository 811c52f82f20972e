/*
 * Holds the views and view-model variable for a layout whose root LinearLayout contains one
 * included setting switch. A subclass must supply setViewModel and the logic that fills the switch
 * from the view model.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;

public abstract class SingapurProductSettingsSmartStandbyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final WidgetSettingSwitchBinding switchBinding;

  @Bindable
  public CPSingapurProductSettingsViewModel mViewModel;

  public SingapurProductSettingsSmartStandbyBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, WidgetSettingSwitchBinding switchBinding) {
    // Reserves three observable slots; the subclass uses ids 0 to 2 in updateRegistration and
    // onFieldChange.
    super(_bindingComponent, _root, 3);
    this.rootLayout = rootLayout;
    this.switchBinding = switchBinding;
  }

  public abstract void setViewModel(@Nullable CPSingapurProductSettingsViewModel viewModel);

  public CPSingapurProductSettingsViewModel getViewModel() {
    return mViewModel;
  }
}
