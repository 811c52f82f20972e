/*
 * Declares the view handles and the model slot for a scene-mode settings block made of a root
 * layout and three included switches. setModel is left to the subclass that does the binding;
 * getModel returns the stored model, which is null until set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;

public abstract class Dti4ProductSettingsSceneModeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final WidgetSettingSwitchBinding switchDetection;

  @NonNull
  public final WidgetSettingSwitchBinding switchFog;

  @NonNull
  public final WidgetSettingSwitchBinding switchUniversal;

  @Bindable
  public CPDti4ProductSettingsViewModel mModel;

  public Dti4ProductSettingsSceneModeBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, WidgetSettingSwitchBinding switchDetection,
      WidgetSettingSwitchBinding switchFog, WidgetSettingSwitchBinding switchUniversal) {
    // The 5 sets how many local observable slots the base class allocates. The implementation uses
    // ids 0 to 4 for the model's two observables and the three switches.
    super(_bindingComponent, _root, 5);
    this.rootLayout = rootLayout;
    this.switchDetection = switchDetection;
    this.switchFog = switchFog;
    this.switchUniversal = switchUniversal;
  }

  public abstract void setModel(@Nullable CPDti4ProductSettingsViewModel model);

  public CPDti4ProductSettingsViewModel getModel() {
    return mModel;
  }
}
