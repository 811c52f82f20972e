/*
 * Declares the typed view references for a layout with a root ConstraintLayout and a label
 * TextView, plus two binding variables (a navigator and the settings view model) whose setters a
 * subclass supplies.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.settings.ICPShanghaiSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings.CPShanghaiSettingsViewModel;

public abstract class ShanghaiSettingsLanguageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView label;

    /**
     * Both variables are null until their setters store a value, and the getters below return the
     * fields without checks.
     */
    @Bindable
    public ICPShanghaiSettingsNavigator mNavigator;

    @Bindable
    public CPShanghaiSettingsViewModel mViewModel;

    public ShanghaiSettingsLanguageBinding(Object _bindingComponent, View _root
            , ConstraintLayout rootLayout, TextView label) {
        // Only one observable slot is reserved for a subclass to register.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.label = label;
    }
    public abstract void setNavigator(@Nullable ICPShanghaiSettingsNavigator navigator);

    public abstract void setViewModel(@Nullable CPShanghaiSettingsViewModel viewModel);

    public ICPShanghaiSettingsNavigator getNavigator() {
      return mNavigator;
    }

    public CPShanghaiSettingsViewModel getViewModel() {
      return mViewModel;
    }

}
