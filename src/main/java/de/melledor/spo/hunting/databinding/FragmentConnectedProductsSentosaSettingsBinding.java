/*
 * Declares the view fields and the bindable view model of the Sentosa settings layout: two
 * EditTexts, an action button, the root ConstraintLayout and an included dotted separator binding.
 * An implementation supplies setViewModel and the binding logic. getViewModel returns whatever was
 * last stored in mViewModel.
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

import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.data.CPSentosaSettingsViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectedProductsSentosaSettingsBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @Bindable
    public CPSentosaSettingsViewModel mViewModel;
    @NonNull
    public final EditText primaryInput;
    @NonNull
    public final SeparatorDottedBinding separatorDotted;
    @NonNull
    public final EditText secondaryInput;

    /**
     * Arguments come in this order: root, primary EditText, button, separator, secondary EditText.
     * The order differs from the order of the field declarations.
     */
    public FragmentConnectedProductsSentosaSettingsBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, EditText editText, Button button, SeparatorDottedBinding separatorDottedBinding, EditText editText2) {
        // 6 is the number of observable local field slots the binding may register; it matches
        // onFieldChange cases 0 to 5 in the implementation.
        super(bindingComponent, view, 6);
        this.constraintRoot = constraintLayout;
        this.primaryInput = editText;
        this.actionButton = button;
        this.separatorDotted = separatorDottedBinding;
        this.secondaryInput = editText2;
    }

    public abstract void setViewModel(@Nullable CPSentosaSettingsViewModel model);

    public CPSentosaSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
