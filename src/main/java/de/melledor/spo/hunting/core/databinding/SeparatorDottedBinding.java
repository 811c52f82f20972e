/*
 * Declares the binding for the dotted separator layout and exposes its root RelativeLayout as the
 * divider field.
 */
package de.melledor.spo.hunting.core.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SeparatorDottedBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout divider;

  public SeparatorDottedBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.divider = rootLayout;
  }
}
