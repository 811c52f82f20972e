/*
 * Holds the views and view-model variable for a layout whose root LinearLayout contains three
 * included setting switches. A subclass supplies setViewModel and the logic that binds each switch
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

public abstract class SingapurProductSettingsSceneModeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final WidgetSettingSwitchBinding firstSwitch;

  @NonNull
  public final WidgetSettingSwitchBinding secondSwitch;

  @NonNull
  public final WidgetSettingSwitchBinding thirdSwitch;

  @Bindable
  public CPSingapurProductSettingsViewModel mViewModel;

  public SingapurProductSettingsSceneModeBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout,
      WidgetSettingSwitchBinding firstSwitch, WidgetSettingSwitchBinding secondSwitch,
      WidgetSettingSwitchBinding thirdSwitch) {
    // Reserves five observable slots, ids 0 to 4, which the subclass uses for the view model's
    // observables and the switches.
    super(_bindingComponent, _root, 5);
    this.rootLayout = rootLayout;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
  }

  public abstract void setViewModel(@Nullable CPSingapurProductSettingsViewModel viewModel);

  public CPSingapurProductSettingsViewModel getViewModel() {
    return mViewModel;
  }
}
