/*
 * Declares the button and the view-model slot for the repair-success dialog; the subclass passes
 * the button in and implements setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPShanghaiPixelRepairCompletionSuccessDialogViewModel;

public abstract class DialogShanghaiPixelRepairCompletionSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  /**
   * Holds the model last given to setViewModel; getViewModel returns it unchanged, which may be
   * null.
   */
  @Bindable
  public CPShanghaiPixelRepairCompletionSuccessDialogViewModel mViewModel;

  public DialogShanghaiPixelRepairCompletionSuccessBinding(Object _bindingComponent, View _root,
      Button button) {
    // Zero listener slots: the subclass rebinds only when the model object is replaced.
    super(_bindingComponent, _root, 0);
    this.button = button;
  }

  public abstract void setViewModel(
      @Nullable CPShanghaiPixelRepairCompletionSuccessDialogViewModel viewModel);

  public CPShanghaiPixelRepairCompletionSuccessDialogViewModel getViewModel() {
    return mViewModel;
  }
}
