/*
 * Declares the base binding for an info dialog with title and subtitle text views and one bindable
 * InfoDialogViewModel. The 3 passed to the base constructor reserves three observed-field slots,
 * and setViewModel is left to the implementing class. getViewModel returns the stored model, which
 * may be null.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.dialogs.viewmodels.InfoDialogViewModel;

public abstract class DialogInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public InfoDialogViewModel mViewModel;

  public DialogInfoBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, 3);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable InfoDialogViewModel viewModel);

  public InfoDialogViewModel getViewModel() {
    return mViewModel;
  }
}
