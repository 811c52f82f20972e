/*
 * Declares the single bindable variable of a firmware progress dialog, a
 * CPSentosaFirmwareProgressViewModel, which the subclass's setter stores and binds.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPSentosaFirmwareProgressViewModel;

public abstract class DialogSentosaFirmwareProgressBinding extends ViewDataBinding {
  @Bindable
  public CPSentosaFirmwareProgressViewModel mViewModel;

  public DialogSentosaFirmwareProgressBinding(View _root, Object _bindingComponent) {
    // Reserves one local observable slot, used by the subclass for the progress value.
    super(_bindingComponent, _root, 1);
  }

  public abstract void setViewModel(@Nullable CPSentosaFirmwareProgressViewModel viewModel);

  public CPSentosaFirmwareProgressViewModel getViewModel() {
    return mViewModel;
  }
}
