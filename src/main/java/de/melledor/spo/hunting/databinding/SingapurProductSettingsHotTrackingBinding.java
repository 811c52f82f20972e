/*
 * Declares a settings section made of a container and one switch row, plus the bindable view model
 * that a concrete binding reads.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;

public abstract class SingapurProductSettingsHotTrackingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WidgetSettingSwitchBinding switchItem;

  @Bindable
  public CPSingapurProductSettingsViewModel mViewModel;

  public SingapurProductSettingsHotTrackingBinding(Object _bindingComponent, View _root,
      LinearLayout container, WidgetSettingSwitchBinding switchItem) {
    // Passes 3 as the number of observable slots the concrete binding may register.
    super(_bindingComponent, _root, 3);
    this.container = container;
    this.switchItem = switchItem;
  }

  /**
   * Implementations store the model passed in; getViewModel then returns it from mViewModel.
   */
  public abstract void setViewModel(@Nullable CPSingapurProductSettingsViewModel viewModel);

  public CPSingapurProductSettingsViewModel getViewModel() {
    return mViewModel;
  }
}
