/*
 * Declares the base binding for an info dialog variant with title, subtitle and message text views
 * and one bindable InfoDialogViewModel. The implementing class supplies the views and the
 * setViewModel logic, and the 4 passed to the base constructor reserves slots for four observed
 * fields. getViewModel returns the last model stored in mViewModel, which may be null.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.dialogs.viewmodels.InfoDialogViewModel;

public abstract class DialogInfoAltBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  @Bindable
  public InfoDialogViewModel mViewModel;

  public DialogInfoAltBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView subtitleText, TextView messageText) {
    super(_bindingComponent, _root, 4);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable InfoDialogViewModel viewModel);

  public InfoDialogViewModel getViewModel() {
    return mViewModel;
  }
}
