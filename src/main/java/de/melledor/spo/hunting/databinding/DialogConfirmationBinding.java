/*
 * Holds four text views of a confirmation dialog layout, has no bindable variables and passes 0
 * observable slots, so subclasses only locate views and never register for changes.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView extraText;

  public DialogConfirmationBinding(Object _bindingComponent, View _root,
      TextView primaryText, TextView secondaryText, TextView messageText, TextView extraText) {
    super(_bindingComponent, _root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.messageText = messageText;
    this.extraText = extraText;
  }
}
