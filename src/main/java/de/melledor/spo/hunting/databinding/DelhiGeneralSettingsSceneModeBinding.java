/*
 * Declares the abstract binding for a layout of four included switch rows inside a LinearLayout,
 * plus the view model that an implementing subclass sets through setViewModel and getViewModel
 * returns.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel;

public abstract class DelhiGeneralSettingsSceneModeBinding extends ViewDataBinding {
    @NonNull
    public final DelhiSettingSwitchBinding firstModeSwitch;
    @NonNull
    public final DelhiSettingSwitchBinding fourthModeSwitch;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final DelhiSettingSwitchBinding secondModeSwitch;
    @NonNull
    public final DelhiSettingSwitchBinding thirdModeSwitch;
    @Bindable
    public CPDelhiGeneralSettingsViewModel mViewModel;

    public DelhiGeneralSettingsSceneModeBinding(Object object, View view,
                                                   LinearLayout linearLayout, DelhiSettingSwitchBinding switchBinding3, DelhiSettingSwitchBinding switchBinding, DelhiSettingSwitchBinding switchBinding2, DelhiSettingSwitchBinding switchBinding4) {
        // Reserves five observable local field slots. The four switch arguments go, in argument
        // order, to the first through fourth mode fields. Their parameter names do not follow that
        // order, so callers must match them by position.
        super(object, view, 5);
        rootLayout = linearLayout;
        firstModeSwitch = switchBinding3;
        secondModeSwitch = switchBinding;
        thirdModeSwitch = switchBinding2;
        fourthModeSwitch = switchBinding4;
    }
    public abstract void setViewModel(@Nullable CPDelhiGeneralSettingsViewModel viewModel);

    public CPDelhiGeneralSettingsViewModel getViewModel() {
      return mViewModel;
    }

}
