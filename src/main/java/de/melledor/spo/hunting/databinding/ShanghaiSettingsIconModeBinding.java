/*
 * Declares the shared shape of a layout with a root ConstraintLayout, three included switch rows
 * and a settings view model variable, which a subclass fills in through setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings.CPShanghaiSettingsViewModel;

public abstract class ShanghaiSettingsIconModeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ShanghaiSettingSwitchBinding firstSwitch;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ShanghaiSettingSwitchBinding secondSwitch;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ShanghaiSettingSwitchBinding thirdSwitch;

    /**
     * Null until setViewModel stores a value, and getViewModel returns the field without checks.
     */
    @Bindable
    public CPShanghaiSettingsViewModel mViewModel;

    public ShanghaiSettingsIconModeBinding(Object _bindingComponent, View _root
            , ConstraintLayout rootLayout, de.melledor.spo.hunting.databinding.ShanghaiSettingSwitchBinding firstSwitch, de.melledor.spo.hunting.databinding.ShanghaiSettingSwitchBinding secondSwitch, de.melledor.spo.hunting.databinding.ShanghaiSettingSwitchBinding thirdSwitch) {
        // The count of 4 matches the slots that ShanghaiSettingsIconModeBindingImpl observes:
        // local id 0 for the settings field and ids 1 to 3 for the three switches.
        super(_bindingComponent, _root, 4);
        this.rootLayout = rootLayout;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
    }
    /**
     * In ShanghaiSettingsIconModeBindingImpl this stores the model, sets a dirty bit and schedules
     * a rebind.
     */
    public abstract void setViewModel(@Nullable CPShanghaiSettingsViewModel viewModel);

    public CPShanghaiSettingsViewModel getViewModel() {
      return mViewModel;
    }

}
