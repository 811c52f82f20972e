/*
 * Holds the binding shape for the Dti4 password change dialog: a button, an edit text, a text view
 * and an included validation-error layout, plus a bindable handler and dialog view model. A
 * concrete binding stores the handler and view model through the abstract setters, and the getters
 * return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPChangePasswordDti4Handler;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDti4ChangePasswordDialogViewModel;

public abstract class FragmentConnectedProductsChangePasswordDti4Binding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final EditText editText;
    /**
     * Unlike the other members, this is the binding of an included layout rather than a plain
     * view, so the error views are reached through it.
     */
    @NonNull
    public final LayoutValidationErrorBinding validationError;
    @NonNull
    public final TextView textView;
    @Bindable
    public CPChangePasswordDti4Handler mHandler;
    @Bindable
    public CPDti4ChangePasswordDialogViewModel mViewModel;
    public FragmentConnectedProductsChangePasswordDti4Binding(Object _bindingComponent, View _root, Button button, EditText editText, LayoutValidationErrorBinding validationError, TextView textView) {
        // The 3 is the number of observable field slots a subclass may register.
        super(_bindingComponent, _root, 3);
        this.button = button;
        this.editText = editText;
        this.validationError = validationError;
        this.textView = textView;
    }
    /**
     * Implementations accept null for either value.
     */
    public abstract void setHandler(@Nullable CPChangePasswordDti4Handler cPChangePasswordDti4Handler);
    public abstract void setViewModel(@Nullable CPDti4ChangePasswordDialogViewModel cPDti4ChangePasswordDialogViewModel);

    public CPChangePasswordDti4Handler getHandler() {
      return mHandler;
    }

    public CPDti4ChangePasswordDialogViewModel getViewModel() {
      return mViewModel;
    }
}
