/*
 * Declares the binding contract for the edit-my-profile layout. Six views are handed in once
 * through the constructor and kept as final fields, and the bound MyProfileEditViewModel is kept
 * in mViewModel. Subclasses supply setViewModel, which must store the model in mViewModel for
 * getViewModel to return it.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileEditViewModel;

public abstract class LayoutEditMyProfileBinding extends ViewDataBinding {

    @Bindable
    public MyProfileEditViewModel mViewModel;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final EditText firstNameInput;

    @NonNull
    public final EditText lastNameInput;

    @NonNull
    public final TextView passionText;

    @NonNull
    public final TextView subtitleText;

    public LayoutEditMyProfileBinding(Object _bindingComponent, View _root, TextView countryText, TextView subtitleText, FloatingActionButton fab, TextView passionText, EditText firstNameInput, EditText lastNameInput) {
        // The 9 is the number of observable slots a subclass may register; the subclass shown uses
        // slots 0 through 8, one per watched model field.
        super(_bindingComponent, _root, 9);
        this.countryText = countryText;
        this.subtitleText = subtitleText;
        this.fab = fab;
        this.passionText = passionText;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
    }

    public abstract void setViewModel(@Nullable de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileEditViewModel viewModel);

    public MyProfileEditViewModel getViewModel() {
      return mViewModel;
    }

}
