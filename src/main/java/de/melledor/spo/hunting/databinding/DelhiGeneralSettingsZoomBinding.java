/*
 * Declares the bound fields for a zoom settings layout: a root LinearLayout, five included switch
 * rows, and a bindable navigator and view model. The fields are declared in name order, so
 * switchSettingFive comes first, but the constructor takes the rows in order one to five.
 * Subclasses implement both setters, and getNavigator and getModel only return the stored fields.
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

public abstract class DelhiGeneralSettingsZoomBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final DelhiSettingSwitchBinding switchSettingFive;
    @NonNull
    public final DelhiSettingSwitchBinding switchSettingFour;
    @NonNull
    public final DelhiSettingSwitchBinding switchSettingOne;
    @NonNull
    public final DelhiSettingSwitchBinding switchSettingThree;
    @NonNull
    public final DelhiSettingSwitchBinding switchSettingTwo;
    @Bindable
    public ICPDelhiGeneralSettingsNavigator mNavigator;
    @Bindable
    public CPDelhiGeneralSettingsViewModel mModel;

    /**
     * Arguments come in the order root, one, two, three, four, five, and each is stored in the
     * field of the same name, so callers must pass the rows in this order.
     */
    public DelhiGeneralSettingsZoomBinding(final Object o, final View view, final LinearLayout rootLayout, final DelhiSettingSwitchBinding switchSettingOne, final DelhiSettingSwitchBinding switchSettingTwo, final DelhiSettingSwitchBinding switchSettingThree, final DelhiSettingSwitchBinding switchSettingFour, final DelhiSettingSwitchBinding switchSettingFive) {
        // Reserves 6 observable slots for the subclass's change tracking.
        super(o, view, 6);
        this.rootLayout = rootLayout;
        this.switchSettingOne = switchSettingOne;
        this.switchSettingTwo = switchSettingTwo;
        this.switchSettingThree = switchSettingThree;
        this.switchSettingFour = switchSettingFour;
        this.switchSettingFive = switchSettingFive;
    }

    public abstract void setNavigator(@Nullable final ICPDelhiGeneralSettingsNavigator p0);

    public abstract void setModel(@Nullable final CPDelhiGeneralSettingsViewModel p0);

    /**
     * Returns the stored navigator, which is null until a subclass sets it.
     */
    public ICPDelhiGeneralSettingsNavigator getNavigator() {
      return mNavigator;
    }

    public CPDelhiGeneralSettingsViewModel getModel() {
      return mModel;
    }
}
