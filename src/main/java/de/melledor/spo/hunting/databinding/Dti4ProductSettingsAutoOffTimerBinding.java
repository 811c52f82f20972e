/*
 * Declares the view references and bindable variables for the auto-off timer row. These are a
 * LinearLayout with one included pickable-item widget binding, plus a product settings view model
 * and a navigator. Both setters are abstract, and the getters return mModel and mNavigator
 * directly.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.productSettings.ICPDti4ProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;

public abstract class Dti4ProductSettingsAutoOffTimerBinding extends ViewDataBinding {

    @NonNull
    public final WidgetSettingPickableItemBinding pickableItemBinding;

    @NonNull
    public final LinearLayout layout;

    /**
     * getModel returns this field as it stands; it is assigned only through the abstract setter's
     * implementation.
     */
    @Bindable
    public CPDti4ProductSettingsViewModel mModel;

    @Bindable
    public ICPDti4ProductSettingsNavigator mNavigator;

    /**
     * Takes the binding component last but passes it first to the base, along with 3 reserved
     * observable slots.
     */
    public Dti4ProductSettingsAutoOffTimerBinding(View root, LinearLayout container,
                                                  WidgetSettingPickableItemBinding pickableItem, Object bindingComponent) {
        super(bindingComponent, root, 3);

        this.pickableItemBinding = pickableItem;

        this.layout = container;
    }

    public abstract void setModel(@Nullable CPDti4ProductSettingsViewModel model);

    public abstract void setNavigator(@Nullable ICPDti4ProductSettingsNavigator navigator);

    public CPDti4ProductSettingsViewModel getModel() {
      return mModel;
    }

    public ICPDti4ProductSettingsNavigator getNavigator() {
      return mNavigator;
    }
}
