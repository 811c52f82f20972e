/*
 * Declares the views a password-change layout exposes, with a validation include that has no
 * cross, plus a bindable view model and click handler; the concrete subclass implements the
 * setters, which also mark changes and request a rebind.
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

import de.melledor.spo.hunting.connectivity.viewHandlers.CPChangePasswordTokioHandler;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPTokioChangePasswordDialogViewModel;

public abstract class FragmentConnectedProductsChangePasswordTokioBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final LayoutValidationErrorWithoutCrossBinding validationError;

  @NonNull
  public final TextView messageView;

  /**
   * Setting this field directly skips setViewModel's change flag and rebind request, so the views
   * would not refresh from it.
   */
  @Bindable
  public CPTokioChangePasswordDialogViewModel mViewModel;

  /**
   * The subclass reads this only when the submit button is clicked, so changing it needs no view
   * refresh.
   */
  @Bindable
  public CPChangePasswordTokioHandler mHandler;

  public FragmentConnectedProductsChangePasswordTokioBinding(Object _bindingComponent,
      View _root, Button submitButton, EditText passwordField,
      LayoutValidationErrorWithoutCrossBinding validationError, TextView messageView) {
    // The 3 is the number of observable slots the subclass uses, numbered 0 to 2 in its
    // onFieldChange.
    super(_bindingComponent, _root, 3);
    this.submitButton = submitButton;
    this.passwordField = passwordField;
    this.validationError = validationError;
    this.messageView = messageView;
  }

  public abstract void setViewModel(@Nullable CPTokioChangePasswordDialogViewModel viewModel);

  public abstract void setHandler(@Nullable CPChangePasswordTokioHandler handler);

  /**
   * Both getters hand back the current references, which are null until set.
   */
  public CPTokioChangePasswordDialogViewModel getViewModel() {
    return mViewModel;
  }

  public CPChangePasswordTokioHandler getHandler() {
    return mHandler;
  }
}
