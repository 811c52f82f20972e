/*
 * Declares the view fields and the view-model slot for an icon-mode settings layout: a container
 * and three included switch bindings, all assigned once in the constructor.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;

public abstract class TokioProductSettingsIconModeBinding extends ViewDataBinding {

    @NonNull
    public final WidgetSettingSwitchBinding firstSwitch;
    @NonNull
    public final WidgetSettingSwitchBinding secondSwitch;
    @NonNull
    public final WidgetSettingSwitchBinding thirdSwitch;
    @NonNull
    public final LinearLayout container;
    /**
     * Bindable view model; setViewModel is left to the subclass, and getViewModel returns whatever
     * value was last stored here.
     */
    @Bindable
    public CPTokioProductSettingsViewModel mViewModel;

    public TokioProductSettingsIconModeBinding(Object bindingComponent, View root, LinearLayout container, WidgetSettingSwitchBinding switchOne,
                                               WidgetSettingSwitchBinding switchTwo, WidgetSettingSwitchBinding switchThree) {
        // Reserves five local observable slots, under which the concrete binding registers the
        // fields it observes.
        super(bindingComponent, root, 5);
        this.container = container;
        this.firstSwitch = switchOne;
        this.secondSwitch = switchTwo;
        this.thirdSwitch = switchThree;
    }

    public abstract void setViewModel(@Nullable CPTokioProductSettingsViewModel ViewModel);

    public CPTokioProductSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
