/*
 * Declares the abstract binding for a layout with one included switch row in a LinearLayout plus a
 * bindable view model field; unlike its sibling bindings, it declares no setter or getter for that
 * field.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel;

public abstract class DelhiGeneralSettingsMicrophoneBinding extends ViewDataBinding {
    @NonNull
    public final DelhiSettingSwitchBinding microphoneSwitch;
    @NonNull
    public final LinearLayout rootLayout;
    @Bindable
    public CPDelhiGeneralSettingsViewModel viewModel;

    public DelhiGeneralSettingsMicrophoneBinding(Object object, View view,
                                                    LinearLayout linearLayout, DelhiSettingSwitchBinding switchBinding) {
        // Reserves two observable local field slots for the implementing subclass.
        super(object, view, 2);
        rootLayout = linearLayout;
        microphoneSwitch = switchBinding;
    }
}
