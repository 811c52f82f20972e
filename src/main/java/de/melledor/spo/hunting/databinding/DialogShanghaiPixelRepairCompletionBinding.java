/*
 * Declares the three views of the repair-completion dialog, plus the view-model slot. The subclass
 * passes the views in from its id lookup and implements setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPShanghaiPixelRepairCompletionDialogViewModel;

public abstract class DialogShanghaiPixelRepairCompletionBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the model last given to setViewModel; getViewModel returns it unchanged, possibly null.
   */
  @Bindable
  public CPShanghaiPixelRepairCompletionDialogViewModel mViewModel;

  public DialogShanghaiPixelRepairCompletionBinding(Object _bindingComponent, View _root,
      TextView textView, Button button, ImageView imageView) {
    // Zero listener slots: nothing inside the model is observed, so the subclass rebinds only when
    // the model object itself is replaced.
    super(_bindingComponent, _root, 0);
    this.textView = textView;
    this.button = button;
    this.imageView = imageView;
  }

  public abstract void setViewModel(
      @Nullable CPShanghaiPixelRepairCompletionDialogViewModel viewModel);

  public CPShanghaiPixelRepairCompletionDialogViewModel getViewModel() {
    return mViewModel;
  }
}
