/*
 * Declares a brightness settings section: a container holding two included seekbar bindings, bound
 * to one view model whose setter the implementing class provides.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel;

public abstract class DelhiGeneralSettingsBrightnessBinding extends ViewDataBinding {
    @Bindable
    public CPDelhiGeneralSettingsViewModel mViewModel;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final DelhiSettingSeekbarBinding seekbarFirst;
    @NonNull
    public final DelhiSettingSeekbarBinding seekbarSecond;

    public DelhiGeneralSettingsBrightnessBinding(Object _bindingComponent, View _root, LinearLayout container2,
         DelhiSettingSeekbarBinding seekbarFirst1, DelhiSettingSeekbarBinding seekbarSecond1) {
        // Reserves three observed-object slots for the implementing class.
        super(_bindingComponent, _root, 3);
        this.container = container2;
        this.seekbarFirst = seekbarFirst1;
        this.seekbarSecond = seekbarSecond1;
    }

    public abstract void setViewModel(@Nullable CPDelhiGeneralSettingsViewModel ViewModel);

    public CPDelhiGeneralSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
