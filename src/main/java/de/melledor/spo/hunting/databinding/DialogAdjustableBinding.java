/*
 * Declares the view references, including a RecyclerView, and the bindable view model for the
 * adjustable dialog layout. A subclass supplies the views, implements setViewModel and performs
 * the binding.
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
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.shared.dialogs.viewmodels.AdjustableDialogViewModel;

public abstract class DialogAdjustableBinding extends ViewDataBinding {
  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  /**
   * Written by the subclass's setViewModel. getViewModel returns it unchanged, including null.
   */
  @Bindable
  public AdjustableDialogViewModel mViewModel;

  /**
   * Passes 5 as the number of local observable fields a subclass may register. Each view argument
   * is stored as given, and none is checked for null here.
   */
  public DialogAdjustableBinding(Object _bindingComponent, View _root,
      TextView negativeButton, Button positiveButton, ImageView iconView, TextView messageView,
      RecyclerView listView, ImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, 5);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.iconView = iconView;
    this.messageView = messageView;
    this.listView = listView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable AdjustableDialogViewModel viewModel);

  public AdjustableDialogViewModel getViewModel() {
    return mViewModel;
  }
}
