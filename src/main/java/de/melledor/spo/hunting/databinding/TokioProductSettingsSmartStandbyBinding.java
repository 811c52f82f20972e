/*
 * Holds the views of the smart-standby section: its root LinearLayout and one included switch row.
 * It also holds the bindable view model, which the implementation binds into them. The base
 * constructor reserves three observable slots, ids 0 to 2. getViewModel returns the last value
 * passed to setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;

public abstract class TokioProductSettingsSmartStandbyBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout standbyLayout;

    @NonNull
    public final WidgetSettingSwitchBinding standbySwitch;

    @Bindable
    public CPTokioProductSettingsViewModel mViewModel;

    public TokioProductSettingsSmartStandbyBinding(Object _bindingComponent, View _root,
        LinearLayout standbyLayout, WidgetSettingSwitchBinding standbySwitch) {
        super(_bindingComponent, _root, 3);
        this.standbyLayout = standbyLayout;
        this.standbySwitch = standbySwitch;
    }

    /**
     * Implementations store the view model, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable CPTokioProductSettingsViewModel viewModel);

    public CPTokioProductSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
