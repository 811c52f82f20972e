/*
 * Declares the binding for the first-time my-profile layout: it holds the action button and a
 * MyProfileFirstTimeViewModel. setViewModel is left abstract, and the subclass records the model,
 * marks it dirty and schedules a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileFirstTimeViewModel;

public abstract class LayoutMyProfileFirstTimeBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @Bindable
    public MyProfileFirstTimeViewModel mViewModel;

    public LayoutMyProfileFirstTimeBinding(Object bindingComponent, View view, Button actionButton) {
        // The 3 reserves three observable slots, matching the slots 0 to 2 the subclass registers.
        super(bindingComponent, view, 3);
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable MyProfileFirstTimeViewModel viewModel);

    public MyProfileFirstTimeViewModel getViewModel() {
      return mViewModel;
    }
}
