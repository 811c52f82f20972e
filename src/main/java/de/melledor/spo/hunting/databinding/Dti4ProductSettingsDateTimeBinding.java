/*
 * Base type for the date and time section. It holds a container LinearLayout, a TextView, three
 * included pickable-item bindings and one included switch binding, plus view model and navigator
 * variables. The constructor reserves 11 observable slots in the base class. The setters are
 * abstract, while getViewModel and getNavigator read mModel and mNavigator directly.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.productSettings.ICPDti4ProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;

public abstract class Dti4ProductSettingsDateTimeBinding extends ViewDataBinding {

    @NonNull
    public final WidgetSettingPickableItemBinding pickableOne;

    @NonNull
    public final WidgetSettingPickableItemBinding pickableTwo;

    @NonNull
    public final WidgetSettingPickableItemBinding pickableThree;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final WidgetSettingSwitchBinding switchBinding;

    @NonNull
    public final TextView textView;

    /**
     * Returned by getViewModel despite the differing name; assigned only through the abstract
     * setter's implementation.
     */
    @Bindable
    public CPDti4ProductSettingsViewModel mModel;

    @Bindable
    public ICPDti4ProductSettingsNavigator mNavigator;

    /**
     * Parameter order differs from field order: the binding component comes last but is passed
     * first to the base, and textView comes second but is stored last.
     */
    public Dti4ProductSettingsDateTimeBinding(View root, LinearLayout container, TextView textView, WidgetSettingPickableItemBinding pickableOne,
                                              WidgetSettingPickableItemBinding pickableTwo, WidgetSettingPickableItemBinding pickableThree,
                                              WidgetSettingSwitchBinding switchBinding, Object bindingComponent) {
        super(bindingComponent, root, 11);

        this.pickableOne = pickableOne;

        this.pickableTwo = pickableTwo;


        this.pickableThree = pickableThree;

        this.layout = container;

        this.switchBinding = switchBinding;

        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable CPDti4ProductSettingsViewModel model);

    public abstract void setNavigator(@Nullable ICPDti4ProductSettingsNavigator navigator);

    public CPDti4ProductSettingsViewModel getViewModel() {
      return mModel;
    }

    public ICPDti4ProductSettingsNavigator getNavigator() {
      return mNavigator;
    }
}
