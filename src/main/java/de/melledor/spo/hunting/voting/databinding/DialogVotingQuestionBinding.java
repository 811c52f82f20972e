/*
 * Base binding for the voting question dialog. It holds the dialog's two buttons, its three text
 * views and the bindable view model, and leaves setViewModel to the concrete binding class.
 */
package de.melledor.spo.hunting.voting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.voting.viewmodels.VotingQuestionDialogViewModel;

public abstract class DialogVotingQuestionBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public VotingQuestionDialogViewModel mViewModel;

  public DialogVotingQuestionBinding(Object _bindingComponent, View _root,
      Button confirmButton, Button cancelButton, TextView titleView, TextView messageView,
      TextView subtitleView) {
    // 2 is the count of observable local fields given to ViewDataBinding; the success dialog's
    // binding passes 0.
    super(_bindingComponent, _root, 2);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleView = titleView;
    this.messageView = messageView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(@Nullable VotingQuestionDialogViewModel viewModel);

  /**
   * Returns the stored field with no fallback, so the result is null until a model has been
   * stored.
   */
  public VotingQuestionDialogViewModel getViewModel() {
    return mViewModel;
  }
}
