/*
 * Base type for the compass row. It holds the container LinearLayout, the included switch binding
 * and the view model variable, which the abstract setModel fills and getModel returns.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;

public abstract class Dti4ProductSettingsCompassBinding extends ViewDataBinding {

    @NonNull
    public final WidgetSettingSwitchBinding switchBinding;

    @NonNull
    public final LinearLayout layout;

    @Bindable
    public CPDti4ProductSettingsViewModel mModel;

    /**
     * Reserves 3 observable slots in the base class, which match slots 0 to 2 handled by the
     * implementation's onFieldChange.
     */
    public Dti4ProductSettingsCompassBinding(Object bindingComponent, View root,
                                             LinearLayout container, WidgetSettingSwitchBinding switchBinding) {
        super(bindingComponent, root, 3);

        this.switchBinding = switchBinding;

        this.layout = container;
    }

    public abstract void setModel(@Nullable CPDti4ProductSettingsViewModel model);

    public CPDti4ProductSettingsViewModel getModel() {
      return mModel;
    }
}
