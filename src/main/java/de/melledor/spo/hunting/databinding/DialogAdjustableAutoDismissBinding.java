/*
 * Declares the typed view references and the bindable view model for the auto-dismiss dialog
 * layout. The concrete subclass supplies the views and implements setViewModel.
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

import de.melledor.spo.hunting.shared.dialogs.viewmodels.AdjustableAutoDismissDialogViewModel;

public abstract class DialogAdjustableAutoDismissBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView subtitleView;

  /**
   * Holds the model last passed to setViewModel. getViewModel returns it unchanged, and it may be
   * null.
   */
  @Bindable
  public AdjustableAutoDismissDialogViewModel mViewModel;

  /**
   * The 6 passed to ViewDataBinding is the number of local observable fields the implementation
   * may register, matching its field ids 0 to 5.
   */
  public DialogAdjustableAutoDismissBinding(Object _bindingComponent, View _root,
      TextView titleView, Button confirmButton, ImageView iconView,
      TextView messageView, ImageView closeIcon, TextView subtitleView) {
    super(_bindingComponent, _root, 6);
    this.titleView = titleView;
    this.confirmButton = confirmButton;
    this.iconView = iconView;
    this.messageView = messageView;
    this.closeIcon = closeIcon;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(@Nullable AdjustableAutoDismissDialogViewModel viewModel);

  public AdjustableAutoDismissDialogViewModel getViewModel() {
    return mViewModel;
  }
}
