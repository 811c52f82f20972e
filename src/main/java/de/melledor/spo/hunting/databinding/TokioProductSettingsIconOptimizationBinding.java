/*
 * Abstract base of the icon-optimization row binding. It holds the root LinearLayout, one included
 * pickable-item binding, and the bindable navigator and view model. The generated subclass stores
 * those two in its setters and reads them during executeBindings; the getters only return the
 * stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.productSettings.ICPTokioProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;

public abstract class TokioProductSettingsIconOptimizationBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final WidgetSettingPickableItemBinding pickableItem;
    @Bindable
    public ICPTokioProductSettingsNavigator mNavigator;
    @Bindable
    public CPTokioProductSettingsViewModel mViewModel;

    public TokioProductSettingsIconOptimizationBinding(View root, LinearLayout linearLayout, WidgetSettingPickableItemBinding widgetSettingPickableItemBinding, Object component) {
        // The 3 reserves three local observable slots, which the subclass uses as ids 0 to 2 in
        // updateRegistration and onFieldChange.
        super(component, root, 3);
        this.layout = linearLayout;
        this.pickableItem = widgetSettingPickableItemBinding;
    }

    public abstract void setNavigator(@Nullable ICPTokioProductSettingsNavigator iCPTokioProductSettingsNavigator);

    public abstract void setViewModel(@Nullable CPTokioProductSettingsViewModel cPTokioProductSettingsViewModel);

    public ICPTokioProductSettingsNavigator getNavigator() {
      return mNavigator;
    }

    public CPTokioProductSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
