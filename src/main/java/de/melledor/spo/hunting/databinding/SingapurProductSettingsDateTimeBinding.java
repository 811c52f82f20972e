/*
 * Declares the base binding for the date and time settings section. It holds the root
 * LinearLayout, a text view, three included pickable-item bindings, one included switch binding,
 * and bindable navigator and view-model fields. A subclass implements the setters, while the
 * getters only return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings.ICPSingapurProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;

public abstract class SingapurProductSettingsDateTimeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final WidgetSettingPickableItemBinding firstItem;
    @NonNull
    public final WidgetSettingPickableItemBinding secondItem;
    @NonNull
    public final WidgetSettingPickableItemBinding thirdItem;
    @NonNull
    public final WidgetSettingSwitchBinding switchItem;
    @NonNull
    public final TextView dateTimeText;
    @Bindable
    public ICPSingapurProductSettingsNavigator mNavigator;
    @Bindable
    public CPSingapurProductSettingsViewModel mViewModel;

    public SingapurProductSettingsDateTimeBinding(View _root, LinearLayout container, TextView dateTimeText, WidgetSettingPickableItemBinding firstItem, WidgetSettingPickableItemBinding secondItem, WidgetSettingPickableItemBinding thirdItem, WidgetSettingSwitchBinding switchItem, Object _bindingComponent) {
        // Reserves 11 observable slots, which a subclass can fill through updateRegistration; the
        // constructor only stores the views and includes it is handed.
        super(_bindingComponent, _root, 11);
        this.container = container;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.switchItem = switchItem;
        this.dateTimeText = dateTimeText;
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
