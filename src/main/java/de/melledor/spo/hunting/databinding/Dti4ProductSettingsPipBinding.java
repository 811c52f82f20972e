package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;

/**
 * Represents the PiP setting of the DTI4 product.
 */
public abstract class Dti4ProductSettingsPipBinding extends ViewDataBinding {
    /**
     * Both view references are set once in the constructor and never reassigned.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final WidgetSettingSwitchBinding switchBinding;

    /**
     * Represents the view model of the PiP setting.
     */
    @Bindable
    public CPDti4ProductSettingsViewModel viewModel;

    /**
     * Constructor for the Dti4ProductSettingsPipBinding class.
     *
     * @param _bindingComponent The binding component.
     * @param _root             The root view.
     * @param rootLayout       The root linear layout.
     * @param pipSwitch         The widget setting switch binding.
     */
    public Dti4ProductSettingsPipBinding(Object _bindingComponent, View _root,
                                         LinearLayout rootLayout, WidgetSettingSwitchBinding pipSwitch) {
        // Reserves three observable slots for change tracking. The pipSwitch argument is stored as
        // switchBinding.
        super(_bindingComponent, _root, 3);
        this.rootLayout = rootLayout;
        this.switchBinding = pipSwitch;
    }

    /**
     * Sets the view model for the PiP setting.
     *
     * @param vModel The view model.
     */
    public abstract void setModel(@Nullable CPDti4ProductSettingsViewModel vModel);
}
