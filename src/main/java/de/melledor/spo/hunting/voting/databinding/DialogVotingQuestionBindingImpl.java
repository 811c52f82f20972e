/*
 * Binds a VotingQuestionDialogViewModel to the voting dialog's views. setViewModel and
 * invalidateAll set a single dirty bit and request a rebind. executeBindings reads and clears the
 * flags under the object's lock. When the model has a handler, it fills the message, rebuilds one
 * radio button per answer, and wires the confirm and cancel buttons to the handler.
 */
package de.melledor.spo.hunting.voting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.domain.models.voting.VotingQuestionAnswer;
import de.melledor.spo.hunting.voting.viewmodels.VotingQuestionDialogViewModel;

public class DialogVotingQuestionBindingImpl extends DialogVotingQuestionBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each layout id is mapped to its slot in the bindings array: slots 1 to 5 go to the
    // superclass's views, slot 0 is the root LinearLayout and slot 6 is the tagged RadioGroup.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.confirmButton, 1);
    sViewsWithIds.put(R.id.cancelButton, 2);
    sViewsWithIds.put(R.id.title_view, 3);
    sViewsWithIds.put(R.id.message_view, 4);
    sViewsWithIds.put(R.id.subtitle_view, 5);
  }
  // the answers, one radio button each (tag binding_6)
  @NonNull
  private final RadioGroup mboundView6;

  public DialogVotingQuestionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The 7 is the size of the bindings array, one slot for each of indices 0 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogVotingQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[1], (Button) bindings[2], (TextView) bindings[3],
        (TextView) bindings[4], (TextView) bindings[5]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView6 = (RadioGroup) bindings[6];
    // Clearing the tags removes the binding markers from the views once they have been resolved.
    this.mboundView6.setTag(null);
    // Tagging the root with this binding lets later lookups on the root view return this instance.
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty, so the first executeBindings fills the views even before a view
    // model is set.
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable VotingQuestionDialogViewModel viewModel) {
    this.mViewModel = viewModel;
    // The bit is set under the same lock that executeBindings holds while reading and clearing the
    // flags, so a change made in between is not lost.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(de.melledor.spo.hunting.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VotingQuestionDialogViewModel viewModel = mViewModel;
    // The dialog sets the handler together with the question model, so a handler means a model.
    final VotingQuestionDialogViewModel.Handler handler = viewModel != null ? viewModel.getHandler() : null;
    if ((dirtyFlags & 0x1L) != 0 && handler != null) {
      messageView.setText(viewModel.getModel().getText());
      // Tapping an answer votes for it (handler.onVoteSelected with the answer's id).
      mboundView6.removeAllViews();
      // Old buttons are removed first, so a rebind does not add duplicates; for example, answers
      // with ids 3 and 5 give exactly two buttons, which vote for 3 and 5.
      for (VotingQuestionAnswer answer : viewModel.getModel().getAnswers()) {
        RadioButton answerButton = new RadioButton(mboundView6.getContext());
        answerButton.setText(answer.getText());
        answerButton.setOnClickListener(v -> handler.onVoteSelected(answer.getId()));
        mboundView6.addView(answerButton);
      }
      // The listeners capture the handler read during this pass; a later view model takes effect
      // only after the next rebind.
      confirmButton.setOnClickListener(v -> handler.onConfirm());
      cancelButton.setOnClickListener(v -> handler.onDismiss());
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // The flags start as all ones, so a new binding reports pending work until its first
      // executeBindings.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Only bit 0x1 exists, because the view model is the only bound variable.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id is rejected by returning false.
    if (de.melledor.spo.hunting.BR.viewModel == variableId) {
      setViewModel((VotingQuestionDialogViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }
  //dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
