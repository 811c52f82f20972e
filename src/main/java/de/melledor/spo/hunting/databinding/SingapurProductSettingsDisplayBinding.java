/*
 * Declares a display settings section made of a container and two seek-bar rows, plus the bindable
 * view model that the concrete binding reads.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;

public abstract class SingapurProductSettingsDisplayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WidgetSettingSeekbarBinding firstSeekBar;

  @NonNull
  public final WidgetSettingSeekbarBinding secondSeekBar;

  @Bindable
  public CPSingapurProductSettingsViewModel mViewModel;

  public SingapurProductSettingsDisplayBinding(Object _bindingComponent, View _root,
      LinearLayout container, WidgetSettingSeekbarBinding firstSeekBar,
      WidgetSettingSeekbarBinding secondSeekBar) {
    // Reserves six observable slots, matching the slot numbers 0 to 5 that the concrete
    // onFieldChange handles.
    super(_bindingComponent, _root, 6);
    this.container = container;
    this.firstSeekBar = firstSeekBar;
    this.secondSeekBar = secondSeekBar;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable CPSingapurProductSettingsViewModel viewModel);

  public CPSingapurProductSettingsViewModel getViewModel() {
    return mViewModel;
  }
}
