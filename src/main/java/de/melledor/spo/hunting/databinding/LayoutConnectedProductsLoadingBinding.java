/*
 * Declares a binding for a loading layout with no variables and no view fields; it only passes
 * root and component to the superclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutConnectedProductsLoadingBinding extends ViewDataBinding {
  public LayoutConnectedProductsLoadingBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
