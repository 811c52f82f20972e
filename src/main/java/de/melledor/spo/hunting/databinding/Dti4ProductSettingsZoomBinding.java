/*
 * Declares the handles for a zoom settings block: a root layout and one included pickable-item
 * binding, along with bindable slots for a navigator and the product-settings view model. Both
 * setters are abstract, so the subclass decides how each value triggers a rebind. The getters
 * return the last stored values, which are null until set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.productSettings.ICPDti4ProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;

public abstract class Dti4ProductSettingsZoomBinding extends ViewDataBinding {
  @NonNull
  public final WidgetSettingPickableItemBinding pickableItem;

  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  public ICPDti4ProductSettingsNavigator mNavigator;

  @Bindable
  public CPDti4ProductSettingsViewModel mModel;

  public Dti4ProductSettingsZoomBinding(View _root, LinearLayout rootLayout,
      WidgetSettingPickableItemBinding pickableItem, Object _bindingComponent) {
    // Unlike the sibling bindings, this constructor takes the root view first and the binding
    // component last. Three local observable slots are reserved.
    super(_bindingComponent, _root, 3);
    this.pickableItem = pickableItem;
    this.rootLayout = rootLayout;
  }

  public abstract void setNavigator(@Nullable ICPDti4ProductSettingsNavigator navigator);

  public abstract void setModel(@Nullable CPDti4ProductSettingsViewModel model);

  public ICPDti4ProductSettingsNavigator getNavigator() {
    return mNavigator;
  }

  public CPDti4ProductSettingsViewModel getModel() {
    return mModel;
  }
}
