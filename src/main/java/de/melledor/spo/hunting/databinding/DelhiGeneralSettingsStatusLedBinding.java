/*
 * Declares the bound fields for a status LED settings layout: a root LinearLayout, one included
 * seekbar row, two included switch rows and a bindable view model. A subclass supplies setModel,
 * and getModel returns whatever mModel last held.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel;

public abstract class DelhiGeneralSettingsStatusLedBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final DelhiSettingSeekbarBinding seekbarSetting;
    @NonNull
    public final DelhiSettingSwitchBinding switchSettingOne;
    @NonNull
    public final DelhiSettingSwitchBinding switchSettingTwo;
    @Bindable
    public CPDelhiGeneralSettingsViewModel mModel;

    public DelhiGeneralSettingsStatusLedBinding(final Object o, final View view, final LinearLayout rootLayout, final DelhiSettingSeekbarBinding seekbarSetting, final DelhiSettingSwitchBinding switchSettingOne, final DelhiSettingSwitchBinding switchSettingTwo) {
        // Passes 4 as the number of observable slots the subclass may register for change
        // tracking.
        super(o, view, 4);
        this.rootLayout = rootLayout;
        this.seekbarSetting = seekbarSetting;
        this.switchSettingOne = switchSettingOne;
        this.switchSettingTwo = switchSettingTwo;
    }

    public abstract void setModel(@Nullable final CPDelhiGeneralSettingsViewModel p0);

    /**
     * Returns the stored field with no side effects; it is null until a subclass assigns it.
     */
    public CPDelhiGeneralSettingsViewModel getModel() {
      return mModel;
    }
}
