/*
 * Declares the abstract data binding for a layout that holds a root LinearLayout and eight
 * included switch rows, each exposed as its own WidgetSettingSwitchBinding, plus a bindable view
 * model field. The concrete binding class supplies setViewModel and so decides what assigning a
 * model does to the switches. getViewModel only returns the stored field.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;

public abstract class TokioProductSettingsActiveColorModesBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final WidgetSettingSwitchBinding colorModeSwitchOne;
    @NonNull
    public final WidgetSettingSwitchBinding colorModeSwitchTwo;
    @NonNull
    public final WidgetSettingSwitchBinding colorModeSwitchThree;
    @NonNull
    public final WidgetSettingSwitchBinding colorModeSwitchFour;
    @NonNull
    public final WidgetSettingSwitchBinding colorModeSwitchFive;
    @NonNull
    public final WidgetSettingSwitchBinding colorModeSwitchSix;
    @NonNull
    public final WidgetSettingSwitchBinding colorModeSwitchSeven;
    @NonNull
    public final WidgetSettingSwitchBinding colorModeSwitchEight;
    /**
     * Holds the current view model. getViewModel reads it back, and the concrete binding's
     * setViewModel is the declared way to write it.
     */
    @Bindable
    public CPTokioProductSettingsViewModel mViewModel;

    /**
     * Passes 25 as the number of observable slots the base ViewDataBinding reserves for this
     * binding's registrations. The view arguments are stored unchanged into the final fields,
     * which are marked NonNull.
     */
    public TokioProductSettingsActiveColorModesBinding(Object _bindingComponent, View _root, LinearLayout rootLayout, WidgetSettingSwitchBinding colorModeSwitchOne, WidgetSettingSwitchBinding colorModeSwitchTwo, WidgetSettingSwitchBinding colorModeSwitchThree, WidgetSettingSwitchBinding colorModeSwitchFour, WidgetSettingSwitchBinding colorModeSwitchFive, WidgetSettingSwitchBinding colorModeSwitchSix, WidgetSettingSwitchBinding colorModeSwitchSeven, WidgetSettingSwitchBinding colorModeSwitchEight) {
        super(_bindingComponent, _root, 25);
        this.rootLayout = rootLayout;
        this.colorModeSwitchOne = colorModeSwitchOne;
        this.colorModeSwitchTwo = colorModeSwitchTwo;
        this.colorModeSwitchThree = colorModeSwitchThree;
        this.colorModeSwitchFour = colorModeSwitchFour;
        this.colorModeSwitchFive = colorModeSwitchFive;
        this.colorModeSwitchSix = colorModeSwitchSix;
        this.colorModeSwitchSeven = colorModeSwitchSeven;
        this.colorModeSwitchEight = colorModeSwitchEight;
    }

    /**
     * Abstract: the concrete binding class defines what setting the model triggers.
     */
    public abstract void setViewModel(@Nullable CPTokioProductSettingsViewModel viewModel);

    public CPTokioProductSettingsViewModel getViewModel() {
      return mViewModel;
    }

}
