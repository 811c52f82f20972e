/*
 * Declares the button, the help check box and the view-model slot for the pixel-repair help
 * dialog; the subclass passes both views in and implements setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPShanghaiPixelRepairInstructionDialogViewModel;

public abstract class DialogShanghaiPixelRepairOverviewHelpBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox helpCheckBox;

  /**
   * Holds the model last given to setViewModel; getViewModel returns it unchanged, possibly null.
   */
  @Bindable
  public CPShanghaiPixelRepairInstructionDialogViewModel mViewModel;

  public DialogShanghaiPixelRepairOverviewHelpBinding(Object _bindingComponent, View _root,
      Button button, CheckBox helpCheckBox) {
    // No listener slots: the subclass observes nothing and rebinds only when the model is
    // replaced.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.helpCheckBox = helpCheckBox;
  }

  public abstract void setViewModel(
      @Nullable CPShanghaiPixelRepairInstructionDialogViewModel viewModel);

  public CPShanghaiPixelRepairInstructionDialogViewModel getViewModel() {
    return mViewModel;
  }
}
