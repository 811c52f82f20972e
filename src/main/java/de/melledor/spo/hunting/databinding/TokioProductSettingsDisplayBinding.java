/*
 * Declares the view fields and the view-model slot for the display-settings binding: a container
 * and two included seekbar bindings for brightness and contrast.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;

public abstract class TokioProductSettingsDisplayBinding extends ViewDataBinding {

    @NonNull
    public final WidgetSettingSeekbarBinding brightnessSeekbar;
    @NonNull
    public final WidgetSettingSeekbarBinding contrastSeekbar;
    @NonNull
    public final LinearLayout container;
    /**
     * Bindable view model; the subclass stores it through setViewModel, and getViewModel returns
     * it.
     */
    @Bindable
    public CPTokioProductSettingsViewModel mViewModel;

    public TokioProductSettingsDisplayBinding(Object bindingComponent, View root, LinearLayout container, WidgetSettingSeekbarBinding seekBarOne,
                                               WidgetSettingSeekbarBinding seekBarTwo) {
        // Six local observable slots; TokioProductSettingsDisplayBindingImpl uses ids 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6);
        this.container = container;
        this.brightnessSeekbar = seekBarOne;
        this.contrastSeekbar = seekBarTwo;
    }

    public abstract void setViewModel(@Nullable CPTokioProductSettingsViewModel ViewModel);

    public CPTokioProductSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
