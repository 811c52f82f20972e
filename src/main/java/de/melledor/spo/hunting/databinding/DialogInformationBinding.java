/*
 * Abstract binding that holds the linear layout and the two text views of an information dialog. A
 * concrete subclass passes these views in.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInformationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public DialogInformationBinding(Object _bindingComponent, View _root, LinearLayout llInformationMessage,
      TextView message, TextView title) {
    // 0 is the local field count, so the base class tracks no observables for this binding.
    super(_bindingComponent, _root, 0);
    // The view passed in as llInformationMessage is exposed as rootLayout.
    this.rootLayout = llInformationMessage;
    this.message = message;
    this.title = title;
  }
}
