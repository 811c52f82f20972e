/*
 * Abstract binding base for a layout of one LinearLayout holding one included setting switch. It
 * exposes both views and the current view model to callers. Subclasses implement setViewModel, and
 * getViewModel returns the stored field.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;

public abstract class SingapurProductSettingsAutoCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @Bindable
  public CPSingapurProductSettingsViewModel mViewModel;

  @NonNull
  public final WidgetSettingSwitchBinding switchBinding;

  public SingapurProductSettingsAutoCalibrationBinding(Object _bindingComponent, View _root,
      LinearLayout layout, WidgetSettingSwitchBinding switchBinding) {
    // 3 is passed to ViewDataBinding as the number of local observable field slots subclasses may
    // register.
    super(_bindingComponent, _root, 3);
    this.layout = layout;
    this.switchBinding = switchBinding;
  }

  public abstract void setViewModel(@Nullable CPSingapurProductSettingsViewModel ViewModel);

  public CPSingapurProductSettingsViewModel getViewModel() {
    return mViewModel;
  }
}
