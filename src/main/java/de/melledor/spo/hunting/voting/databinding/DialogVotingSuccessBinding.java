/*
 * Base binding for the voting success dialog that exposes only its dismiss button; the 0 passed to
 * the parent means it tracks no observable fields.
 */
package de.melledor.spo.hunting.voting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogVotingSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button dismissButton;

  public DialogVotingSuccessBinding(Object _bindingComponent, View _root,
      Button dismissButton) {
    super(_bindingComponent, _root, 0);
    this.dismissButton = dismissButton;
  }
}
