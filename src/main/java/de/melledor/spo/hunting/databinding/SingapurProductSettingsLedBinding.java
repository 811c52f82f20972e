/*
 * Declares the LED row binding with its root layout, included switch binding and a bindable model
 * whose setter the subclass implements.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;

public abstract class SingapurProductSettingsLedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final WidgetSettingSwitchBinding switchItem;

  /**
   * Last model given to setModel; getModel returns it unchanged.
   */
  @Bindable
  public CPSingapurProductSettingsViewModel mModel;

  public SingapurProductSettingsLedBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, WidgetSettingSwitchBinding switchItem) {
    // Three local observable slots: ledEnabled, the included switch and ledPending.
    super(_bindingComponent, _root, 3);
    this.rootLayout = rootLayout;
    this.switchItem = switchItem;
  }

  public abstract void setModel(@Nullable CPSingapurProductSettingsViewModel model);

  public CPSingapurProductSettingsViewModel getModel() {
    return mModel;
  }
}
