/*
 * Declares the abstract binding for a layout with a root LinearLayout, a title TextView and three
 * included pickable rows. It also holds bindable view model and navigator fields whose abstract
 * setters the concrete binding supplies. The getters return the stored fields unchanged.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.productSettings.ICPTokioProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;

public abstract class TokioProductSettingsDateTimeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WidgetSettingPickableItemBinding pickableItemOne;
    @NonNull
    public final WidgetSettingPickableItemBinding pickableItemTwo;
    @NonNull
    public final WidgetSettingPickableItemBinding pickableItemThree;
    /**
     * Written through the concrete binding's setViewModel and read back unchanged by getViewModel.
     */
    @Bindable
    public CPTokioProductSettingsViewModel mViewModel;
    @Bindable
    public ICPTokioProductSettingsNavigator mNavigator;

    /**
     * Reserves eight observable slots in the base ViewDataBinding for this layout's registrations.
     * The five view arguments are stored unchanged into the final fields.
     */
    public TokioProductSettingsDateTimeBinding(Object _bindingComponent, View _root, LinearLayout rootLayout, TextView titleText, WidgetSettingPickableItemBinding pickableItemOne, WidgetSettingPickableItemBinding pickableItemTwo, WidgetSettingPickableItemBinding pickableItemThree) {
        super(_bindingComponent, _root, 8);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.pickableItemOne = pickableItemOne;
        this.pickableItemTwo = pickableItemTwo;
        this.pickableItemThree = pickableItemThree;
    }

    public abstract void setViewModel(@Nullable CPTokioProductSettingsViewModel viewModel);

    /**
     * Abstract, like setViewModel: what assigning a navigator triggers is defined by the concrete
     * binding.
     */
    public abstract void setNavigator(@Nullable ICPTokioProductSettingsNavigator navigator);

    public CPTokioProductSettingsViewModel getViewModel() {
      return mViewModel;
    }

    public ICPTokioProductSettingsNavigator getNavigator() {
      return mNavigator;
    }

}
