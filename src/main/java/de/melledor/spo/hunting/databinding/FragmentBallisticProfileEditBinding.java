/*
 * Holds the views of a profile edit screen and the view model bound to them, with setViewModel
 * left for a subclass to implement. The constructor only stores the references it is given,
 * including two nested part bindings for the ammunition and riflescope sections. getViewModel
 * returns whatever was last stored in mViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel;
import de.melledor.spo.hunting.shared.views.NonFocusingScrollView;

public abstract class FragmentBallisticProfileEditBinding extends ViewDataBinding {

    /**
     * This is written by the subclass's setViewModel and read by getViewModel. It may be null.
     */
    @Bindable
    public BallisticEditProfileViewModel mViewModel;

    /**
     * The ammunition and riflescope parts are held as whole nested bindings, not as single views.
     */
    @NonNull
    public final PartBallisticEditAmmunitionBinding ammunitionPart;

    @NonNull
    public final PartBallisticEditRiflescopeBinding riflescopePart;

    @NonNull
    public final AppCompatButton primaryActionButton;

    @NonNull
    public final AppCompatButton tertiaryActionButton;

    @NonNull
    public final EditText nameEditText;

    @NonNull
    public final NonFocusingScrollView scrollView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    public FragmentBallisticProfileEditBinding(Object bindingComponentObject, View view, AppCompatButton primaryActionButton, PartBallisticEditAmmunitionBinding ammunitionPart, AppCompatButton tertiaryActionButton, EditText nameEditText, LinearLayout firstLayout, LinearLayout secondLayout, PartBallisticEditRiflescopeBinding riflescopePart, NonFocusingScrollView scrollView) {
        // 8 is the number of observable-field slots the base binding reserves for later
        // registrations.
        super(bindingComponentObject, view, 8);
        this.primaryActionButton = primaryActionButton;
        this.ammunitionPart = ammunitionPart;
        this.tertiaryActionButton = tertiaryActionButton;
        this.nameEditText = nameEditText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.riflescopePart = riflescopePart;
        this.scrollView = scrollView;
    }

    /**
     * Sets the view model.
     *
     * @param viewModel
     *            the view model to set.
     */
    public abstract void setViewModel(@Nullable BallisticEditProfileViewModel viewModel);

    public BallisticEditProfileViewModel getViewModel() {
      return mViewModel;
    }
}
