/*
 * Declares the common shape of a layout with a root ConstraintLayout, two included switch rows and
 * a settings view model variable, and leaves setViewModel to a subclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings.CPShanghaiSettingsViewModel;

public abstract class ShanghaiSettingsShutterModeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ShanghaiSettingSwitchBinding firstSwitch;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ShanghaiSettingSwitchBinding secondSwitch;

    /**
     * Null until setViewModel stores a value, and getViewModel returns it unchanged.
     */
    @Bindable
    public CPShanghaiSettingsViewModel mViewModel;

    public ShanghaiSettingsShutterModeBinding(Object _bindingComponent, View _root
            , ConstraintLayout rootLayout, de.melledor.spo.hunting.databinding.ShanghaiSettingSwitchBinding firstSwitch, de.melledor.spo.hunting.databinding.ShanghaiSettingSwitchBinding secondSwitch) {
        // Reserves three observable slots for the subclass. The views passed in are fixed for the
        // binding's whole life.
        super(_bindingComponent, _root, 3);
        this.rootLayout = rootLayout;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
    }
    public abstract void setViewModel(@Nullable CPShanghaiSettingsViewModel viewModel);

    public CPShanghaiSettingsViewModel getViewModel() {
      return mViewModel;
    }

}
