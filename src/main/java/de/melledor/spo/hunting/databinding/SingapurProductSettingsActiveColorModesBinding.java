/*
 * Abstract binding for a color-mode settings section. It holds a container layout, eight included
 * setting-switch bindings and a bindable product-settings view model. The constructor stores each
 * included switch in the matching colorModeSwitch field. A subclass implements setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;

public abstract class SingapurProductSettingsActiveColorModesBinding extends ViewDataBinding {

    @Bindable
    public CPSingapurProductSettingsViewModel mViewModel;

    public SingapurProductSettingsActiveColorModesBinding(@Nullable Object bindingComponent, @NonNull View root
        , @NonNull LinearLayout colorModesContainer
        ,@NonNull WidgetSettingSwitchBinding includeSwitch1
        ,@NonNull WidgetSettingSwitchBinding includeSwitch2
        ,@NonNull WidgetSettingSwitchBinding includeSwitch3
        ,@NonNull WidgetSettingSwitchBinding includeSwitch4
        ,@NonNull WidgetSettingSwitchBinding includeSwitch5
        ,@NonNull WidgetSettingSwitchBinding includeSwitch6
        ,@NonNull WidgetSettingSwitchBinding includeSwitch7
        ,@NonNull WidgetSettingSwitchBinding includeSwitch8
        ) {
        // 24 is the number of observable local fields reserved for the subclass to track.
        super(bindingComponent, root, 24);
        this.colorModesContainer = colorModesContainer;
        // includeSwitchN is stored as colorModeSwitchN, so the constructor's argument order
        // decides which switch is which.
        this.colorModeSwitch1 = includeSwitch1;
        this.colorModeSwitch2 = includeSwitch2;
        this.colorModeSwitch3 = includeSwitch3;
        this.colorModeSwitch4 = includeSwitch4;
        this.colorModeSwitch5 = includeSwitch5;
        this.colorModeSwitch6 = includeSwitch6;
        this.colorModeSwitch7 = includeSwitch7;
        this.colorModeSwitch8 = includeSwitch8;
    }

    public abstract void setViewModel(@Nullable CPSingapurProductSettingsViewModel ViewModel);

    /**
     * Returns the view model last stored in mViewModel, which may be null.
     */
    public CPSingapurProductSettingsViewModel getViewModel() {
      return mViewModel;
    }

    @NonNull
    public final LinearLayout colorModesContainer;
    @NonNull
    public final WidgetSettingSwitchBinding colorModeSwitch1;
    @NonNull
    public final WidgetSettingSwitchBinding colorModeSwitch2;
    @NonNull
    public final WidgetSettingSwitchBinding colorModeSwitch3;
    @NonNull
    public final WidgetSettingSwitchBinding colorModeSwitch4;
    @NonNull
    public final WidgetSettingSwitchBinding colorModeSwitch5;
    @NonNull
    public final WidgetSettingSwitchBinding colorModeSwitch6;
    @NonNull
    public final WidgetSettingSwitchBinding colorModeSwitch7;
    @NonNull
    public final WidgetSettingSwitchBinding colorModeSwitch8;

}
