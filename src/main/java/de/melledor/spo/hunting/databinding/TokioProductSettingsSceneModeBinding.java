/*
 * Holds the views of the scene-mode section: the root LinearLayout and three included switch-row
 * bindings. It also holds the bindable view model, which the implementation pushes into those
 * rows. The base constructor reserves five observable slots for the implementation to register.
 * getViewModel returns whatever setViewModel last stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;

public abstract class TokioProductSettingsSceneModeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout sceneModeLayout;

    @NonNull
    public final WidgetSettingSwitchBinding detectionSwitch;

    @NonNull
    public final WidgetSettingSwitchBinding fogSwitch;

    @NonNull
    public final WidgetSettingSwitchBinding universalSwitch;

    @Bindable
    public CPTokioProductSettingsViewModel mViewModel;

    public TokioProductSettingsSceneModeBinding(Object _bindingComponent, View _root,
        LinearLayout sceneModeLayout, WidgetSettingSwitchBinding detectionSwitch,
        WidgetSettingSwitchBinding fogSwitch, WidgetSettingSwitchBinding universalSwitch) {
        // The five slots, local field ids 0 to 4, are the ones the implementation's onFieldChange
        // dispatches on.
        super(_bindingComponent, _root, 5);
        this.sceneModeLayout = sceneModeLayout;
        this.detectionSwitch = detectionSwitch;
        this.fogSwitch = fogSwitch;
        this.universalSwitch = universalSwitch;
    }

    /**
     * Implementations store the view model, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable CPTokioProductSettingsViewModel viewModel);

    public CPTokioProductSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
