/*
 * Declares the views of a settings layout: a root container and one included switch binding, plus
 * the bindable view model. The 3 passed to the base constructor is the number of observable local
 * fields a subclass may register. Subclasses implement setViewModel, and getViewModel returns the
 * stored model.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;

public abstract class Dti4ProductSettingsHotTrackingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final WidgetSettingSwitchBinding switchWidget;
    @Bindable
    public CPDti4ProductSettingsViewModel mViewModel;

    public Dti4ProductSettingsHotTrackingBinding(Object bindingComponent, View view, LinearLayout container, WidgetSettingSwitchBinding switchWidget) {
        super(bindingComponent, view, 3);
        this.container = container;
        this.switchWidget = switchWidget;
    }

    public abstract void setViewModel(@Nullable CPDti4ProductSettingsViewModel viewModel);

    public CPDti4ProductSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
