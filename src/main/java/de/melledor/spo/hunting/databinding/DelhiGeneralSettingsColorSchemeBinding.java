/*
 * Declares the color scheme section of the general settings: a container with eight included
 * switch bindings plus three bindable variables, a view model, a navigator and an enabled flag,
 * whose setters the implementing class provides.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.ICPDelhiGeneralSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel;

public abstract class DelhiGeneralSettingsColorSchemeBinding extends ViewDataBinding {
    @Bindable
    public CPDelhiGeneralSettingsViewModel mViewModel;
    @Bindable
    public ICPDelhiGeneralSettingsNavigator mNavigator;
    /**
     * A boxed Boolean, so besides true and false it can also be null.
     */
    @Bindable
    public Boolean mEnabled;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final DelhiSettingSwitchBinding schemeSwitch1;
    @NonNull
    public final DelhiSettingSwitchBinding schemeSwitch2;
    @NonNull
    public final DelhiSettingSwitchBinding schemeSwitch3;
    @NonNull
    public final DelhiSettingSwitchBinding schemeSwitch4;
    @NonNull
    public final DelhiSettingSwitchBinding schemeSwitch5;
    @NonNull
    public final DelhiSettingSwitchBinding schemeSwitch6;
    @NonNull
    public final DelhiSettingSwitchBinding schemeSwitch7;
    @NonNull
    public final DelhiSettingSwitchBinding schemeSwitch8;

    /**
     * Each parameter goes to the field with the same leading scheme number, for example
     * schemeSwitch35 to schemeSwitch3, in the order schemeSwitch1 to schemeSwitch8; callers must
     * pass the switches in that order.
     */
    public DelhiGeneralSettingsColorSchemeBinding(Object _bindingComponent, View _root, LinearLayout container4,
         DelhiSettingSwitchBinding schemeSwitch12, DelhiSettingSwitchBinding schemeSwitch23,
         DelhiSettingSwitchBinding schemeSwitch35, DelhiSettingSwitchBinding schemeSwitch46,
         DelhiSettingSwitchBinding schemeSwitch57, DelhiSettingSwitchBinding schemeSwitch68,
         DelhiSettingSwitchBinding schemeSwitch79, DelhiSettingSwitchBinding schemeSwitch810) {
        // Reserves nine observed-object slots for the implementing class.
        super(_bindingComponent, _root, 9);
        this.container = container4;
        this.schemeSwitch1 = schemeSwitch12;
        this.schemeSwitch2 = schemeSwitch23;
        this.schemeSwitch3 = schemeSwitch35;
        this.schemeSwitch4 = schemeSwitch46;
        this.schemeSwitch5 = schemeSwitch57;
        this.schemeSwitch6 = schemeSwitch68;
        this.schemeSwitch7 = schemeSwitch79;
        this.schemeSwitch8 = schemeSwitch810;
    }

    /**
     * Abstract setters; the implementing class decides how each value reaches the switches and
     * which observer ids it notifies.
     */
    public abstract void setEnabled(@Nullable Boolean Enabled);

    public abstract void setNavigator(@Nullable ICPDelhiGeneralSettingsNavigator Navigator);

    public abstract void setViewModel(@Nullable CPDelhiGeneralSettingsViewModel ViewModel);

    public CPDelhiGeneralSettingsViewModel getViewModel() {
      return mViewModel;
    }

    public ICPDelhiGeneralSettingsNavigator getNavigator() {
      return mNavigator;
    }

    public Boolean getEnabled() {
      return mEnabled;
    }
}
