/*
 * Declares the views a password-change layout exposes and two bindable variables, a view model and
 * a click handler; the concrete subclass implements the setters, which also set change flags and
 * request a rebind.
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

import de.melledor.spo.hunting.connectivity.viewHandlers.CPChangePasswordHavannaHandler;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPHavannaChangePasswordDialogViewModel;

public abstract class FragmentConnectedProductsChangePasswordHavannaBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final LayoutValidationErrorBinding validationError;

  @NonNull
  public final TextView messageView;

  /**
   * Direct assignment bypasses setViewModel's change flag and rebind request, so the views would
   * not refresh from it.
   */
  @Bindable
  public CPHavannaChangePasswordDialogViewModel mViewModel;

  /**
   * The subclass reads this only when the submit button is clicked, so changing it needs no view
   * refresh.
   */
  @Bindable
  public CPChangePasswordHavannaHandler mHandler;

  public FragmentConnectedProductsChangePasswordHavannaBinding(Object _bindingComponent,
      View _root, Button submitButton, EditText passwordField,
      LayoutValidationErrorBinding validationError, TextView messageView) {
    // The 3 reserves the observable slots that the subclass numbers 0 to 2 in onFieldChange.
    super(_bindingComponent, _root, 3);
    this.submitButton = submitButton;
    this.passwordField = passwordField;
    this.validationError = validationError;
    this.messageView = messageView;
  }

  public abstract void setViewModel(@Nullable CPHavannaChangePasswordDialogViewModel viewModel);

  public abstract void setHandler(@Nullable CPChangePasswordHavannaHandler handler);

  /**
   * Both getters return the current references, which are null until set.
   */
  public CPHavannaChangePasswordDialogViewModel getViewModel() {
    return mViewModel;
  }

  public CPChangePasswordHavannaHandler getHandler() {
    return mHandler;
  }
}
