/*
 * Declares the binding for a LinearLayout that holds one included setting switch, with a bindable
 * view model that subclasses store through setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;

public abstract class Dti4ProductSettingsAutoCalibrationBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final WidgetSettingSwitchBinding switchBinding;
    @Bindable
    public CPDti4ProductSettingsViewModel mViewModel;

    public Dti4ProductSettingsAutoCalibrationBinding(Object bindingComponent, View root, LinearLayout layout, WidgetSettingSwitchBinding settingSwitch) {
        // The superclass receives 3 as its count of observable local fields.
        super(bindingComponent, root, 3);
        this.containerLayout = layout;
        this.switchBinding = settingSwitch;
    }

    public abstract void setViewModel(@Nullable CPDti4ProductSettingsViewModel viewModel);

    /**
     * Returns the last stored view model, which is null until one is set.
     */
    public CPDti4ProductSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
