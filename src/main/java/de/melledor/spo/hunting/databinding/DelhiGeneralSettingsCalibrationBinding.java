/*
 * Declares the calibration section of the general settings: a container with two included switch
 * bindings, automatic and manual, driven by a view model and a navigator whose setters the
 * implementing class provides.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.ICPDelhiGeneralSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel;

public abstract class DelhiGeneralSettingsCalibrationBinding extends ViewDataBinding {
    @Bindable
    public ICPDelhiGeneralSettingsNavigator mNavigator;
    @Bindable
    public CPDelhiGeneralSettingsViewModel mViewModel;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final DelhiSettingSwitchBinding automaticSwitch;
    @NonNull
    public final DelhiSettingSwitchBinding manualSwitch;

    public DelhiGeneralSettingsCalibrationBinding(Object _bindingComponent, View _root, LinearLayout container3,
         DelhiSettingSwitchBinding automaticSwitch1, DelhiSettingSwitchBinding manualSwitch2) {
        // Three observed slots: the implementation uses slot 0 for the view model's settings field
        // and slots 1 and 2 for the two switches.
        super(_bindingComponent, _root, 3);
        this.container = container3;
        this.automaticSwitch = automaticSwitch1;
        this.manualSwitch = manualSwitch2;
    }

    public abstract void setNavigator(@Nullable ICPDelhiGeneralSettingsNavigator Navigator);

    public abstract void setViewModel(@Nullable CPDelhiGeneralSettingsViewModel ViewModel);

    public ICPDelhiGeneralSettingsNavigator getNavigator() {
      return mNavigator;
    }

    public CPDelhiGeneralSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
