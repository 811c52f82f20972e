package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;

/**
 * Represents the movement alert setting of the DTI4 product.
 */
public abstract class Dti4ProductSettingsMovementAlertBinding extends ViewDataBinding {
    /**
     * Both view references are set once in the constructor and never reassigned.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final WidgetSettingSwitchBinding switchBinding;

    /**
     * The view model bound to this layout.
     */
    @Bindable
    public CPDti4ProductSettingsViewModel viewModel;

    /**
     * Constructs a new Dti4ProductSettingsMovementAlertBinding instance.
     *
     * @param bindingComponent the binding component to use for binding the binding
     * @param _root the root view of the binding
     * @param rootLayout the root linear layout of the binding
     * @param switchBinding the switch widget setting binding of the binding
     */
    public Dti4ProductSettingsMovementAlertBinding(Object bindingComponent, View _root, LinearLayout rootLayout,
                                                   WidgetSettingSwitchBinding switchBinding) {
        // Reserves three observable slots. The implementation registers movementAlertEnabled in
        // slot 0 and movementAlertOn in slot 1.
        super(bindingComponent, _root, 3);
        this.rootLayout = rootLayout;
        this.switchBinding = switchBinding;
    }

    /**
     * Sets the movement alert setting model for the binding.
     *
     * @param viewModel the model to set for the binding
     */
    public abstract void setModel(@Nullable CPDti4ProductSettingsViewModel viewModel);
}
