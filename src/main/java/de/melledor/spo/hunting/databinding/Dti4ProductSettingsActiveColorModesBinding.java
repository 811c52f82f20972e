/*
 * Declares the binding contract for a panel of eight setting switches inside a LinearLayout,
 * driven by a CPDti4ProductSettingsViewModel. Each switch is a nested WidgetSettingSwitchBinding
 * handed in through the constructor. The view model is the only bindable variable, set through the
 * abstract setViewModel and read back by getViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;

public abstract class Dti4ProductSettingsActiveColorModesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Nested bindings rather than plain views, so each switch keeps its own variables and runs its
   * own bindings.
   */
  @NonNull
  public final WidgetSettingSwitchBinding firstSwitch;

  @NonNull
  public final WidgetSettingSwitchBinding secondSwitch;

  @NonNull
  public final WidgetSettingSwitchBinding thirdSwitch;

  @NonNull
  public final WidgetSettingSwitchBinding fourthSwitch;

  @NonNull
  public final WidgetSettingSwitchBinding fifthSwitch;

  @NonNull
  public final WidgetSettingSwitchBinding sixthSwitch;

  @NonNull
  public final WidgetSettingSwitchBinding seventhSwitch;

  @NonNull
  public final WidgetSettingSwitchBinding eighthSwitch;

  @Bindable
  public CPDti4ProductSettingsViewModel mViewModel;

  public Dti4ProductSettingsActiveColorModesBinding(Object _bindingComponent, View _root,
      LinearLayout root, WidgetSettingSwitchBinding firstSwitch,
      WidgetSettingSwitchBinding secondSwitch, WidgetSettingSwitchBinding thirdSwitch,
      WidgetSettingSwitchBinding fourthSwitch, WidgetSettingSwitchBinding fifthSwitch,
      WidgetSettingSwitchBinding sixthSwitch, WidgetSettingSwitchBinding seventhSwitch,
      WidgetSettingSwitchBinding eighthSwitch) {
    // Reserves 24 local field ids, the listener slots available to a concrete subclass when it
    // registers observables read from the view model.
    super(_bindingComponent, _root, 24);
    this.root = root;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.fifthSwitch = fifthSwitch;
    this.sixthSwitch = sixthSwitch;
    this.seventhSwitch = seventhSwitch;
    this.eighthSwitch = eighthSwitch;
  }

  public abstract void setViewModel(@Nullable CPDti4ProductSettingsViewModel viewModel);

  public CPDti4ProductSettingsViewModel getViewModel() {
    return mViewModel;
  }
}
