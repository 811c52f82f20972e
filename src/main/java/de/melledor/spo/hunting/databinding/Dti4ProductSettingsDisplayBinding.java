/*
 * Declares the views of a display settings layout: a root container and two included seekbar
 * bindings, plus the bindable view model the subclass binds to them. Subclasses implement
 * setViewModel to store the model and request a rebind, and getViewModel returns the last model
 * stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;

public abstract class Dti4ProductSettingsDisplayBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @Bindable
    public CPDti4ProductSettingsViewModel mViewModel;
    @NonNull
    public final WidgetSettingSeekbarBinding firstSeekBar;
    @NonNull
    public final WidgetSettingSeekbarBinding secondSeekBar;

    public Dti4ProductSettingsDisplayBinding(Object bindingComponent, View view, LinearLayout container, WidgetSettingSeekbarBinding firstSeekBar, WidgetSettingSeekbarBinding secondSeekBar) {
        // The 6 tells the base class how many observable local fields the subclass may register.
        super(bindingComponent, view, 6);
        this.container = container;
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
    }

    public abstract void setViewModel(@Nullable CPDti4ProductSettingsViewModel viewModel);

    public CPDti4ProductSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
