/*
 * Holds the confirm button, check box and message view of the disconnect dialog. It also holds two
 * bindable variables: the message string, and an ObservableBoolean that the check box mirrors in
 * both directions. The Impl subclass fills the fields and implements the setters, and the getters
 * return the values last passed to them.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentConnectivityDisconnectDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView messageView;

  @Bindable
  public String mMessage;

  @Bindable
  public ObservableBoolean mCheckedState;

  public FragmentConnectivityDisconnectDialogBinding(Object _bindingComponent, View _root,
      Button confirmButton, CheckBox checkBox, TextView messageView) {
    // The 1 reserves one observed local field, used for the checked-state ObservableBoolean.
    super(_bindingComponent, _root, 1);
    this.confirmButton = confirmButton;
    this.checkBox = checkBox;
    this.messageView = messageView;
  }

  public abstract void setMessage(@Nullable String message);

  public abstract void setCheckedState(@Nullable ObservableBoolean checkedState);

  public String getMessage() {
    return mMessage;
  }

  public ObservableBoolean getCheckedState() {
    return mCheckedState;
  }
}
