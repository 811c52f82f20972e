/*
 * Abstract binding for a color-mode settings screen: a ConstraintLayout root holding four nested
 * switch-row bindings, plus a @Bindable view model. The view model is set through the abstract
 * setViewModel and read back through getViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings.CPShanghaiSettingsViewModel;

public abstract class ShanghaiSettingsColorModeBinding extends ViewDataBinding {

    @Bindable
    public CPShanghaiSettingsViewModel mViewModel;

    @NonNull
    public final ConstraintLayout root;
    /**
     * Each switch row is its own ShanghaiSettingSwitchBinding, with its own dirty flags and its
     * own executeBindings pass.
     */
    @NonNull
    public final ShanghaiSettingSwitchBinding firstSwitch;
    @NonNull
    public final ShanghaiSettingSwitchBinding secondSwitch;
    @NonNull
    public final ShanghaiSettingSwitchBinding thirdSwitch;
    @NonNull
    public final ShanghaiSettingSwitchBinding fourthSwitch;

    public ShanghaiSettingsColorModeBinding(Object bindingComponent, View view, ConstraintLayout root,
            ShanghaiSettingSwitchBinding firstSwitch, ShanghaiSettingSwitchBinding secondSwitch,
            ShanghaiSettingSwitchBinding thirdSwitch, ShanghaiSettingSwitchBinding fourthSwitch) {
        // Passes 5 as the number of observable fields tracked, where the other abstract bindings
        // here pass 0.
        super(bindingComponent, view, 5);
        this.root = root;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
    }

    public abstract void setViewModel(@Nullable CPShanghaiSettingsViewModel data);

    public CPShanghaiSettingsViewModel getViewModel() {
      return mViewModel;
    }
    
}
