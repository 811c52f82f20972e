/*
 * Declares the base binding for the compass setting row: the root LinearLayout, the included
 * switch binding, and a bindable view model that the subclass's setViewModel assigns and
 * getViewModel returns.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;

public abstract class SingapurProductSettingsCompassBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final WidgetSettingSwitchBinding settingSwitch;
    @Bindable
    public CPSingapurProductSettingsViewModel mViewModel;

    public SingapurProductSettingsCompassBinding(Object _bindingComponent, View _root, LinearLayout container, WidgetSettingSwitchBinding settingSwitch) {
        // Passes 3 observable slots up; the subclass's onFieldChange handles slots 0 to 2.
        super(_bindingComponent, _root, 3);
        this.container = container;
        this.settingSwitch = settingSwitch;
    }

    public abstract void setViewModel(@Nullable CPSingapurProductSettingsViewModel ViewModel);

    public CPSingapurProductSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
