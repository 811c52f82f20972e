/*
 * Declares the base binding for the auto-off timer setting row. It holds the root LinearLayout, an
 * included pickable-item binding, and bindable navigator and view-model fields, which a subclass's
 * setters assign and the getters here return.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings.ICPSingapurProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;

public abstract class SingapurProductSettingsAutoOffTimerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final WidgetSettingPickableItemBinding settingItem;
    @Bindable
    public ICPSingapurProductSettingsNavigator mNavigator;
    @Bindable
    public CPSingapurProductSettingsViewModel mViewModel;

    public SingapurProductSettingsAutoOffTimerBinding(View _root, LinearLayout container, WidgetSettingPickableItemBinding settingItem, Object _bindingComponent) {
        // The 3 passed up is the number of observable slots the subclass may register; its
        // onFieldChange handles slots 0 to 2.
        super(_bindingComponent, _root, 3);
        this.container = container;
        this.settingItem = settingItem;
    }

    public abstract void setNavigator(@Nullable ICPSingapurProductSettingsNavigator Navigator);

    public abstract void setViewModel(@Nullable CPSingapurProductSettingsViewModel ViewModel);

    public ICPSingapurProductSettingsNavigator getNavigator() {
      return mNavigator;
    }

    public CPSingapurProductSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
