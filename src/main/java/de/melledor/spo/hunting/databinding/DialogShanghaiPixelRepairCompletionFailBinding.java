/*
 * Declares the single button and the view-model slot for the repair-failure dialog; the subclass
 * passes the button in and implements setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPShanghaiPixelRepairCompletionFailDialogViewModel;

public abstract class DialogShanghaiPixelRepairCompletionFailBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  /**
   * Last model given to setViewModel; getViewModel returns it unchanged, possibly null.
   */
  @Bindable
  public CPShanghaiPixelRepairCompletionFailDialogViewModel mViewModel;

  public DialogShanghaiPixelRepairCompletionFailBinding(Object _bindingComponent, View _root,
      Button button) {
    // No observable-listener slots are reserved, because only replacing the model causes a rebind.
    super(_bindingComponent, _root, 0);
    this.button = button;
  }

  public abstract void setViewModel(
      @Nullable CPShanghaiPixelRepairCompletionFailDialogViewModel viewModel);

  public CPShanghaiPixelRepairCompletionFailDialogViewModel getViewModel() {
    return mViewModel;
  }
}
