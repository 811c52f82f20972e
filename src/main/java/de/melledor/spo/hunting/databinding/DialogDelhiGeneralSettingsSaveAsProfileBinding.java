/*
 * Declares the view references and the single bindable view model for a layout with a
 * RecyclerView, two buttons and a container FrameLayout. Passing 1 to ViewDataBinding's
 * constructor reserves one observed-field slot, which the subclass uses for the view model's
 * loading flag. setViewModel is left to that subclass, and getViewModel returns whatever it last
 * stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDelhiSaveConfigurationViewModel;

public abstract class DialogDelhiGeneralSettingsSaveAsProfileBinding extends ViewDataBinding {
    @Bindable
    public CPDelhiSaveConfigurationViewModel mViewModel;
    @NonNull
    public final FrameLayout separatorContainer;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final RecyclerView profileList;

    public DialogDelhiGeneralSettingsSaveAsProfileBinding(Object _bindingComponent, View _root, FrameLayout separatorContainer,
            Button secondaryButton, Button saveButton, RecyclerView profileList) {
        super(_bindingComponent, _root, 1);
        this.separatorContainer = separatorContainer;
        this.secondaryButton = secondaryButton;
        this.saveButton = saveButton;
        this.profileList = profileList;
    }
    public abstract void setViewModel(@Nullable CPDelhiSaveConfigurationViewModel viewModel);

    public CPDelhiSaveConfigurationViewModel getViewModel() {
      return mViewModel;
    }
}
