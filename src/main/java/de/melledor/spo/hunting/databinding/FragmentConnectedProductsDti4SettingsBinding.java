/*
 * Declares the view fields and the bindable view model for a settings form with two text inputs,
 * each paired with an included validation-error binding, plus a dotted separator, a button and a
 * container. A concrete subclass supplies setViewModel and fills these fields through the
 * constructor.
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

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings.CPDti4SettingsViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectedProductsDti4SettingsBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final LayoutValidationErrorBinding firstValidationError;

    @NonNull
    public final SeparatorDottedBinding separator;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final LayoutValidationErrorBinding secondValidationError;

    /**
     * The subclass's setViewModel writes this field; it stays null until a model is set, and
     * getViewModel returns whatever was last written.
     */
    @Bindable
    public CPDti4SettingsViewModel mViewModel;

    /**
     * Arguments are positional, and container comes before button here even though the fields list
     * button first, so callers must follow this exact order.
     */
    public FragmentConnectedProductsDti4SettingsBinding(Object _bindingComponent, View _root
        , ConstraintLayout container, Button button, EditText firstInput,
        LayoutValidationErrorBinding firstValidationError, SeparatorDottedBinding separator,
        EditText secondInput, LayoutValidationErrorBinding secondValidationError) {
        // Reserves nine observable-field slots for the subclass's change tracking.
        super(_bindingComponent, _root, 9);
        this.container = container;
        this.button = button;
        this.firstInput = firstInput;
        this.firstValidationError = firstValidationError;
        this.separator = separator;
        this.secondInput = secondInput;
        this.secondValidationError = secondValidationError;
    }
    public abstract void setViewModel(@Nullable CPDti4SettingsViewModel viewModel);

    public CPDti4SettingsViewModel getViewModel() {
      return mViewModel;
    }
}
