/*
 * Declares the bound fields for a touchless standby settings layout: a root LinearLayout, an
 * included pickable item row, an included switch row, and a bindable navigator and view model.
 * Subclasses implement both setters, and the getters only return the stored fields, which are null
 * until set.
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

public abstract class DelhiGeneralSettingsTouchlessStandbyBinding extends ViewDataBinding {
    @NonNull
    public final GeneralSettingsPickableItemBinding pickableItem;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final DelhiSettingSwitchBinding switchSetting;
    @Bindable
    public ICPDelhiGeneralSettingsNavigator mNavigator;
    @Bindable
    public CPDelhiGeneralSettingsViewModel mModel;

    public DelhiGeneralSettingsTouchlessStandbyBinding(final Object o, final View view, final GeneralSettingsPickableItemBinding pickableItem, final LinearLayout rootLayout, final DelhiSettingSwitchBinding switchSetting) {
        // Reserves 3 observable slots for the subclass's change tracking.
        super(o, view, 3);
        this.pickableItem = pickableItem;
        this.rootLayout = rootLayout;
        this.switchSetting = switchSetting;
    }

    /**
     * The navigator is held beside the model so that the layout can bind both actions and state.
     */
    public abstract void setNavigator(@Nullable final ICPDelhiGeneralSettingsNavigator p0);

    public abstract void setModel(@Nullable final CPDelhiGeneralSettingsViewModel p0);

    public ICPDelhiGeneralSettingsNavigator getNavigator() {
      return mNavigator;
    }

    public CPDelhiGeneralSettingsViewModel getModel() {
      return mModel;
    }
}
