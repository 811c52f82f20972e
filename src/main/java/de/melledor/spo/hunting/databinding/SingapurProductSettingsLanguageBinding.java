/*
 * Declares the language row binding: root layout, included pickable item and the bindable model
 * and navigator, whose setters the subclass implements to schedule a rebind.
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

public abstract class SingapurProductSettingsLanguageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final WidgetSettingPickableItemBinding pickableItem;

  /**
   * Holds the last model passed to setModel; getModel just returns this field.
   */
  @Bindable
  public CPSingapurProductSettingsViewModel mModel;

  @Bindable
  public ICPSingapurProductSettingsNavigator mNavigator;

  public SingapurProductSettingsLanguageBinding(View _root, LinearLayout rootLayout,
      WidgetSettingPickableItemBinding pickableItem, Object _bindingComponent) {
    // The 3 is the number of local observable slots: 0 for the included item, and 1 and 2 for the
    // model's language observables.
    super(_bindingComponent, _root, 3);
    this.rootLayout = rootLayout;
    this.pickableItem = pickableItem;
  }

  public abstract void setModel(@Nullable CPSingapurProductSettingsViewModel model);

  public abstract void setNavigator(@Nullable ICPSingapurProductSettingsNavigator navigator);

  public CPSingapurProductSettingsViewModel getModel() {
    return mModel;
  }

  public ICPSingapurProductSettingsNavigator getNavigator() {
    return mNavigator;
  }
}
