/*
 * Declares the views and bindable variables of a question dialog: two buttons, three text views,
 * the root layout and an included dotted separator, plus a QuestionDialogViewModel and an enabled
 * flag. Subclasses implement the two setters, and the getters return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.dialogs.viewmodels.QuestionDialogViewModel;

public abstract class DialogQuestionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button primaryButton;
  @NonNull
  public final android.widget.TextView secondaryButton;
  @NonNull
  public final android.widget.TextView counterText;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.TextView messageText;
  @NonNull
  public final SeparatorDottedBinding separator;
  /**
   * Written through the subclass's setViewModel, which also flags the view-model reads for the
   * next rebind.
   */
  @Bindable
  public QuestionDialogViewModel mViewModel;
  /**
   * Boxed so it can be null; the subclass unboxes a null value as false.
   */
  @Bindable
  public Boolean mEnabled;

  public DialogQuestionBinding(Object _bindingComponent, View _root,
      Button primaryButton, TextView secondaryButton, TextView counterText, TextView titleText,
      ConstraintLayout rootLayout, TextView messageText, SeparatorDottedBinding separator) {
    // Reserves five local observable slots, matching indices 0 to 4 handled in the subclass's
    // onFieldChange.
    super(_bindingComponent, _root, 5);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.counterText = counterText;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.separator = separator;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setViewModel(@Nullable QuestionDialogViewModel viewModel);

  public QuestionDialogViewModel getViewModel() {
    return mViewModel;
  }

  public Boolean getEnabled() {
    return mEnabled;
  }
}
