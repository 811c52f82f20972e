/*
 * Abstract data-binding holder for the smart stand-by setting layout. It keeps the root
 * ConstraintLayout and one included ShanghaiSettingSwitchBinding as fields, and exposes a
 * CPShanghaiSettingsViewModel variable that a generated subclass binds through setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings.CPShanghaiSettingsViewModel;

public abstract class ShanghaiSettingsSmartStandByModeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ShanghaiSettingSwitchBinding settingSwitch;
    @Bindable
    public CPShanghaiSettingsViewModel mViewModel;

    public ShanghaiSettingsSmartStandByModeBinding(Object _bindingComponent, View _root,
        ConstraintLayout layout,
        ShanghaiSettingSwitchBinding settingSwitch
    ) {
        // The 2 tells ViewDataBinding how many observable local fields the subclass may register.
        super(_bindingComponent, _root, 2);
        this.layout = layout;
        this.settingSwitch = settingSwitch;
    }

    /**
     * Left abstract so that the subclass sets its own dirty bits and requests a rebind;
     * getViewModel just returns the stored field.
     */
    public abstract void setViewModel(@Nullable CPShanghaiSettingsViewModel ViewModel);

    public CPShanghaiSettingsViewModel getViewModel() {
      return mViewModel;
    }

}
