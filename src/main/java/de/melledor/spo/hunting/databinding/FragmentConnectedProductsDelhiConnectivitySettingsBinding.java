/*
 * Abstract binding for the Delhi connectivity settings layout: it holds the bindable view model,
 * and its implementing subclass supplies the setter.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiConnectivitySettingsViewModel;

public abstract class FragmentConnectedProductsDelhiConnectivitySettingsBinding extends ViewDataBinding {
    @Bindable
    public CPDelhiConnectivitySettingsViewModel mViewModel;

    public abstract void setViewModel( @Nullable CPDelhiConnectivitySettingsViewModel viewModel);

    public CPDelhiConnectivitySettingsViewModel getViewModel() {
      return mViewModel;
    }

    public FragmentConnectedProductsDelhiConnectivitySettingsBinding(Object o, View view) {
        // The 2 reserves two observable slots, which the implementation uses for the SSID and
        // password fields.
        super(o, view, 2);
    }
}
