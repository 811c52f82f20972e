/*
 * Base binding for a layout with two arrow image buttons and no variables or observables; the
 * button arguments are passed in but not stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

public abstract class ElementNavDashboardArrowsBinding extends ViewDataBinding {
  public ElementNavDashboardArrowsBinding(Object _bindingComponent, View _root,
      ImageButton ibArrowLeft, ImageButton ibArrowRight) {
    super(_bindingComponent, _root, 0);
  }
}
