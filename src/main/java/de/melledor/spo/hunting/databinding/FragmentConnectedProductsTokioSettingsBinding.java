/*
 * Holds the views of the Tokio settings screen: two text inputs, a dotted separator and two
 * included validation-error bindings of different types. It also holds the bindable view model
 * that a subclass assigns through the abstract setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings.CPTokioSettingsViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectedProductsTokioSettingsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final LayoutValidationErrorWithoutCrossBinding validationErrorWithoutCross;

  @NonNull
  public final SeparatorDottedBinding separatorDotted;

  @NonNull
  public final EditText editTextSerial;

  @NonNull
  public final LayoutValidationErrorBinding validationError;

  /**
   * Written only by the subclass's setViewModel; null until then.
   */
  @Bindable
  public CPTokioSettingsViewModel mViewModel;

  public FragmentConnectedProductsTokioSettingsBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, EditText editTextName,
      LayoutValidationErrorWithoutCrossBinding validationErrorWithoutCross,
      SeparatorDottedBinding separatorDotted, EditText editTextSerial,
      LayoutValidationErrorBinding validationError) {
    // Reserves eight observable slots, numbered 0 to 7, for the subclass to register fields in.
    super(_bindingComponent, _root, 8);
    this.rootLayout = rootLayout;
    this.editTextName = editTextName;
    this.validationErrorWithoutCross = validationErrorWithoutCross;
    this.separatorDotted = separatorDotted;
    this.editTextSerial = editTextSerial;
    this.validationError = validationError;
  }

  public abstract void setViewModel(@Nullable CPTokioSettingsViewModel viewModel);

  /**
   * Returns mViewModel unchanged, or null before a view model has been set.
   */
  public CPTokioSettingsViewModel getViewModel() {
    return mViewModel;
  }
}
