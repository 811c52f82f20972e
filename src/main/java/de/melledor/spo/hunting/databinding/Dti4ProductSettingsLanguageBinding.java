package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.productSettings.ICPDti4ProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;

/**
 * Abstract class representing the general properties of the binding object with Data Binding annotations.
 */
public abstract class Dti4ProductSettingsLanguageBinding extends ViewDataBinding {

    /**
     * Root layout of the DTI4 language object.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Data binding for the widget setting pickable item.
     */
    @NonNull
    public final WidgetSettingPickableItemBinding pickableItemBinding;

    /**
     * Bindable {@link ICPDti4ProductSettingsNavigator} for the view.
     */
    @Bindable
    public ICPDti4ProductSettingsNavigator mNavigator;

    /**
     * Bindable {@link CPDti4ProductSettingsViewModel} for the view.
     */
    @Bindable
    public CPDti4ProductSettingsViewModel mViewModel;

    /**
     * Constructor for the Dti4ProductSettingsLanguageBinding class.
     *
     * @param root            the root view.
     * @param localeLayout   the root layout of the DTI4 language object.
     * @param pickableItem    the data binding for the widget setting pickable item.
     * @param bindingComponent the binding component.
     */
    public Dti4ProductSettingsLanguageBinding(View root, LinearLayout localeLayout,
                                              WidgetSettingPickableItemBinding pickableItem, Object bindingComponent) {
        // 3 is the number of observable slots reserved for change tracking. The argument order
        // differs from the sibling bindings: root comes first and the binding component last.
        super(bindingComponent, root, 3);
        // Only the view references are stored. navigator and viewModel stay null until their
        // setters run.
        this.pickableItemBinding = pickableItem;
        this.rootLayout = localeLayout;
    }

    /**
     * Both setters are implemented by a generated subclass and accept null, as annotated.
     */
    public abstract void setNavigator(@Nullable ICPDti4ProductSettingsNavigator navigator);
    public abstract void setViewModel(@Nullable CPDti4ProductSettingsViewModel itemModel);

    public ICPDti4ProductSettingsNavigator getNavigator() {
      return mNavigator;
    }

    public CPDti4ProductSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
