/*
 * Declares the handles for a smart-standby settings block: a root layout, one included switch, and
 * a bindable model slot. setModel is abstract, and getModel returns whatever was last stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;

public abstract class Dti4ProductSettingsSmartStandbyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final WidgetSettingSwitchBinding switchStandby;

  @Bindable
  public CPDti4ProductSettingsViewModel mModel;

  public Dti4ProductSettingsSmartStandbyBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, WidgetSettingSwitchBinding switchStandby) {
    // Three local observable slots are reserved: two for model observables and one for the switch.
    super(_bindingComponent, _root, 3);
    this.rootLayout = rootLayout;
    this.switchStandby = switchStandby;
  }

  public abstract void setModel(@Nullable CPDti4ProductSettingsViewModel model);

  public CPDti4ProductSettingsViewModel getModel() {
    return mModel;
  }
}
