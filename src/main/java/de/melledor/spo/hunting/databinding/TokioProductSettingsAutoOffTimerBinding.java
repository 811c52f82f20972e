/*
 * Declares the abstract binding for a root LinearLayout wrapping one included pickable row, with
 * bindable view model and navigator fields and abstract setters for both. The concrete binding
 * stores each value, marks its dirty bit and requests a rebind, while the getters just return the
 * fields.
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

public abstract class TokioProductSettingsAutoOffTimerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final WidgetSettingPickableItemBinding autoOffTimerItem;
    @Bindable
    public CPTokioProductSettingsViewModel mViewModel;
    @Bindable
    public ICPTokioProductSettingsNavigator mNavigator;

    /**
     * Takes the root view first and the binding component last, then hands them to ViewDataBinding
     * in its own order. It reserves three observable slots, the slots 0 to 2 the concrete binding
     * handles.
     */
    public TokioProductSettingsAutoOffTimerBinding(View _root, LinearLayout rootLayout, WidgetSettingPickableItemBinding autoOffTimerItem, Object _bindingComponent) {
        super(_bindingComponent, _root, 3);
        this.rootLayout = rootLayout;
        this.autoOffTimerItem = autoOffTimerItem;
    }

    public abstract void setViewModel(@Nullable CPTokioProductSettingsViewModel viewModel);

    public abstract void setNavigator(@Nullable ICPTokioProductSettingsNavigator navigator);

    public CPTokioProductSettingsViewModel getViewModel() {
      return mViewModel;
    }

    public ICPTokioProductSettingsNavigator getNavigator() {
      return mNavigator;
    }

}
