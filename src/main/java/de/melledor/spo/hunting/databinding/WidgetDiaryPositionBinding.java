/*
 * Abstract binding for a diary position layout with no bindable variables, no view fields and no
 * observable fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WidgetDiaryPositionBinding extends ViewDataBinding {
  public WidgetDiaryPositionBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
