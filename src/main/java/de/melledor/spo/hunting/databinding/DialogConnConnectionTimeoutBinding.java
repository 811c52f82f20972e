/*
 * Abstract binding for a connection-timeout dialog with one button and a bindable
 * CPTimeoutDialogFragment.Type. It registers no observables (0 slots). mType stays null until a
 * subclass's setType stores a value, which getType then returns.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.dialogs.CPTimeoutDialogFragment;

public abstract class DialogConnConnectionTimeoutBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @Bindable
  public CPTimeoutDialogFragment.Type mType;

  public DialogConnConnectionTimeoutBinding(Object _bindingComponent, View _root, Button button) {
    super(_bindingComponent, _root, 0);
    this.button = button;
  }

  public abstract void setType(@Nullable CPTimeoutDialogFragment.Type type);

  public CPTimeoutDialogFragment.Type getType() {
    return mType;
  }
}
