/*
 * Declares the abstract binding for a root LinearLayout wrapping one included switch row, plus a
 * bindable view model field. The concrete binding implements setViewModel to store the model, mark
 * itself dirty and request a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;

public abstract class TokioProductSettingsAutoCalibrationBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final WidgetSettingSwitchBinding autoCalibrationSwitch;
    @Bindable
    public CPTokioProductSettingsViewModel mViewModel;

    public TokioProductSettingsAutoCalibrationBinding(Object _bindingComponent, View _root, LinearLayout rootLayout, WidgetSettingSwitchBinding autoCalibrationSwitch) {
        // Reserves three observable slots in the base class, matching slots 0 to 2 that the
        // concrete binding registers and handles in onFieldChange.
        super(_bindingComponent, _root, 3);
        this.rootLayout = rootLayout;
        this.autoCalibrationSwitch = autoCalibrationSwitch;
    }

    public abstract void setViewModel(@Nullable CPTokioProductSettingsViewModel viewModel);

    public CPTokioProductSettingsViewModel getViewModel() {
      return mViewModel;
    }

}
