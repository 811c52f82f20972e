package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;

/**
 * This class represents the binding of the LED setting of the DTI4 product.
 */
public abstract class Dti4ProductSettingsLedBinding extends ViewDataBinding {
    /**
     * Both view references are set once in the constructor and never reassigned.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final WidgetSettingSwitchBinding switchBinding;

    /**
     * Bindable viewModel for the CPDti4ProductSettingsViewModel class.
     */
    @Bindable
    public CPDti4ProductSettingsViewModel viewModel;

    /**
     * Constructor for the Dti4ProductSettingsLedBinding class.
     * @param _bindingComponent The binding component.
     * @param _root The root view.
     * @param rootLayout The root linear layout.
     * @param switchBinding The widget setting switch binding.
     */
    public Dti4ProductSettingsLedBinding(Object _bindingComponent, View _root, LinearLayout rootLayout,
                                         WidgetSettingSwitchBinding switchBinding) {
        // Reserves three observable slots. The implementation registers ledOn in slot 1 and
        // ledEnabled in slot 2.
        super(_bindingComponent, _root, 3);
        this.rootLayout = rootLayout;
        this.switchBinding = switchBinding;
    }

    /**
     * Sets the view model for the Dti4ProductSettingsLedBinding.
     * @param viewModel The view model to set.
     */
    public abstract void setModel(@Nullable CPDti4ProductSettingsViewModel viewModel);
}
