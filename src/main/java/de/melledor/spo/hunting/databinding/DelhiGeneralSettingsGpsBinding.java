/*
 * Declares the abstract binding for a layout holding one included switch row in a LinearLayout,
 * keeping the view model that an implementing subclass supplies through setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel;

public abstract class DelhiGeneralSettingsGpsBinding extends ViewDataBinding {
    @NonNull
    public final DelhiSettingSwitchBinding gpsSwitch;
    @NonNull
    public final LinearLayout rootLayout;
    @Bindable
    public CPDelhiGeneralSettingsViewModel mViewModel;

    public DelhiGeneralSettingsGpsBinding(Object object, View view, LinearLayout linearLayout,
                                             DelhiSettingSwitchBinding switchBinding) {
        // The 2 is the number of observable local field slots the subclass may register, and the
        // views are stored after super returns.
        super(object, view, 2);
        rootLayout = linearLayout;
        gpsSwitch = switchBinding;
    }
    public abstract void setViewModel(@Nullable CPDelhiGeneralSettingsViewModel viewModel);

    public CPDelhiGeneralSettingsViewModel getViewModel() {
      return mViewModel;
    }

}
