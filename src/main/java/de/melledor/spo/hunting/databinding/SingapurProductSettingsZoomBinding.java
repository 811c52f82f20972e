/*
 * Holds the views and two bindable variables, a navigator and a view model, for a layout whose
 * root LinearLayout contains one included pickable-item widget. A subclass supplies both setters
 * and the binding logic.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings.ICPSingapurProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;

public abstract class SingapurProductSettingsZoomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final WidgetSettingPickableItemBinding pickableBinding;

  @Bindable
  public ICPSingapurProductSettingsNavigator mNavigator;

  @Bindable
  public CPSingapurProductSettingsViewModel mViewModel;

  /**
   * The root view comes first and the binding component last in this constructor, unlike the other
   * bindings in this package, but both go to the super constructor in its usual order.
   */
  public SingapurProductSettingsZoomBinding(View _root, LinearLayout rootLayout,
      WidgetSettingPickableItemBinding pickableBinding, Object _bindingComponent) {
    // Reserves three observable slots for the subclass's registrations.
    super(_bindingComponent, _root, 3);
    this.rootLayout = rootLayout;
    this.pickableBinding = pickableBinding;
  }

  public abstract void setNavigator(@Nullable ICPSingapurProductSettingsNavigator navigator);
  public abstract void setViewModel(@Nullable CPSingapurProductSettingsViewModel viewModel);

  public ICPSingapurProductSettingsNavigator getNavigator() {
    return mNavigator;
  }

  public CPSingapurProductSettingsViewModel getViewModel() {
    return mViewModel;
  }
}
