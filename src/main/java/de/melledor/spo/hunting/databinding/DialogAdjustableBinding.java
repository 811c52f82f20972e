package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.shared.dialogs.viewmodels.AdjustableDialogViewModel;

/**
 * Holds the views of the adjustable dialog layout, including a RecyclerView list, and the bound
 * AdjustableDialogViewModel. setViewModel is left to the concrete binding.
 */
public abstract class DialogAdjustableBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public AdjustableDialogViewModel mViewModel;

  public DialogAdjustableBinding(Object _bindingComponent, View _root,
      TextView titleView, Button confirmButton, ImageView iconView, TextView messageView,
      RecyclerView listView, ImageView closeIcon, TextView subtitleView) {
    // 5 observable registration slots, so a subclass may use updateRegistration indices 0 to 4.
    super(_bindingComponent, _root, 5);
    this.titleView = titleView;
    this.confirmButton = confirmButton;
    this.iconView = iconView;
    this.messageView = messageView;
    this.listView = listView;
    this.closeIcon = closeIcon;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(@Nullable AdjustableDialogViewModel viewModel);

  public AdjustableDialogViewModel getViewModel() {
    return mViewModel;
  }
}
