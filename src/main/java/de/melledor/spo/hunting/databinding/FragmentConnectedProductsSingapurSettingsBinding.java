/*
 * Holds the views of a settings form, along with the bound CPSingapurSettingsViewModel. The form
 * has two EditText inputs, each paired with an included validation-error binding, plus a dotted
 * separator include, an action button and the root ConstraintLayout. Subclasses supply the binding
 * logic through setViewModel, and getViewModel reads back mViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings.CPSingapurSettingsViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectedProductsSingapurSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;

    /**
     * A plain field that starts null. getViewModel returns whatever an implementation of
     * setViewModel stored here.
     */
    @Bindable
    public CPSingapurSettingsViewModel mViewModel;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final LayoutValidationErrorBinding firstValidationError;

    @NonNull
    public final SeparatorDottedBinding separatorDotted;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final LayoutValidationErrorBinding secondValidationError;

    public FragmentConnectedProductsSingapurSettingsBinding(Object obj, View view, ConstraintLayout constraintLayout, Button button, EditText editText, LayoutValidationErrorBinding layoutValidationErrorBinding, SeparatorDottedBinding separatorDottedBinding, EditText editText2, LayoutValidationErrorBinding layoutValidationErrorBinding2) {
        // The 9 passed on is the number of local observable field slots the subclass can register
        // for change tracking.
        super(obj, view, 9);
        this.rootLayout = constraintLayout;
        this.actionButton = button;
        this.firstInput = editText;
        this.firstValidationError = layoutValidationErrorBinding;
        this.separatorDotted = separatorDottedBinding;
        this.secondInput = editText2;
        this.secondValidationError = layoutValidationErrorBinding2;
    }

    /**
     * getViewModel returns mViewModel directly, so it reflects only what an implementation of this
     * method writes to that field.
     */
    public abstract void setViewModel(@Nullable CPSingapurSettingsViewModel viewModel);

    public CPSingapurSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
