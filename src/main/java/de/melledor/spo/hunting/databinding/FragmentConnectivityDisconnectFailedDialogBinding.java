/*
 * Holds the two buttons, the message view and the included dotted separator of the
 * disconnect-failed dialog. Its one bindable value is the string resource id shown as the message.
 * The Impl subclass fills these fields and implements setMessageResId.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectivityDisconnectFailedDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final SeparatorDottedBinding separator;

  /**
   * Boxed, so it is null until set. The Impl subclass unboxes it before use.
   */
  @Bindable
  public Integer mMessageResId;

  public FragmentConnectivityDisconnectFailedDialogBinding(Object _bindingComponent, View _root,
      Button positiveButton, Button negativeButton, TextView messageView,
      SeparatorDottedBinding separator) {
    // The 1 reserves one observed local field, which onFieldChange in the Impl subclass treats as
    // the separator.
    super(_bindingComponent, _root, 1);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageView = messageView;
    this.separator = separator;
  }

  public abstract void setMessageResId(@Nullable Integer messageResId);

  public Integer getMessageResId() {
    return mMessageResId;
  }
}
