/*
 * Exposes the three buttons of a rating dialog layout so callers can wire them up; there are no
 * bindable variables.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRatingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button firstButton;
  @NonNull
  public final android.widget.Button secondButton;
  @NonNull
  public final android.widget.Button thirdButton;

  public DialogRatingBinding(Object _bindingComponent, View _root,
      Button firstButton, Button secondButton, Button thirdButton) {
    // Reserves zero local observable slots, because nothing in this layout is observed.
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }
}
