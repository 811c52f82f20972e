/*
 * Abstract binding for an overlay layout with no bindable variables, no view fields and no
 * observable fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WidgetSelteriaOverlayBinding extends ViewDataBinding {
  public WidgetSelteriaOverlayBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
