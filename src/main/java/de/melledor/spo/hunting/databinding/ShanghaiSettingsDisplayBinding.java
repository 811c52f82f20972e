/*
 * Declares the typed view references and view model slot for a layout made of a root
 * ConstraintLayout and two included seekbar rows, and leaves setViewModel to a subclass to store
 * the model and trigger a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings.CPShanghaiSettingsViewModel;

public abstract class ShanghaiSettingsDisplayBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ShanghaiSettingDisplaySeekbarBinding firstSeekbar;

    @NonNull
    public final de.melledor.spo.hunting.databinding.ShanghaiSettingDisplaySeekbarBinding secondSeekbar;

    /**
     * Marked as a binding variable. It stays null until a subclass's setViewModel stores a value,
     * and getViewModel returns the field without checks.
     */
    @Bindable
    public CPShanghaiSettingsViewModel mViewModel;

    public ShanghaiSettingsDisplayBinding(Object _bindingComponent, View _root
            , ConstraintLayout rootLayout, de.melledor.spo.hunting.databinding.ShanghaiSettingDisplaySeekbarBinding firstSeekbar, de.melledor.spo.hunting.databinding.ShanghaiSettingDisplaySeekbarBinding secondSeekbar) {
        // The 3 is the number of observable slots a subclass may register. The view references are
        // set once here and never change.
        super(_bindingComponent, _root, 3);
        this.rootLayout = rootLayout;
        this.firstSeekbar = firstSeekbar;
        this.secondSeekbar = secondSeekbar;
    }
    public abstract void setViewModel(@Nullable CPShanghaiSettingsViewModel viewModel);

    public CPShanghaiSettingsViewModel getViewModel() {
      return mViewModel;
    }

}
