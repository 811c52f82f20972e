/*
 * Declares the views and variables that the settings layout binding shares, and leaves the
 * variable setters to the implementation. The constructor stores the five text views it receives.
 * It passes 6 to the base class, matching the six observable slots, 0 to 5, that the
 * implementation registers.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.settings.navigation.ISettingsNavigator;
import de.melledor.spo.hunting.settings.viewmodels.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  public FragmentSettingsBinding(Object _bindingComponent, View _root,
      TextView versionText, TextView subtitleText, TextView dayNightModeText, TextView languageText,
      TextView measurementSystemText) {
    super(_bindingComponent, _root, 6);
    this.versionText = versionText;
    this.subtitleText = subtitleText;
    this.dayNightModeText = dayNightModeText;
    this.languageText = languageText;
    this.measurementSystemText = measurementSystemText;
  }

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dayNightModeText;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView measurementSystemText;

  /**
   * Held here so getViewModel and getNavigator can read them. Only the implementation's setters
   * assign them, and each setter also marks its own dirty bit.
   */
  @Bindable
  public SettingsViewModel mViewModel;

  @Bindable
  public ISettingsNavigator mNavigator;

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  public abstract void setNavigator(@Nullable ISettingsNavigator navigator);

  /**
   * Returns the stored value and does not bind anything; a null means no view model has been set.
   */
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  public ISettingsNavigator getNavigator() {
    return mNavigator;
  }
}
